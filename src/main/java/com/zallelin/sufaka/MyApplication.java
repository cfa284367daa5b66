/*
 * Runs once per process before any activity and prepares the shared state the rest of the app
 * reads through getInstance(). onCreate first makes sure the QR-code folder exists and publishes
 * the instance. It then builds TLS parameters from the platform's default trust store and restores
 * the saved user id and token. Last, it starts the push, image-loading and Mob SDKs. The fields
 * are public and mutable, so any holder of the instance can read and change them without
 * synchronization.
 */
package com.zallelin.sufaka;

import android.app.Application;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.StrictMode;

import cn.jpush.android.api.JPushInterface;

import com.bumptech.glide.request.target.ViewTarget;
import com.zallelin.sufaka.utils.Config;
import com.zallelin.sufaka.utils.SharedPreferencesUtil;
import com.mob.MobSDK;
import com.zhy.http.okhttp.https.HttpsUtils;

import java.io.File;
import java.security.GeneralSecurityException;
import java.security.KeyStore;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public class MyApplication extends Application {
    private static final String TAG = MyApplication.class.getSimpleName();
    /**
     * Null until onCreate assigns it, so getInstance() returns null if it is called before the
     * Application has been created.
     */
    private static MyApplication mInstance;
    /**
     * Static, so HTTPS clients can read it without the instance, but it is null until onCreate has
     * built it.
     */
    public static HttpsUtils.SSLParams sslParams;

    public String userId;
    public String token;

    public String userName;
    public String mobile;
    public String enterpriseName;
    public String userRole;
    public String enterpriseStatus;
    public String enterpriseStatusDesc;
    public String enterpriseQRCodeContent;
    public String registerProtocolUrl;

    public String clientId;
    public long time = 0;
    public Bitmap qyBitmap;
    public String urlQYBitmao = "";

    public String isLatestVersion;
    public String latestVersionDesc;
    public String latestVersionDownUrl;

    public String chooseBeiAnResult;
    public String chooseCategoryResult;
    /**
     * Password switch flags are held as strings and start at "0" until something sets them.
     */
    public String isManagePwdSet = "0";
    public String isManagePwdOn = "0";
    public String isDepositPwdOn = "0";
    public String isConsumePwdOn = "0";
    public String isRefundPwdOn = "0";
    public String isDiscountPwdOn = "0";
    public long timestamp = 0;
    public String CashActivityisIsDiscount = "0";
    public String CashActivityisIsCoupon = "0";
    public String SBA_STATE = "";
    public String SSB_STATE = "";
    public String SZB_STATE = "";

    public static MyApplication getInstance() {
        return mInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // init() runs before mInstance is set, so it must not rely on getInstance().
        init();
        mInstance = this;

        // Any failure in building these params throws IllegalStateException, which stops
        // application start-up.
        sslParams = createDefaultSslParams();

        // Both values fall back to the string "0" when nothing is stored, so "0" rather than null
        // marks a missing user id or token.
        userId = SharedPreferencesUtil.get("USER_ID", "0");
        token = SharedPreferencesUtil.get("TOKEN", "0");
        clientId = "00000000";

        //极光推送
        JPushInterface.setDebugMode(true);
        JPushInterface.init(this);
        // Glide stores its pending request in the view tag under this id instead of the view's
        // default tag, which leaves setTag free for other code.
        ViewTarget.setTagId(R.id.tag_glide);
        // A fresh VmPolicy.Builder with no detections replaces any existing VM policy, so no
        // VM-level StrictMode checks stay active on API 24 and above.
        if (Build.VERSION.SDK_INT >= 24) {//API 24 及以上重置 VmPolicy
            StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
            StrictMode.setVmPolicy(builder.build());
        }
        MobSDK.init(this);
    }

    /**
     * Initialising with a null KeyStore loads the platform's default CA store. The first
     * X509TrustManager is then wrapped in a TLS SSLContext, and the same manager goes into both
     * SSLParams fields so the socket factory and the client's certificate checks agree.
     */
    private static HttpsUtils.SSLParams createDefaultSslParams() {
        try {
            TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            tmf.init((KeyStore) null);
            X509TrustManager trustManager = null;
            for (TrustManager tm : tmf.getTrustManagers()) {
                if (tm instanceof X509TrustManager) {
                    trustManager = (X509TrustManager) tm;
                    break;
                }
            }
            // A platform with no X509 manager cannot verify server certificates, so start-up stops
            // with an explicit message.
            if (trustManager == null) {
                throw new IllegalStateException("No X509TrustManager available");
            }
            SSLContext sslContext = SSLContext.getInstance("TLS");
            sslContext.init(null, new TrustManager[]{trustManager}, null);
            HttpsUtils.SSLParams params = new HttpsUtils.SSLParams();
            params.sSLSocketFactory = sslContext.getSocketFactory();
            params.trustManager = trustManager;
            return params;
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Creates Config.QRCODE_PATH along with any missing parents; the mkdirs result is not checked,
     * so start-up continues even if the folder could not be made.
     */
    private void init() {
        File firstFolder = new File(Config.QRCODE_PATH);
        if (!firstFolder.exists()) {
            firstFolder.mkdirs();
        }
    }
}
