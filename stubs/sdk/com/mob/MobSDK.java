/*
 * Stand-in for MobSDK (the Mob platform's entry point that ShareSDK needs), which no registry
 * serves. It only keeps the application context.
 */
package com.mob;

import android.content.Context;

public class MobSDK {
    private static Context context;

    public static void init(Context ctx) {
        context = ctx.getApplicationContext();
    }
}
