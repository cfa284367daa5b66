/*
 * Fluent launcher for activity transitions. with() wraps the calling Activity, and from() and
 * image() record the source view and bitmap. launch or launchForResult then passes those three
 * values to TransitionBundleFactory and merges the returned bundle into the Intent's extras. It
 * starts the activity and finally replaces the default window animation with none. from() and
 * image() must be called before launching, because both fields are read only at that moment.
 */
package com.zallelin.sufaka.utils;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;

import com.kogitune.activity_transition.core.TransitionBundleFactory;

/**
 * activity转场动画
 */
public class ActivityTransitionManager {
    private static final String TAG = "TransitionLauncher";

    private final Activity activity;
    private View fromView;
    private Bitmap bitmap;

    private ActivityTransitionManager(Activity activity) {
        this.activity = activity;
    }

    public static ActivityTransitionManager with(Activity activity) {
        return new ActivityTransitionManager(activity);
    }

    public ActivityTransitionManager from(View fromView) {
        this.fromView = fromView;
        return this;
    }

    public ActivityTransitionManager image(Bitmap bitmap) {
        this.bitmap = bitmap;
        return this;
    }

    public void launch(Intent intent) {
        Bundle bundle = TransitionBundleFactory.createTransitionBundle(activity, fromView, bitmap);
        intent.putExtras(bundle);
        activity.startActivity(intent);
        // Passing 0 and 0 turns off the platform's default enter and exit animation for this
        // start.
        activity.overridePendingTransition(0, 0);
    }

    public void launchForResult(Intent intent, int requestCode) {
        Bundle bundle = TransitionBundleFactory.createTransitionBundle(activity, fromView, bitmap);
        intent.putExtras(bundle);
        activity.startActivityForResult(intent, requestCode);
        // Same suppression as in launch, applied after starting for a result.
        activity.overridePendingTransition(0, 0);
    }

}
