/*
 * Static helpers that forward navigation calls to the given activity. goBack() finishes it, and
 * the other two start an intent with or without a request code.
 */
package com.evvenix.support.component.util;

import android.app.Activity;
import android.content.Intent;

/**
 * 功能描述：界面跳转
 */
public class ActivityUtils {

    public static void goBack(Activity activity) {
        activity.finish();
    }

    public static void startActivity(Activity activity, Intent intent) {
        activity.startActivity(intent);
    }

    public static void startActivityForResult(Activity activity, Intent intent, int requestCode) {
        activity.startActivityForResult(intent, requestCode);
    }
}
