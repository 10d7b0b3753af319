/*
 * Carries a list of equipment records in one data field, null until setData is called.
 */
package com.evvenix.qmcs.bean;

import java.util.List;

/**
 * 装备详情列表
 * 
 */
public class EquipInfoListBean {
    /**
     * 装备信息
     */
    private List<EquipInfoBean> data;

    public List<EquipInfoBean> getData() {
        return data;
    }

    public void setData(List<EquipInfoBean> data) {
        this.data = data;
    }

}
