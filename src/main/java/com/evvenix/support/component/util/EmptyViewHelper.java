/*
 * Builds in code, without a layout resource, the placeholder view shown when a list is empty.
 */
package com.evvenix.support.component.util;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 功能描述：列表无数据时显示的视图
 */
public class EmptyViewHelper {

    /**
     * 图片在上、文字在下，居中；paddingTop为顶部留白(px)
     */
    public static View createEmptyView(Context context, int imageRes, String text, int paddingTop) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        // Only the top is padded, and in raw pixels; a dp value must first be multiplied by the
        // screen density, e.g. 40dp at density 2.0 is 80px.
        layout.setPadding(0, paddingTop, 0, 0);
        ImageView image = new ImageView(context);
        image.setImageResource(imageRes);
        layout.addView(image);
        TextView textView = new TextView(context);
        textView.setText(text);
        layout.addView(textView);
        return layout;
    }
}
