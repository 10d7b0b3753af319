/*
 * Returns the display density as pixels per dp; e.g. 2.0 means 1dp is 2px.
 */
package com.evvenix.support.component.util;

import android.content.Context;

/**
 * 功能描述：屏幕参数
 */
public class ScreenUtils {

    public static float getDensity(Context context) {
        return context.getResources().getDisplayMetrics().density;
    }
}
