/*
 * Grid adapter for heroes that tells TypeGridAdapter which image URL and label to show for each
 * item: its icon_ossdata field and its name.
 */
package com.evvenix.qmcs.adapter;

import android.app.Activity;

import com.evvenix.qmcs.bean.HeroInfoBean;

import java.util.List;

/**
 * 功能描述：英雄列表格子
 */
public class HeroTypeAdapter extends TypeGridAdapter<HeroInfoBean> {

    public HeroTypeAdapter(Activity activity, List<HeroInfoBean> heroes) {
        super(activity, heroes);
    }

    @Override
    protected String getIcon(HeroInfoBean item) {
        return item.getIcon_ossdata();
    }

    @Override
    protected String getName(HeroInfoBean item) {
        return item.getName();
    }
}
