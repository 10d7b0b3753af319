/*
 * Reads the screen width in pixels from the context's display metrics, for sizing the player.
 */
package com.evvenix.anzoplayer.util;

import android.content.Context;

/**
 * 功能描述：播放器尺寸计算用的屏幕参数
 */
public class ScreenUtil {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
