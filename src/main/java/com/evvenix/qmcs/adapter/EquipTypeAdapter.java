/*
 * Grid adapter for equipment that tells TypeGridAdapter which image URL and label to show for each
 * item: its icon_ossdata field and its name.
 */
package com.evvenix.qmcs.adapter;

import android.app.Activity;

import com.evvenix.qmcs.bean.EquipInfoBean;

import java.util.List;

/**
 * 功能描述：装备列表格子
 */
public class EquipTypeAdapter extends TypeGridAdapter<EquipInfoBean> {

    public EquipTypeAdapter(Activity activity, List<EquipInfoBean> equips) {
        super(activity, equips);
    }

    @Override
    protected String getIcon(EquipInfoBean item) {
        return item.getIcon_ossdata();
    }

    @Override
    protected String getName(EquipInfoBean item) {
        return item.getName();
    }
}
