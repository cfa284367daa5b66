/*
 * Stand-in for the activity-transition library's ActivityTransition (a shared-view enter
 * animation), which no registry serves. The animation is skipped, so the intent, duration and
 * target view are not needed: the screen simply shows, and start() hands back the exit side.
 */
package com.kogitune.activity_transition;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

public class ActivityTransition {

    private ActivityTransition() {
    }

    public static ActivityTransition with(Intent intent) {
        return new ActivityTransition();
    }

    public ActivityTransition duration(int duration) {
        return this;
    }

    public ActivityTransition to(View toView) {
        return this;
    }

    public ExitActivityTransition start(Bundle savedInstanceState) {
        return new ExitActivityTransition();
    }
}
