/*
 * Carries a list of equipment-type records in one data field, null until setData is called.
 */
package com.evvenix.qmcs.bean;

import java.util.List;

/**
 * 装备类型列表
 * 
 */
public class EquipTypeListBean {
    /**
     * 装备类型信息
     */
    private List<EquipTypeBean> data;

    public List<EquipTypeBean> getData() {
        return data;
    }

    public void setData(List<EquipTypeBean> data) {
        this.data = data;
    }

}
