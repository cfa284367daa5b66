/*
 * Renders a poster from values passed in the launching intent and saves it as a JPEG that is
 * registered with the gallery. onCreate reads the extras, fills either layout A or layout B, then
 * creates two handlers on the main thread. When the window gains focus, the poster area's
 * on-screen origin is recorded. A tap on the visible layout's button checks storage permission; if
 * it is granted, a task posted to the main thread crops that area out of the window's drawing
 * cache, writes it under Config.MOBAN_PATH and adds it to the media store. The task reports back
 * through SuccessHandler or InitHandler, so the toasts appear on the main thread.
 */
package com.zallelin.sufaka.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zallelin.sufaka.R;
import com.zallelin.sufaka.utils.Config;
import com.zallelin.sufaka.utils.ImageUtil;
import com.zallelin.sufaka.utils.ToastUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class AddMoBan extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.scrollView_A)
    ScrollView scrollView_A;
    @BindView(R.id.scrollView_B)
    ScrollView scrollView_B;

    @BindView(R.id.bgbg)
    LinearLayout bgbg;
    @BindView(R.id.bannerImgUrl)
    ImageView bannerImgUrl;
    @BindView(R.id.bannerType_title)
    TextView bannerType_title;
    @BindView(R.id.bannerType_name)
    TextView bannerType_name;
    @BindView(R.id.bannerType_time)
    TextView bannerType_time;

    @BindView(R.id.bonusImgUrl)
    ImageView bonusImgUrl;
    @BindView(R.id.bonusImg_left_tv)
    TextView bonusImg_left_tv;
    @BindView(R.id.bonusImg_right_tv)
    TextView bonusImg_right_tv;

    @BindView(R.id.mchQrcodeUrl)
    ImageView mchQrcodeUrl;
    @BindView(R.id.mchQrcodeUrl_tv)
    TextView mchQrcodeUrl_tv;
    @BindView(R.id.btn)
    ImageView btn;
    @BindView(R.id.btn_tv)
    TextView btn_tv;
    @BindView(R.id.fl_total)
    LinearLayout mTotal;

    //乙方案
    @BindView(R.id.bgbg_B)
    LinearLayout bgbg_B;
    @BindView(R.id.bannerImgUrl_B)
    ImageView bannerImgUrl_B;
    @BindView(R.id.bannerType_title_B)
    TextView bannerType_title_B;
    @BindView(R.id.bannerType_name_B)
    TextView bannerType_name_B;
    @BindView(R.id.bannerType_time_B)
    TextView bannerType_time_B;

    @BindView(R.id.bonusImgUrl_B)
    ImageView bonusImgUrl_B;
    @BindView(R.id.bonusImg_left_tv_B)
    TextView bonusImg_left_tv_B;
    @BindView(R.id.bonusImg_right_tv_B)
    TextView bonusImg_right_tv_B;

    @BindView(R.id.mchQrcodeUrl_B)
    ImageView mchQrcodeUrl_B;
    @BindView(R.id.mchQrcodeUrl_tv_B)
    TextView mchQrcodeUrl_tv_B;
    @BindView(R.id.btn_B)
    ImageView btn_B;
    @BindView(R.id.btn_tv_B)
    TextView btn_tv_B;


    /**
     * Raw values copied from the intent extras by getParmams; colors are hex digits without the
     * leading '#', which initDate adds.
     */
    private String BgColor;
    private String BannerImgUrl;
    private String Title;
    private String EnterpriseName;
    private String TimeTime;
    private String BonusImg;
    private String BonusColor;
    private String BkBonus;
    private String HyscBonus;
    private String WxaQrcodeUrl;
    private String BtnImgUrl;
    private String BtnColor;
    private String TemplateType;//模板
    private String mchQrcode;//商户图
    /**
     * Crop origin in screen pixels, set in onWindowFocusChanged and read by both screenshot
     * methods; it is zero until the window first gains focus.
     */
    private int mCutLeft, mCutTop, mPicGetHeight, mPicGetWidth;
    /**
     * Reused output array for getLocationOnScreen, where index 0 is x and index 1 is y.
     */
    private int[] mSavePositions = new int[2];
    /**
     * Poster bitmap from the latest screenshot call; each save replaces it.
     */
    private Bitmap saveBitmap;

    /**
     * Both handlers are created in initView on the main thread, so their messages run on the main
     * looper, where the save task calls sendMessage.
     */
    private SuccessHandler successHandler;
    private InitHandler initHandler;

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.add_moban);
        ButterKnife.bind(this);
        // getParmams already calls initDate, so the views are filled before initView runs; the
        // handlers are created only after that, but they are first used only after a click.
        getParmams();
        initView();
    }

    /**
     * Chooses the layout by TemplateType: exactly "A" shows scrollView_A, and anything else,
     * including null, shows scrollView_B. Both branches put the same values into their own set of
     * views.
     */
    public void initDate() {
        if ("A".equals(TemplateType)) {
            scrollView_A.setVisibility(View.VISIBLE);
            scrollView_B.setVisibility(View.GONE);
            // Color.parseColor needs "#" plus 6 or 8 hex digits, so BgColor "FF6600" becomes
            // "#FF6600"; a null extra gives "#null", which throws IllegalArgumentException out of
            // onCreate.
            bgbg.setBackgroundColor(Color.parseColor("#" + BgColor));
            ImageUtil.displayWithGlide(this, bannerImgUrl, BannerImgUrl);
            bannerType_title.setText(Title);
            bannerType_name.setText(EnterpriseName);
            bannerType_time.setText(TimeTime);
            ImageUtil.displayWithGlide(this, bonusImgUrl, BonusImg);
            bonusImg_left_tv.setTextColor(Color.parseColor("#" + BonusColor));
            bonusImg_right_tv.setTextColor(Color.parseColor("#" + BonusColor));
            // String concatenation turns a bonus of "20" into "20元" and a missing one into the
            // text "null元".
            bonusImg_left_tv.setText(BkBonus + "元");
            bonusImg_right_tv.setText(HyscBonus + "元");
            ImageUtil.displayWithGlide(this, mchQrcodeUrl, mchQrcode);
            mchQrcodeUrl_tv.setText("听说成为这家店的会员， 能专享" + BkBonus + "元大礼包哦！");
            ImageUtil.displayWithGlide(this, btn, BtnImgUrl);
            btn_tv.setTextColor(Color.parseColor("#" + BtnColor));
            // Only the visible layout's button label gets the listener, so onClick sees btn_tv
            // here or btn_tv_B in the other branch.
            btn_tv.setOnClickListener(this);
        } else {
            scrollView_A.setVisibility(View.GONE);
            scrollView_B.setVisibility(View.VISIBLE);
            bgbg_B.setBackgroundColor(Color.parseColor("#" + BgColor));
            ImageUtil.displayWithGlide(this, bannerImgUrl_B, BannerImgUrl);
            bannerType_title_B.setText(Title);
            bannerType_name_B.setText(EnterpriseName);
            bannerType_time_B.setText(TimeTime);
            ImageUtil.displayWithGlide(this, bonusImgUrl_B, BonusImg);
            bonusImg_left_tv_B.setTextColor(Color.parseColor("#" + BonusColor));
            bonusImg_right_tv_B.setTextColor(Color.parseColor("#" + BonusColor));
            bonusImg_left_tv_B.setText(BkBonus + "元");
            bonusImg_right_tv_B.setText(HyscBonus + "元");
            ImageUtil.displayWithGlide(this, mchQrcodeUrl_B, mchQrcode);
            mchQrcodeUrl_tv_B.setText("听说成为这家店的会员， 能专享" + BkBonus + "元大礼包哦！");
            ImageUtil.displayWithGlide(this, btn_B, BtnImgUrl);
            btn_tv_B.setTextColor(Color.parseColor("#" + BtnColor));
            btn_tv_B.setOnClickListener(this);
        }
    }

    public void getParmams() {
        // getExtras() returns null when the intent carries no extras, and the next line then
        // throws; a missing key only leaves its field null.
        Bundle extras = getIntent().getExtras();
        BgColor = extras.getString("BgColor");
        BannerImgUrl = extras.getString("BannerImgUrl");
        Title = extras.getString("Title");
        EnterpriseName = extras.getString("EnterpriseName");
        TimeTime = extras.getString("TimeTime");
        BonusImg = extras.getString("BonusImg");
        BonusColor = extras.getString("BonusColor");
        BkBonus = extras.getString("BkBonus");
        HyscBonus = extras.getString("HyscBonus");
        WxaQrcodeUrl = extras.getString("WxaQrcodeUrl");
        BtnImgUrl = extras.getString("BtnImgUrl");
        BtnColor = extras.getString("BtnColor");
        BtnColor = extras.getString("BtnColor");
        TemplateType = extras.getString("TemplateType");

        // The merchant QR image comes from the extra "mchQrcodeUrl", not from WxaQrcodeUrl, which
        // is only logged.
        mchQrcode = extras.getString("mchQrcodeUrl");
        // Each value is prefixed with "" so a null extra logs as the text "null"; Log.i does not
        // accept a null message.
        Log.i("TemplateType = ", "" + TemplateType);
        Log.i("BgColor = ", "" + BgColor);
        Log.i("BannerImgUrl = ", "" + BannerImgUrl);
        Log.i("Title = ", "" + Title);
        Log.i("EnterpriseName = ", "" + EnterpriseName);
        Log.i("TimeTime = ", "" + TimeTime);
        Log.i("BonusImg = ", "" + BonusImg);
        Log.i("BonusColor = ", "" + BonusColor);
        Log.i("BkBonus = ", "" + BkBonus);
        Log.i("HyscBonus = ", "" + HyscBonus);
        Log.i("WxaQrcodeUrl = ", "" + WxaQrcodeUrl);
        Log.i("BtnImgUrl = ", "" + BtnImgUrl);
        Log.i("BtnColor = ", "" + BtnColor);
        // Because views are filled here, getParmams must run after ButterKnife.bind.
        initDate();
    }

    @Override
    protected void initView() {
        setTitle("生成图片");

        successHandler = new SuccessHandler();
        initHandler = new InitHandler();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // Runs after layout, when views have real positions and sizes; reading them in onCreate
        // would give zeros. The scrollView_B reading is taken second and is the one that remains
        // in the fields.
        if (hasFocus) {
            scrollView_A.getLocationOnScreen(mSavePositions);
            mCutLeft = mSavePositions[0];//裁剪的左边位置即为参照物的左边位置
            mCutTop = mSavePositions[1];//裁剪的上边位置即为参照物的上边位置
            mPicGetHeight = mTotal.getHeight();
            mPicGetWidth = mTotal.getWidth();

            scrollView_B.getLocationOnScreen(mSavePositions);
            mCutLeft = mSavePositions[0];//裁剪的左边位置即为参照物的左边位置
            mCutTop = mSavePositions[1];//裁剪的上边位置即为参照物的上边位置
            mPicGetHeight = mTotal.getHeight();
            mPicGetWidth = mTotal.getWidth();
        }
    }

    @Override
    public void onClick(View v) {
        // Both cases use request code 54 for the storage permission.
        switch (v.getId()) {
            case R.id.btn_tv:
                // Without WRITE_EXTERNAL_STORAGE this tap only asks for the permission and starts
                // no save.
                if (ContextCompat.checkSelfPermission(AddMoBan.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(AddMoBan.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 54);
                    Log.i("-->", "权限申请");

                } else {
                    // Drawing is posted to the main thread, as views may be drawn on no other;
                    // results come back through the handlers.
                    getWindow().getDecorView().post(new Runnable() {
                        @Override
                        public void run() {
                            screenshot();
                            Log.i("qidong --- ", " =  = == = = = ");
                        }
                    });
                }
                break;
            case R.id.btn_tv_B:
                if (ContextCompat.checkSelfPermission(AddMoBan.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(AddMoBan.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 54);
                    Log.i("-->", "权限申请");

                } else {
                    getWindow().getDecorView().post(new Runnable() {
                        @Override
                        public void run() {
                            screenshot_B();
                            Log.i("qidong --- ", " =  = == = = = ");
                        }
                    });
                }
                break;
        }
    }

    /**
     * Copies the part of the decor view's drawing cache that covers scrollView_A into a new bitmap
     * of the scroll view's visible size, then saves it.
     */
    private void screenshot() {// 获取屏幕
        View dView = getWindow().getDecorView();
        dView.setDrawingCacheEnabled(true);
        dView.buildDrawingCache();
        Bitmap bmp = dView.getDrawingCache();
        // getDrawingCache can return null, for example when the view is too large for the cache;
        // that path reports failure through initHandler.
        if (bmp != null) {
            try {
                saveBitmap = Bitmap.createBitmap(scrollView_A.getWidth(), scrollView_A.getHeight(), Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(saveBitmap);
                Paint paint = new Paint();
                // Source and destination rectangles have the same size, so pixels are copied one
                // to one: with the origin at (0, 240) and a 1080×1500 view, source
                // (0,240)-(1080,1740) maps to (0,0)-(1080,1500).
                canvas.drawBitmap(bmp, new Rect(mCutLeft, mCutTop, mCutLeft + scrollView_A.getWidth(), mCutTop + scrollView_A.getHeight()), new Rect(0, 0, scrollView_A.getWidth(), scrollView_A.getHeight()),
                        paint);
                File imageDir = new File(Config.MOBAN_PATH);
                if (!imageDir.exists()) {
                    // mkdir creates only the last path segment; if the parent is missing it fails,
                    // and opening the stream below throws into the outer catch.
                    imageDir.mkdir();
                }
                // The name is fixed, so each save replaces the previous file.
                String imageName = "screenshot.JPEG";
                File file = new File(imageDir, imageName);
                try {
                    if (file.exists()) {
                        file.delete();
                    }
                    file.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                FileOutputStream os = new FileOutputStream(file);
                // Quality 100 is the highest JPEG setting; JPEG has no alpha channel, so
                // transparent pixels are written as opaque.
                try {
                    saveBitmap.compress(Bitmap.CompressFormat.JPEG, 100, os);
                    os.flush();
                } finally {
                    os.close();
                }
                //发送广播更新图库
                MediaStore.Images.Media.insertImage(getContentResolver(), file.getAbsolutePath(), imageName, null);
                Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file));
                sendBroadcast(intent);

                Message msg = Message.obtain();
                // Sent only after the whole save has succeeded; any exception instead reaches the
                // catch, which prints the trace and shows the failure toast.
                successHandler.sendMessage(msg);

            } catch (Exception e) {
                e.printStackTrace();
                initHandler.sendMessage(Message.obtain());
            }
        } else {
            Message msg = Message.obtain();
            // A null drawing cache shows the failure toast too.
            initHandler.sendMessage(msg);
        }
    }

    /**
     * Same steps as screenshot, but sized from scrollView_B; both methods share mCutLeft, mCutTop
     * and the same output file.
     */
    private void screenshot_B() {// 获取屏幕
        View dView = getWindow().getDecorView();
        dView.setDrawingCacheEnabled(true);
        dView.buildDrawingCache();
        Bitmap bmp = dView.getDrawingCache();
        if (bmp != null) {
            try {
                saveBitmap = Bitmap.createBitmap(scrollView_B.getWidth(), scrollView_B.getHeight(), Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(saveBitmap);
                Paint paint = new Paint();
                canvas.drawBitmap(bmp, new Rect(mCutLeft, mCutTop, mCutLeft + scrollView_B.getWidth(), mCutTop + scrollView_B.getHeight()), new Rect(0, 0, scrollView_B.getWidth(), scrollView_B.getHeight()),
                        paint);
                File imageDir = new File(Config.MOBAN_PATH);
                if (!imageDir.exists()) {
                    imageDir.mkdir();
                }
                String imageName = "screenshot.JPEG";
                File file = new File(imageDir, imageName);
                try {
                    if (file.exists()) {
                        file.delete();
                    }
                    file.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                FileOutputStream os = new FileOutputStream(file);
                try {
                    saveBitmap.compress(Bitmap.CompressFormat.JPEG, 100, os);
                    os.flush();
                } finally {
                    os.close();
                }
                //发送广播更新图库
                MediaStore.Images.Media.insertImage(getContentResolver(), file.getAbsolutePath(), imageName, null);
                Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file));
                sendBroadcast(intent);

                Message msg = Message.obtain();
                successHandler.sendMessage(msg);

            } catch (Exception e) {
                e.printStackTrace();
                initHandler.sendMessage(Message.obtain());
            }
        } else {
            Message msg = Message.obtain();
            initHandler.sendMessage(msg);
        }
    }

    // 成功保存到图库后更新界面（提示）
    private class SuccessHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            // The message carries no data; receiving any message means the save finished.
            showSuccessNew();
        }
    }

    // 保存失败时提示
    private class InitHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            // Runs on the main looper, which is where toasts must be shown.
            ToastUtils.show(AddMoBan.this, "存储失败");
        }
    }

    /**
     * Shows the success toast and is called only from SuccessHandler.
     */
    private void showSuccessNew() {
        ToastUtils.show(AddMoBan.this, "保存成功");
    }
}
