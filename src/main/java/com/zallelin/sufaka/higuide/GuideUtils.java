/*
 * Converts dp to pixels via screen density; 8dp at density 2.5 gives 20px.
 */
package com.zallelin.sufaka.higuide;

import android.content.Context;

/**
 * 引导层用的换算。
 */
public class GuideUtils {

    /** dp 换成像素 */
    public static float dp2px(Context context, float dp) {
        return dp * context.getResources().getDisplayMetrics().density;
    }
}
