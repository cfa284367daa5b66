/*
 * Stand-in for the activity-transition library's ExitActivityTransition (the animation back to
 * the view the screen was opened from), which no registry serves. The animation is skipped:
 * exit() just closes the screen.
 */
package com.kogitune.activity_transition;

import android.app.Activity;

public class ExitActivityTransition {

    ExitActivityTransition() {
    }

    public void exit(Activity activity) {
        activity.finish();
        activity.overridePendingTransition(0, 0);
    }
}
