/*
 * Builder for the image crop screen that can start a subclass of ucrop's UCropActivity (the app's
 * CropActivity). The crop itself is ucrop's: the options and extras are ucrop's own, only the
 * activity class of its Intent is replaced. The result comes back with request code
 * com.yalantis.ucrop.UCrop.REQUEST_CROP and is read with getOutput / getError.
 */
package com.zallelin.sufaka.view.crop;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

public class UCrop {

    private final com.yalantis.ucrop.UCrop crop;
    private Class<? extends Activity> targetActivity;

    private UCrop(Uri source, Uri destination) {
        crop = com.yalantis.ucrop.UCrop.of(source, destination);
    }

    public static UCrop of(Uri source, Uri destination) {
        return new UCrop(source, destination);
    }

    public UCrop withAspectRatio(float x, float y) {
        crop.withAspectRatio(x, y);
        return this;
    }

    public UCrop withMaxResultSize(int width, int height) {
        crop.withMaxResultSize(width, height);
        return this;
    }

    /** 使用 UCropActivity 的子类进行裁剪 */
    public UCrop withTargetActivity(Class<? extends Activity> targetActivity) {
        this.targetActivity = targetActivity;
        return this;
    }

    public void start(Activity activity) {
        Intent intent = crop.getIntent(activity);
        if (targetActivity != null) {
            intent.setClass(activity, targetActivity);
        }
        activity.startActivityForResult(intent, com.yalantis.ucrop.UCrop.REQUEST_CROP);
    }

    public static Uri getOutput(Intent result) {
        return com.yalantis.ucrop.UCrop.getOutput(result);
    }

    public static Throwable getError(Intent result) {
        return com.yalantis.ucrop.UCrop.getError(result);
    }
}
