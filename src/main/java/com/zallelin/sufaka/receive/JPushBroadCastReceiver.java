/*
 * Receives JPush broadcasts and routes them by intent action: registration, notification received
 * and notification opened are only logged, and unknown actions are logged as unhandled. A custom
 * message is the one case with real work: its extra JSON string and content type go to
 * custormMessage, which parses the JSON into a PushDataBean with GsonUtil, copies the content type
 * onto it and passes it to the static callBackListener. The listener is static, so one
 * registration serves every receiver instance until removeListener clears it.
 */
package com.zallelin.sufaka.receive;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.zallelin.sufaka.common.CallBackListener;
import com.zallelin.sufaka.model.PushDataBean;
import com.zallelin.sufaka.utils.GsonUtil;
import com.zallelin.sufaka.utils.StrHelper;

public class JPushBroadCastReceiver extends BroadcastReceiver {
    /**
     * Every receiver instance shares this listener, and it gets each parsed push; while it is
     * null, custom messages are dropped.
     */
    public static CallBackListener<PushDataBean> callBackListener;

    public static void removeListener() {
        callBackListener = null;
    }

    String TAG = "JPush";

    public static final String OPEN_ACCOUNT_PUSH = "PUSH_001";// 开户
    public static final String PAY_SUCCESS_PUSH = "PUSH_002";// 支付刷卡消费
    public static final String PAY_ZZFW_PUSH = "PUSH_003";// 支付征收

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();
        if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
            String regId = bundle.getString("cn.jpush.android.REGISTRATION_ID");
            Log.d(TAG, "[MyReceiver] 接收Registration Id : " + regId);
        } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
            String msg = bundle.getString("cn.jpush.android.EXTRA");
            String contentType = bundle.getString("cn.jpush.android.CONTENT_TYPE");
            System.out.println("=======contentType========" + contentType);
            custormMessage(msg, contentType);
        } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
            Log.d(TAG, "收到了通知");

        } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
            Log.d(TAG, "用户点击打开了通知");
        } else {
            Log.d(TAG, "Unhandled intent - " + intent.getAction());
        }
    }

    public void custormMessage(final String msg, String contentType) {

        System.out.println("收到推送消息===============>" + msg);
        try {
            // Returns before parsing when no listener is set or the payload is empty, so those
            // messages are lost rather than queued.
            if (callBackListener == null || StrHelper.isEmpty(msg)) {
                return;
            }
            PushDataBean pushDataBean = GsonUtil.parseJsonWithGson(msg, PushDataBean.class);

            if (pushDataBean != null) {
                // The content type is read from its own intent extra, separate from the JSON, so
                // it is copied onto the parsed bean before delivery.
                pushDataBean.setContent_type(contentType);
                callBackListener.callBackResult(pushDataBean);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
