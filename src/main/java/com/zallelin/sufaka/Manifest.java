/*
 * Holds the app's custom push-message permission name as a string constant.
 */
package com.zallelin.sufaka;

public final class Manifest {

    public static final class permission {
        public static final java.lang.String JPUSH_MESSAGE = "com.zallelin.sufaka.permission.JPUSH_MESSAGE";
    }
}
