/*
 * Carries a list of hero records in one data field, null until setData is called.
 */
package com.evvenix.qmcs.bean;

import java.util.List;

/**
 * 英雄详情列表
 * 
 */
public class HeroInfoListBean {
    /**
     * 英雄详情信息
     */
    private List<HeroInfoBean> data;

    public List<HeroInfoBean> getData() {
        return data;
    }

    public void setData(List<HeroInfoBean> data) {
        this.data = data;
    }

}
