/*
 * Stand-in for the activity-transition library's TransitionBundleFactory, which no registry
 * serves. The real one packs the start view's place and picture for the next screen's
 * animation; the stand-ins play none, so the bundle carries nothing.
 */
package com.kogitune.activity_transition.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;

public class TransitionBundleFactory {

    public static Bundle createTransitionBundle(Context context, View fromView, Bitmap bitmap) {
        return new Bundle();
    }
}
