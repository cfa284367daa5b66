/*
 * Decides what the launch screen does before handing off to another screen. Without a connection
 * it only shows a prompt dialog whose buttons close the activity. With one, it copies a cached
 * image URL from preferences into the application object, requests provinces unless the stored
 * flag already reads "v1", starts a background download of that image, and asks the presenter for
 * start-up info. The presenter then calls back one of the navigation methods and CheckUpdate,
 * which stores version details in the application object for other screens to read.
 */
package com.zallelin.sufaka.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.zallelin.sufaka.MyApplication;
import com.zallelin.sufaka.R;
import com.zallelin.sufaka.dialog.DialogPrompt;
import com.zallelin.sufaka.model.VersionInfo;
import com.zallelin.sufaka.presenter.IFlashActivityPresenter;
import com.zallelin.sufaka.presenter.impl.FlashActivityPresenter;
import com.zallelin.sufaka.uiview.IFlashActivityView;
import com.zallelin.sufaka.utils.AppUtils;
import com.zallelin.sufaka.utils.ImageUtil;
import com.zallelin.sufaka.utils.SharedPreferencesUtil;

public class FlashActivity extends MVPActivity<IFlashActivityPresenter> implements IFlashActivityView, DialogPrompt.PromptOnClickListener {
    private DialogPrompt dialogPrompt;
    /**
     * Records which prompt is showing; confirm and cancel read it to decide whether to finish.
     * With "00", the only value set here, both buttons finish the activity.
     */
    private String dialogFlag;


    @Override
    protected void initView() {
        if (!AppUtils.isNetworkConnected(MyApplication.getInstance())){
            dialogFlag = "00";
            dialogPrompt = new DialogPrompt("请打开网络后再使用", true);
            dialogPrompt.setPromptOnClickListener(this);
            dialogPrompt.show(getSupportFragmentManager(), "TEST");
        } else {
            // Read before the checks below so makeQYBitMap sees the cached URL; the empty default
            // skips the download entirely.
            MyApplication.getInstance().urlQYBitmao = SharedPreferencesUtil.get("QY_VATAR_URL", "");
            if (!SharedPreferencesUtil.get("PROVINCES_FLAGE", "0").equals("v1"))
                presenter.getProvinces();
            if (!TextUtils.isEmpty(MyApplication.getInstance().urlQYBitmao))
                makeQYBitMap();
            presenter.getAPPStartInfo();
        }

    }

    private void makeQYBitMap() {
        if (!TextUtils.isEmpty(MyApplication.getInstance().urlQYBitmao)) {
            new Thread(networkTask).start();
        }
    }

    /**
     * Runs off the main thread because url2Bitmap fetches over the network. The result is written
     * into the application object, so qyBitmap stays unset until this thread finishes, and the
     * activity does not wait for it.
     */
    Runnable networkTask = new Runnable() {

        @Override
        public void run() {
            // 在这里进行 http request.网络请求相关操作
            MyApplication.getInstance().qyBitmap = ImageUtil.url2Bitmap(MyApplication.getInstance().urlQYBitmao);
        }
    };

    @Override
    protected IFlashActivityPresenter createPresenter() {
        return new FlashActivityPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_flash);

        initView();
    }

    @Override
    public void goFirstActivity() {
        startActivity(new Intent(this, GuideActivity.class));
        SharedPreferencesUtil.set("IS_FIRST", false);
    }

    @Override
    public void goMainActivity() {
        // Any mismatch between the stored push registration ID and the current one sends the user
        // to login instead of the main screen. That includes an empty stored value paired with a
        // non-empty current ID.
        String cacheRegisterationId = SharedPreferencesUtil.get("registrationID", "");
        String currentRegisterationId = JPushInterface.getRegistrationID(this);
        System.out.println("currentRegisterationId:==========>"+currentRegisterationId);
        if (!cacheRegisterationId.equals(currentRegisterationId)) {
            startActivity(new Intent(this, LoginActivity.class));
        } else {
            startActivity(new Intent(this, MainActivity.class));
        }

    }

    @Override
    public void goLoginActivity() {
        startActivity(new Intent(this, LoginActivity.class));
    }

    @Override
    public void CheckUpdate(VersionInfo info) {

        Log.i("CheckUpdate == > ",""+(info != null ? info.getIsLatestVersion() : null));
        // A null info leaves the previously stored version fields as they were.
        if (info != null) {
            MyApplication.getInstance().isLatestVersion = info.getIsLatestVersion();
            MyApplication.getInstance().latestVersionDesc = info.getLatestVersionDesc();
            MyApplication.getInstance().latestVersionDownUrl = info.getLatestVersionDownUrl();
        }
    }

    @Override
    public void confirm() {
        if (!"01".equals(dialogFlag))
            finish();
    }

    @Override
    public void cancel() {
        if (!"".equals(dialogFlag))
            finish();
    }
}
