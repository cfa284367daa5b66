/*
 * Keeps the app's open activities (BaseActivity adds each one) so that a flow can close earlier
 * screens by class, or close them all when going back to the main screen or logging out.
 */
package com.zallelin.sufaka.utils;

import android.app.Activity;

import java.util.Iterator;
import java.util.Stack;

public class AppManager {

    private static AppManager instance;
    private final Stack<Activity> activityStack = new Stack<>();

    private AppManager() {
    }

    public static synchronized AppManager getAppManager() {
        if (instance == null) {
            instance = new AppManager();
        }
        return instance;
    }

    public void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    /** 关闭指定类的所有界面 */
    public void finishActivity(Class<?> cls) {
        Iterator<Activity> iterator = activityStack.iterator();
        while (iterator.hasNext()) {
            Activity activity = iterator.next();
            if (activity.getClass().equals(cls)) {
                activity.finish();
                iterator.remove();
            }
        }
    }

    /**
     * 关闭所有界面
     *
     * @param logout true 时同时清除登录状态（退出登录、登录过期），下次启动进入登录页
     */
    public void finishAllActivity(boolean logout) {
        for (Activity activity : activityStack) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        activityStack.clear();
        if (logout) {
            SharedPreferencesUtil.set(Config.IS_LOGIN, false);
        }
    }
}
