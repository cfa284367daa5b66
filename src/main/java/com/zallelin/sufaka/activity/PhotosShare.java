/*
 * Builds a shareable poster for an activity, saves it as an image and hands it to a one-key share
 * sheet. Each onResume asks the presenter for the detail. getDetail stores it in mData and posts
 * message 0 to handler, whose initDate fills the header, names, time and QR code. The left button
 * draws scrollView_layout into share_image.JPEG under Config.MOBAN_PATH in a task posted to the main
 * thread and reports back through SuccessHandler or InitHandler. The right button shares that same
 * file once it exists, with per-platform adjustments, and toasts the outcome on the main thread.
 */
package com.zallelin.sufaka.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.zallelin.sufaka.model.ExpandmemberDetail;
import com.zallelin.sufaka.presenter.IExpandmemberDetailPresenter;
import com.zallelin.sufaka.presenter.impl.ExpandmemberDetailPresenter;
import com.zallelin.sufaka.uiview.IExpandmemberDetailView;
import com.zallelin.sufaka.utils.Config;
import com.zallelin.sufaka.utils.ImageUtil;
import com.zallelin.sufaka.utils.ToastUtils;
import com.zallelin.sufaka.view.PerfectArcView;
import com.zallelin.sufaka.view.roundedimageview.RoundedImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;

public class PhotosShare extends MVPActivity<IExpandmemberDetailPresenter> implements IExpandmemberDetailView, View.OnClickListener {


    @BindView(R.id.left_btn)
    TextView left_btn;
    @BindView(R.id.right_btn)
    TextView   right_btn;
    //获取图片父布局
    @BindView(R.id.scrollView_layout)
    LinearLayout scrollView_layout;

 // 标题栏
    @BindView(R.id.header_view)
    PerfectArcView header_view;
    @BindView(R.id.title_bg)
    ImageView title_bg;
    @BindView(R.id.title_header)
    RoundedImageView title_header;
    @BindView(R.id.titie1)
    TextView titie1;
    @BindView(R.id.titie2)
    TextView titie2;
    @BindView(R.id.titie3)
    TextView titie3;
    @BindView(R.id.titie4)
    TextView titie4;
    @BindView(R.id.titie5)
    TextView titie5;

    @BindView(R.id.time)
    TextView  time;
    //二维码
    @BindView(R.id.ewm_image_layout)
    ImageView ewm_image_layout;
    @BindView(R.id.ewm_image)
    ImageView ewm_image;

    /**
     * Latest detail from the presenter. initDate reads it, so it must be set before message 0 is
     * handled; getDetail ensures this by assigning it first.
     */
    private ExpandmemberDetail mData;

    /**
     * Both are created in initView on the main thread, so messages sent from the save task are
     * handled there, where toasts can run.
     */
    private InitHandler initHandler;
    private SuccessHandler successHandler;

    /**
     * Built in a field initializer, so it binds to the looper of the thread that creates the
     * activity, the main thread. Message 0 triggers initDate, and other codes are ignored.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    initDate();
                    break;

                default:
                    break;
            }
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        // Requested on every resume rather than once, so the poster is refreshed whenever the
        // screen returns to the front.
        presenter.reqDetail();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.photos_share_activity);
        ButterKnife.bind(this);//绑定各种控件
        initView();
    }

    @Override
    protected IExpandmemberDetailPresenter createPresenter() {
        return new ExpandmemberDetailPresenter(this);
    }


    @Override
    protected void initView() {
        setTitle("活动图片分享");
        left_btn.setOnClickListener(this);
        right_btn.setOnClickListener(this);

        successHandler = new SuccessHandler();
        initHandler = new InitHandler();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_btn:
                // Saving writes to external storage, so it runs only when write permission is
                // already granted. Otherwise permission is requested with code 54, and nothing is
                // saved on that tap.
                int permissionCheck = ContextCompat.checkSelfPermission(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
                if(permissionCheck!= PackageManager.PERMISSION_GRANTED){
                    ActivityCompat.requestPermissions(this, new String[] {android.Manifest.permission.WRITE_EXTERNAL_STORAGE }, 54);
                } else {
                    // Drawing, compressing and writing are posted to the main thread, and the results
                    // return through the two handlers.
                    scrollView_layout.post(
                            new Runnable() {
                                @Override
                                public void run() {
                                    //参数为截取的布局和保存的图片名
                                    saveScreenImage(scrollView_layout,"share_image.JPEG");
                                }
                            }
                            );
                }
            break;
            case R.id.right_btn:
                // Always the same file the left button writes, so sharing uses whatever image was
                // last saved there.
                String Share_Path = Config.MOBAN_PATH + "share_image.JPEG";
                if(new File(Share_Path).exists()){

                    OnekeyShare oks = new OnekeyShare();
                    // General share content: the app name as title, fixed text and comment, and
                    // the saved image path.
                    oks.disableSSOWhenAuthorize();
                    oks.setTitle(getResources().getString(R.string.app_name));
                    oks.setTitleUrl("http://www.vendor.example/");
                    oks.setText("极速会员卡");
                    oks.setImagePath(Share_Path);
                    oks.setUrl("http://www.vendor.example/");
                    oks.setComment("极速会员卡");

                    // Adjusts parameters by platform name just before sending. QQ and both WeChat
                    // targets get image-only sharing with a fixed title, while SinaWeibo clears
                    // the URL and carries the link in its text instead.
                    oks.setShareContentCustomizeCallback(new ShareContentCustomizeCallback() {

                        @Override
                        public void onShare(Platform platform, Platform.ShareParams paramsToShare) {

                            if ("QQ".equals(platform.getName())) {
                                paramsToShare.setShareType(Platform.SHARE_IMAGE);
                                paramsToShare.setText("极速会员卡");
                                paramsToShare.setTitle("极速会员卡");
                                paramsToShare.setImagePath(Share_Path);

                            }


                            if ("SinaWeibo".equals(platform.getName())) {
                                paramsToShare.setUrl(null);
                                paramsToShare.setTitle("极速会员卡");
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
                        public void onComplete(final Platform platform, int i, HashMap<String, Object> hashMap) {
                            Message msg = new Message();
                            msg.what = 0;
                            msg.obj = platform;
                            // The toast goes through a handler on the main looper, so it shows
                            // whatever thread reports completion. The callback does not read the
                            // message it receives.
                            new Handler(Looper.getMainLooper(), new Handler.Callback() {
                                @Override
                                public boolean handleMessage(Message msg) {
                                    platform.getName().equals(Wechat.NAME);
                                    Toast.makeText(PhotosShare.this, "分享成功", Toast.LENGTH_SHORT).show();
                                    return false;
                                }
                            }).sendMessage(msg);
                            // Clears the platform's stored account after each successful share.
                            platform.removeAccount(true);
                        }

                        @Override
                        public void onError(Platform platform, int i, Throwable throwable) {
                            // The failure toast appends the throwable's message and is posted to
                            // the main looper like the others.
                            new Handler(Looper.getMainLooper()).post(new Runnable() {
                                public void run() {
                                    Toast.makeText(PhotosShare.this, "分享 失败" + throwable.getMessage(), Toast.LENGTH_SHORT).show();
                                }
                            });
                        }

                        @Override
                        public void onCancel(Platform platform, int i) {
                            new Handler(Looper.getMainLooper()).post(new Runnable() {
                                public void run() {
                                    Toast.makeText(PhotosShare.this, "分享取消", Toast.LENGTH_SHORT).show();
                                }
                            });
                        }
                    });

                    oks.show(this);
                } else {
                    Toast.makeText(this, "请先保存图片", Toast.LENGTH_SHORT).show();
                }

            break;
        }
    }


    @Override
    public void getDetail(ExpandmemberDetail object) {
        // A null detail is ignored, leaving any earlier poster on screen.
        if(object!=null) {
            TemplateType =  object.getTemplateType();
            mData = object;
            // View updates are handed to handler rather than done here, so initDate runs on the
            // main thread.
            Message msg = new Message();
            msg.what = 0;
            handler.sendMessage(msg);
        }

    }

    private String TemplateType;
    public void initDate() {
        if ("".equals(mData.getTemplateType())) {}

        // The avatar loads only for a non-null, non-empty URL; otherwise the view keeps its layout
        // default.
        if(!"".equals(mData.getEnterpriseAvatarSrc())&& mData.getEnterpriseAvatarSrc()!=null) {
            ImageUtil.displayWithGlide(PhotosShare.this, title_header, mData.getEnterpriseAvatarSrc());
        }

        header_view.setImageUrl(mData.getImgUrl());
        titie1.setText(mData.getEnterpriseName());
        titie2.setText(mData.getTitle());
        // The time is shown after a fixed "活动时间:" (activity time) prefix.
        time.setText("活动时间:"+mData.getTime());
        ImageUtil.displayWithGlide(this, ewm_image, mData.getWxaQrcodeUrl());


    }

    private void showSuccess() {
        ToastUtils.show(PhotosShare.this,"保存成功");
    }

    /**
     * Shows the storage-failure toast on the thread that owns this handler.
     */
    private class InitHandler extends Handler {
        public void handleMessage(Message msg) {
            ToastUtils.show(PhotosShare.this,"存储失败");
        }
    }

    /**
     * Shows the saved toast on the thread that owns this handler.
     */
    private class SuccessHandler extends Handler {
        public void handleMessage(Message msg) {
            showSuccess();
        }
    }

    /**
     * @param mView
     * @Description 截屏并保存到sdcard
     */
    private void saveScreenImage(View mView, String filePath) {

        // The bitmap takes the view's current size, so the layout must already be measured. A zero
        // width or height makes createBitmap throw IllegalArgumentException.
        Bitmap mBitmap = Bitmap.createBitmap(mView.getWidth(), mView.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(mBitmap);
        // Renders the whole layout into the bitmap at its measured size, not only the part visible
        // on screen.
        mView.draw(canvas);
        if (mBitmap != null) {
            try {
                // Creates the folder and file when they are absent. An existing file is
                // overwritten, because FileOutputStream truncates it.
                File dirFile = new File(Config.MOBAN_PATH);
                if (!dirFile.exists()) {
                    dirFile.mkdirs();
                }
                File myCaptureFile = new File(Config.MOBAN_PATH, filePath);
                if (!myCaptureFile.exists()) {
                    myCaptureFile.createNewFile();
                }

                FileOutputStream fos = null;
                fos = new FileOutputStream(myCaptureFile);
                if (null != fos) {
                    // Compresses to JPEG at quality 90 of 100. The stream is flushed and closed
                    // before the media store reads the file.
                    try {
                        mBitmap.compress(Bitmap.CompressFormat.JPEG, 90, fos);
                        fos.flush();
                    } finally {
                        fos.close();
                    }
                    // Inserts a copy into the media store and broadcasts a scan so the gallery
                    // lists the saved file.
                    MediaStore.Images.Media.insertImage(getContentResolver(), myCaptureFile.getAbsolutePath(), "share_image.JPEG", null);
                    //通过广播扫描图片
                    Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(myCaptureFile));
                    sendBroadcast(intent);
                    // The success toast is requested only after the file is written and scanned.
                    // An IOException anywhere above is printed and reported through
                    // initHandler instead.
                    successHandler.sendMessage(Message.obtain());
                    mView.destroyDrawingCache();

                }

            } catch (IOException e) {
                e.printStackTrace();
                initHandler.sendMessage(Message.obtain());

            }
        } else {
            initHandler.sendMessage(Message.obtain());
        }
    }
}
