/*
 * Carries a list of hero-type records in one data field, null until setData is called.
 */
package com.evvenix.qmcs.bean;

import java.util.List;

/**
 * 英雄类型列表
 */
public class HeroTypeListBean {
    /**
     * 英雄类型信息info
     */
    private List<HeroTypeBean> data;

    public List<HeroTypeBean> getData() {
        return data;
    }

    public void setData(List<HeroTypeBean> data) {
        this.data = data;
    }

}
