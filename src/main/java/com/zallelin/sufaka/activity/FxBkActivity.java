/*
 * Shows a QR code loaded from a URL passed in the starting intent and lets the user save and share
 * it. Tapping the save text checks write permission; when it is granted, a task posted to the main thread draws
 * share_layout into a bitmap, writes it as a JPEG under Config.MOBAN_PATH, adds it to the gallery
 * and posts to successHandler. That handler opens the one-key share panel on the main thread with
 * the saved file as its image. Share results come back through SDK callbacks, which post their
 * toasts to the main looper.
 */
package com.zallelin.sufaka.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.onekeyshare.ShareContentCustomizeCallback;
import cn.sharesdk.wechat.friends.Wechat;

import com.zallelin.sufaka.R;
import com.zallelin.sufaka.utils.Config;
import com.zallelin.sufaka.utils.ImageUtil;
import com.zallelin.sufaka.utils.ToastUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;

public class FxBkActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Path of the saved JPEG, built from the same folder and file name that the save step writes,
     * so both must change together.
     */
    private String Share_Path;
    @BindView(R.id.share_layout)
    FrameLayout share_layout;
    @BindView(R.id.iv_qrcode2)
    ImageView mQRCode;
    @BindView(R.id.yqbk_tv)
    TextView yqbk_tv;


    private String url;

    /**
     * intent comes from a superclass; a missing "url" extra leaves url null, and the image load
     * then receives null.
     */
    private void getParams_2() {
        if (intent != null && intent.hasExtra("url")) {
            url = intent.getStringExtra("url");
            Log.i("url 222== ", url + "");
        }

    }

    /**
     * Both handlers are created in initView on the main thread, which lets the save task hand
     * results back to it.
     */
    private SuccessHandler successHandler;
    private InitHandler initHandler;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fxbk_activity);
        ButterKnife.bind(this);
        // Parameters are read before initDate because it loads the image from url.
        getParams_2();
        initView();
        initDate();
    }

    @Override
    protected void initView() {
        setTitle("办卡分享");
        successHandler = new SuccessHandler();
        initHandler = new InitHandler();
        yqbk_tv.setOnClickListener(this);
    }

    public void initDate() {
        Log.i("url == ", url + "");
        ImageUtil.displayWithGlide(this, mQRCode, url);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.yqbk_tv://保存图片

                String[] PERMISSIONS_STORAGE = {"android.permission.WRITE_EXTERNAL_STORAGE"};
                int requestPermission = 54;

                //检测是否有写的权限
                int permission = ContextCompat.checkSelfPermission(this,
                        "android.permission.WRITE_EXTERNAL_STORAGE");
                // Without the permission, this tap only requests it and does not save.
                if (permission != PackageManager.PERMISSION_GRANTED) {
                    // 没有写的权限，去申请写的权限，会弹出对话框
                    ActivityCompat.requestPermissions(this, PERMISSIONS_STORAGE, requestPermission);
                } else {

                    // Saving is posted to the main thread and reports back through successHandler
                    // instead of opening the share panel here.
                    share_layout.post(new Runnable() {
                        @Override
                        public void run() {
                            saveScreenImage(share_layout, "商户二维码.jpg");
                        }
                    });
                }

                break;
            case R.id.actionbar_back:
                finish();
                break;
        }
    }


    private class InitHandler extends Handler {

        @Override
        public void handleMessage(Message msg) {
            ToastUtils.show(FxBkActivity.this, "存储失败");
        }
    }

    private class SuccessHandler extends Handler {

        @Override
        public void handleMessage(Message msg) {
            showSuccess();
        }
    }


    /**
     * The bitmap takes the view's current size, so the view must already be laid out; a zero width
     * or height makes createBitmap throw.
     */
    private void saveScreenImage(View v, String filePath) {
        Bitmap bm = Bitmap.createBitmap(v.getWidth(),
                v.getHeight(), Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(bm);

        //把view中的内容绘制在画布上
        v.draw(canvas);

        //保存图片
        if (null != bm) {
            try {
                File dir = new File(Config.MOBAN_PATH);
                if (!dir.exists()) {
                    dir.mkdirs();
                }

                // An existing file with the same name is reused and overwritten, so each save
                // replaces the previous one.
                File myCaptureFile = new File(Config.MOBAN_PATH, filePath);
                if (!myCaptureFile.exists()) {
                    myCaptureFile.createNewFile();
                }

                FileOutputStream out = new FileOutputStream(myCaptureFile);
                try {
                    // Written as JPEG at quality 90 out of 100.
                    bm.compress(Bitmap.CompressFormat.JPEG, 90, out);


                    out.flush();
                } finally {
                    out.close();
                }

                //插入图库
                MediaStore.Images.Media.insertImage(getContentResolver(), myCaptureFile.getAbsolutePath(),
                        "share_image.JPEG", null);
                // 发送广播，通知刷新图库的显示
                Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(myCaptureFile));
                sendBroadcast(intent);

                // Reached only after the file is written and closed. An IOException is printed and
                // no message is sent, so neither the toast nor the share panel appears.
                successHandler.sendMessage(Message.obtain());
                v.destroyDrawingCache();


            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            initHandler.sendMessage(Message.obtain());
        }
    }

    private void showSuccess() {
        Share_Path = Config.MOBAN_PATH + "商户二维码.jpg";
        OnekeyShare oks = new OnekeyShare();
        //关闭sso授权
        oks.disableSSOWhenAuthorize();

        oks.setTitle(getResources().getString(R.string.app_name));
        oks.setTitleUrl("http://www.vendor.example/");
        oks.setText("极速会员卡");
        oks.setImagePath(Share_Path);
        oks.setUrl("http://www.vendor.example/");
        oks.setComment("极速会员卡");


        // Per platform, switches the share to the saved image itself. Platforms not matched keep
        // the title, text and URL set above.
        oks.setShareContentCustomizeCallback(new ShareContentCustomizeCallback() {

            public void onShare(Platform platform, Platform.ShareParams paramsToShare) {
                if ("QQ".equals(platform.getName())) {
                    paramsToShare.setShareType(Platform.SHARE_IMAGE);
                    paramsToShare.setText("极速会员卡");
                    paramsToShare.setTitle("极速会员卡");
                    paramsToShare.setImagePath(Share_Path);
                }
                if ("SinaWeibo".equals(platform.getName())) {
                    paramsToShare.setUrl(null);
                    paramsToShare.setText("http://www.vendor.example/");
                    paramsToShare.setImagePath(Share_Path);
                }
                if ("Wechat".equals(platform.getName())) {
                    paramsToShare.setShareType(Platform.SHARE_IMAGE);
                    paramsToShare.setTitle("极速会员卡");
                    paramsToShare.setImagePath(Share_Path);
                }
                if ("WechatMoments".equals(platform.getName())) {
                    paramsToShare.setShareType(Platform.SHARE_IMAGE);
                    paramsToShare.setTitle("极速会员卡");
                    paramsToShare.setImagePath(Share_Path);
                }
            }


        });

        oks.setCallback(new PlatformActionListener() {
            @Override
            public void onComplete(final Platform platform, int i, final HashMap<String, Object> hashMap) {
                Message msg = new Message();
                msg.what = 0;
                msg.obj = platform;
                new Handler(Looper.getMainLooper(), new Handler.Callback() {
                    public boolean handleMessage(Message msg) {
                        platform.getName().equals(Wechat.NAME);
                        Toast.makeText(FxBkActivity.this, "分享成功", Toast.LENGTH_SHORT).show();
                        return false;
                    }

                }).sendMessage(msg);
                // After a successful share, the platform's authorization and local cache are
                // cleared, so the next share starts without a stored authorization.
                platform.removeAccount(true); //移除授权状态和本地缓存
            }

            @Override
            public void onError(Platform platform, int i, final Throwable throwable) {
                // Callbacks may arrive off the main thread, so the toast is posted to the main
                // looper.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(FxBkActivity.this, "分享 失败" + throwable.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
            }

            @Override
            public void onCancel(Platform platform, int i) {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(FxBkActivity.this, "分享取消", Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });
        oks.show(this);

    }

}
