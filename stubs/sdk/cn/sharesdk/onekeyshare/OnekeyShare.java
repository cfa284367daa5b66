/*
 * Stand-in for ShareSDK's OnekeyShare (the share panel), which no registry serves. show() hands
 * the share to Android's ACTION_SEND chooser instead of the SDK's own platforms: the chooser is
 * the one platform, and the listener hears onComplete once the chooser is started, or onError
 * if it cannot be.
 */
package cn.sharesdk.onekeyshare;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.io.File;
import java.util.HashMap;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

public class OnekeyShare {
    /** 分享动作 */
    private static final int ACTION_SHARE = 9;
    /** 系统分享面板的平台名 */
    private static final String CHOOSER_PLATFORM = "AndroidShare";

    private String title;
    private String titleUrl;
    private String text;
    private String imagePath;
    private String url;
    private ShareContentCustomizeCallback customizeCallback;
    private PlatformActionListener callback;

    /**
     * The chooser needs no authorization, so there is no SSO to turn off.
     */
    public void disableSSOWhenAuthorize() {
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /** Link behind the title; sent as the link when no URL is set. */
    public void setTitleUrl(String titleUrl) {
        this.titleUrl = titleUrl;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /** Comment for platforms that take one; the chooser has no such field. */
    public void setComment(String comment) {
    }

    public void setShareContentCustomizeCallback(ShareContentCustomizeCallback callback) {
        this.customizeCallback = callback;
    }

    public void setCallback(PlatformActionListener callback) {
        this.callback = callback;
    }

    public void show(Context context) {
        Platform platform = new Platform(CHOOSER_PLATFORM);
        Platform.ShareParams params = new Platform.ShareParams();
        params.setTitle(title);
        params.setText(text);
        params.setImagePath(imagePath);
        params.setUrl(url != null ? url : titleUrl);
        if (customizeCallback != null) {
            customizeCallback.onShare(platform, params);
        }

        Intent send = new Intent(Intent.ACTION_SEND);
        if (params.getTitle() != null) {
            send.putExtra(Intent.EXTRA_SUBJECT, params.getTitle());
        }
        // 纯图片分享不带文字
        if (params.getShareType() != Platform.SHARE_IMAGE) {
            String body = params.getText() == null ? "" : params.getText();
            if (params.getUrl() != null) {
                body = body.isEmpty() ? params.getUrl() : body + "\n" + params.getUrl();
            }
            send.putExtra(Intent.EXTRA_TEXT, body);
        }
        if (params.getImagePath() != null && new File(params.getImagePath()).exists()) {
            send.setType("image/*");
            send.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(params.getImagePath())));
        } else {
            send.setType("text/plain");
        }

        Intent chooser = Intent.createChooser(send, params.getTitle());
        if (!(context instanceof Activity)) {
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(chooser);
        } catch (ActivityNotFoundException e) {
            if (callback != null) {
                callback.onError(platform, ACTION_SHARE, e);
            }
            return;
        }
        if (callback != null) {
            callback.onComplete(platform, ACTION_SHARE, new HashMap<String, Object>());
        }
    }
}
