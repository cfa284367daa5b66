/*
 * Shows the merchant's card-opening QR code and lets the user save it to the gallery or share it
 * to WeChat. initView asks the presenter for the code, and refreshQrCode loads its image URL into
 * mQRCode with Glide. Saving and sharing both read the image back from that view's drawing cache.
 * First-run tip overlays and the back behaviour depend on flags in the "is" SharedPreferences.
 * Between onResume and onPause a static push callback on JPushBroadCastReceiver points at this
 * activity, so push taps are handled here only while it is resumed.
 */
package com.zallelin.sufaka.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zallelin.sufaka.MyApplication;
import com.zallelin.sufaka.R;
import com.zallelin.sufaka.common.CallBackListener;
import com.zallelin.sufaka.model.Kaihu;
import com.zallelin.sufaka.model.PushDataBean;
import com.zallelin.sufaka.model.QrCode;
import com.zallelin.sufaka.presenter.IKaiHuActivityPresenter;
import com.zallelin.sufaka.presenter.impl.KaiHuActivityPresenter;
import com.zallelin.sufaka.receive.JPushBroadCastReceiver;
import com.zallelin.sufaka.uiview.IKaiHuActivityView;
import com.zallelin.sufaka.utils.Config;
import com.zallelin.sufaka.utils.ImageUtil;
import com.zallelin.sufaka.utils.SharedPreferencesUtil;
import com.zallelin.sufaka.utils.ToastUtil;
import com.zallelin.sufaka.utils.Util;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * View half of the MVP pair: the KaiHuActivityPresenter built in createPresenter answers reqQrCode
 * by calling refreshQrCode.
 */
public class KaiHuActivity extends MVPActivity<IKaiHuActivityPresenter> implements IKaiHuActivityView,
        View.OnClickListener {

    /**
     * Set from mQRCode's drawing cache just before each save or share; shareWeChat reads this
     * field rather than taking a parameter, so it must be assigned first.
     */
    private Bitmap mBitmap;
    private ImageView mQRCode;

    private ImageView mQRCode2;
    // 微信分享：
    private IWXAPI api;
    /**
     * Edge length in pixels of the square share thumbnail; the QR bitmap is scaled to 150×150
     * whatever its aspect ratio.
     */
    private static final int THUMB_SIZE = 150;
    private FrameLayout share_layout;
    private TextView bkjx_tv; // 办卡教学
    private RelativeLayout tips_cardjilu;
    private RelativeLayout tips_card2;
    private Button tips_cardjiluBtn;
    private Button tips_card2Btn;
    private String is1;
    private TextView yqbk_tv;
    /**
     * Image URL from the last non-null refreshQrCode result, handed to FxBkActivity as "url"; it
     * is still null if the invite text is tapped before the response arrives.
     */
    private String qrCodeUrl;
    private String iscard2;
    /**
     * Loaded in isFristYD; "1" enables the back arrow and makes the hardware back key do nothing,
     * while its default "" leaves both off.
     */
    private String isfer;

    private int mTargetScene = 0;//分享的目标场景，默认为分享会话

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kaihu);

        share_layout = (FrameLayout) findViewById(R.id.share_layout);

        bkjx_tv = (TextView) findViewById(R.id.bkjx_tv);
        tips_cardjilu = (RelativeLayout) findViewById(R.id.tips_cardjilu);
        tips_card2 = (RelativeLayout) findViewById(R.id.tips_card2);
        tips_cardjiluBtn = (Button) findViewById(R.id.tips_cardjiluBtn);
        tips_card2Btn = (Button) findViewById(R.id.tips_card2Btn);
        yqbk_tv = (TextView) findViewById(R.id.yqbk_tv);
        yqbk_tv.setOnClickListener(this);
        bkjx_tv.setOnClickListener(this);
        // Must run before initView, because initView and onKeyDown read isfer, which is loaded
        // here.
        isFristYD();
        initView();
    }

    /**
     * 首次引导页
     */
    private void isFristYD() {
        // Mode 0 is Context.MODE_PRIVATE.
        final SharedPreferences shared = getSharedPreferences("is", 0);
        isfer = shared.getString("isfer", "");
        // Both tip flags default to "1", so on a first launch both overlays show; each close
        // button writes "0" so that tip stays hidden on later visits.
        is1 = shared.getString("isjilu", "1");
        iscard2 = shared.getString("iscard2", "1");
        if ("1".equals(is1)) {
            //办卡记录
            tips_cardjilu.setVisibility(View.VISIBLE);
            tips_cardjiluBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    tips_cardjilu.setVisibility(View.GONE);
                    SharedPreferences.Editor editor = shared.edit();
                    editor.putString("isjilu", "0");
                    // commit writes synchronously on the UI thread before the click returns.
                    editor.commit();
                }
            });
        } else {
            tips_cardjilu.setVisibility(View.GONE);
        }
        if ("1".equals(iscard2)) {
            //发卡引导
            tips_card2.setVisibility(View.VISIBLE);
            tips_card2Btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    tips_card2.setVisibility(View.GONE);
                    SharedPreferences.Editor editor = shared.edit();
                    editor.putString("iscard2", "0");
                    editor.commit();
                }
            });
        } else {
            tips_card2.setVisibility(View.GONE);
        }
    }


    @Override
    protected void onResume() {
        super.onResume();

        /*JPush点击通知栏后的跳转 Start*/
        JPushBroadCastReceiver.callBackListener = new CallBackListener<PushDataBean>() {
            @Override
            public void callBackResult(PushDataBean pushDataBean) {
                if (pushDataBean.getContent_type().equals("PUSH_001")) {
                    // Only content type "PUSH_001" navigates: it opens CashFinishedActivity with
                    // an empty amount and the pushed customer user id; other types are ignored.
                    Intent qrIntent = new Intent(KaiHuActivity.this, CashFinishedActivity.class);
                    qrIntent.putExtra("cashMoney", "");
                    qrIntent.putExtra("activityType", 66);
                    qrIntent.putExtra("usrId", pushDataBean.getCustUserId());
                    startActivity(qrIntent);
                }
            }
        };
        /*JPush点击通知栏后的跳转 End*/
    }

    @Override
    protected IKaiHuActivityPresenter createPresenter() {
        return new KaiHuActivityPresenter(this);
    }

    @Override
    protected void initView() {

        setTitle("办卡");
        showRightText("办卡记录", this);
        if ("1".equals(isfer)) {
            // The arrow gets this listener only when isfer is "1", and its click lands in the
            // actionbar_back case of onClick.
            setBack(this);
        }

        // 注册微信分享
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");

        mQRCode = (ImageView) findViewById(R.id.iv_qrcode);
        // Saving and sharing take the QR code as this view shows it, from its drawing cache.
        mQRCode.setDrawingCacheEnabled(true);
        mQRCode2 = (ImageView) findViewById(R.id.iv_qrcode2);
        String qrCodePath = SharedPreferencesUtil.get("QrCode" + MyApplication.getInstance().userId, "");
        Log.i("qrCodePath -- > ", qrCodePath + "");
        // Asynchronous; the result comes back through refreshQrCode.
        presenter.reqQrCode();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.actionbar_back:
                Log.i("重写 == ", "返回按键");

                // Instead of returning to the previous screen, opens YinDaoActivity with yd_type
                // "sy_hygl_icon" and finishes this one.
                startActivity(new Intent(this, YinDaoActivity.class).putExtra("yd_type", "sy_hygl_icon"));
                finish();

                break;
            case R.id.btn_album:

                //将图片保存到本地
                boolean isSuccess = false;
                mBitmap = mQRCode.getDrawingCache();

                try {
                    // An IOException leaves isSuccess false, which falls through to the failure
                    // toast.
                    isSuccess = saveFile(mBitmap);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                //将文件插入系统图库
                if (isSuccess) {
                    // The media-scanner broadcast with the file's Uri makes the saved JPEG appear
                    // in the system gallery.
                    Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                    Uri uri = Uri.fromFile(new File(Config.QRCODE_PATH, "商户二维码.jpg"));
                    intent.setData(uri);
                    sendBroadcast(intent);
                    ToastUtil.showToast("文件已保存至：" + Config.QRCODE_PATH + "商户二维码.jpg");
                } else {
                    ToastUtil.showToast("文件已保存失败");
                }
                break;
            case R.id.actionbar_text:
                //跳转办卡记录页面

                startActivity(new Intent(this, KaihuListActivity.class));
                break;
            case R.id.yqbk_tv: {
                //邀请办卡
                Intent fxBkIntent = new Intent(this, FxBkActivity.class);
                fxBkIntent.putExtra("url", qrCodeUrl);
                startActivity(fxBkIntent);
                break;
            }
            case R.id.bkjx_tv:
                //办卡教学
                String canshu1 = "https://mp.weixin.qq.com/s/Jai9fRX2oqjgFZkB3-Z09Q";
                // Opens a fixed article URL in WebViewAty, titled 办卡教学.
                Intent fxBkIntent = new Intent(this, WebViewAty.class);
                fxBkIntent.putExtra("title", "办卡教学");
                fxBkIntent.putExtra("url", canshu1);
                startActivity(fxBkIntent);

                break;

            case R.id.btn_wechat:
                // The bitmap has to be captured here because shareWeChat reads mBitmap instead of
                // taking the view.
                mBitmap = mQRCode.getDrawingCache();
                shareWeChat();
                break;


            default:
                break;
        }
    }

    // 保存图片到本地目录
    public boolean saveFile(Bitmap bm) throws IOException {
        // Creates Config.QRCODE_PATH if it is missing, then always writes the same file name, so
        // each save replaces the previous image.
        File dirFile = new File(Config.QRCODE_PATH);
        if (!dirFile.exists()) {              //如果不存在，那就建立这个文件夹
            dirFile.mkdirs();
        }
        File myCaptureFile = new File(Config.QRCODE_PATH, "商户二维码.jpg");
        if (!myCaptureFile.exists()) {
            myCaptureFile.createNewFile();
        }
        // FileOutputStream truncates an existing file; the finally block closes the stream whether
        // compress succeeds or throws.
        BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(myCaptureFile));
        try {
            // Encodes a JPEG at quality 100 and returns compress's result, so a failed encode is
            // reported as a failed save.
            boolean flag = bm.compress(Bitmap.CompressFormat.JPEG, 100, bos);
            bos.flush();
            return flag;
        } finally {
            bos.close();
        }
    }

    //微信图片分享
    private void shareWeChat() {
        // The full bitmap becomes the shared image, while a THUMB_SIZE square copy, converted by
        // Util.bmpToByteArray, becomes the preview thumbData.
        WXImageObject imgObj = new WXImageObject(mBitmap);
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imgObj;

        Bitmap thumbBmp = Bitmap.createScaledBitmap(mBitmap, THUMB_SIZE, THUMB_SIZE, true);
        msg.thumbData = Util.bmpToByteArray(thumbBmp, true);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("img");
        req.message = msg;
        req.scene = mTargetScene;
        api.sendReq(req);
    }

    private String buildTransaction(final String type) {
        // Tags the request with the type plus the current milliseconds, e.g. "img" at 1234 ms
        // gives "img1234"; a null type gives only the digits.
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    @Override
    public void refresh(Kaihu kaihu) {

    }

    @Override
    public void refreshQrCode(QrCode qrCode) {
        // A null URL counts as failure: the user gets a toast and the screen closes, since there
        // is then no code to show, save or share.
        if (qrCode.getImgUrl() != null) {
            //将图片链接保存在全局变量中
            qrCodeUrl = qrCode.getImgUrl();
            //展示二维码
            ImageUtil.displayWithGlide(KaiHuActivity.this, mQRCode, qrCode.getImgUrl());
        } else {
            ToastUtil.showToast("二维码生成失败");
            finish();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Clears the static push callback so the receiver neither holds nor acts on this activity
        // while it is paused.
        JPushBroadCastReceiver.removeListener();
    }

    //返回键监听
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // With isfer "1" the back key is consumed and nothing happens, so the only way out is the
        // arrow to YinDaoActivity; otherwise the screen finishes and the event is reported as not
        // handled.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Log.i("onKeyDown == ", "onKeyDown " + isfer);
            if ("1".equals(isfer)) {
                return true;
            } else {
                finish();
                return false;
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
