/*
 * Shared constants: preference keys used with SharedPreferencesUtil, fixed app and API version
 * strings, app IDs for WeChat and QQ, and file and folder names under the device storage root.
 */
package com.zallelin.sufaka.utils;

import android.os.Environment;

public interface Config {

    String CACHE_FILE_FOLDER_NAME = "sufaka_file"; //缓存文件存放目录

    String DOWNLOAD_FILE_FOLDER_NAME = "sufaka_download"; //下载文件存放目录

    String REGISTERATION_ID = "registrationID";  //推送注册ID

    String APP_VERSION = "1.0";//app版本号

    String API_VERSION = "v1";//接口版本号

    String APP_TYPE = "01";//App类型

    String TOKEN = "TOKEN";//登录token

    String USER_ID = "USER_ID";//登录用户ID

    String QY_VATAR_URL = "QY_VATAR_URL";//用户头像

    String CASH_LABEL = "CASH_LABEL";//现金支付标签

    String IS_FIRST = "IS_FIRST";//是否第一次启动APP

    String IS_AUTH = "IS_AUTH"; //认证状态

    String IS_LOGIN = "IS_LOGIN"; //登陆状态

    String PROVINCES_INFO = "PROVINCES_INFO"; //区域信息

    String PROVINCES_FLAGE = "PROVINCES_FLAGE"; //区域信息判断

    String apiVersion = "2.3";//接口版本

    String APP_ID = "YOUR_WECHAT_APP_ID";


    String QQ_APP_ID = "YOUR_QQ_APP_ID";

    /**
     * Evaluated once, when the interface is first initialised. It uses the external storage
     * directory if storage is mounted and otherwise falls back to the fixed path /mnt/sdcard.
     * QRCODE_PATH and MOBAN_PATH are built from this value.
     */
    String BASE_PATH = Environment.getExternalStorageState()
            .equalsIgnoreCase(Environment.MEDIA_MOUNTED) ? Environment
            .getExternalStorageDirectory().getAbsolutePath() : "/mnt/sdcard";

    String QRCODE_PATH = BASE_PATH + "/邻帮邻/";
    String QRCODE = "QrCode";
    String MOBAN_PATH = BASE_PATH + "/极速会员卡/";
    String QRCODE_NAME = "商户二维码.jpg";
}
