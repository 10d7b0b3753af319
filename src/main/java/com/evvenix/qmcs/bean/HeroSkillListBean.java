/*
 * Carries a list of hero skill records in one data field, null until setData is called.
 */
package com.evvenix.qmcs.bean;

import java.util.List;

public class HeroSkillListBean {
    /**
     * 英雄技能信息
     */
    private List<HeroSkillBean> data;

    public List<HeroSkillBean> getData() {
        return data;
    }

    public void setData(List<HeroSkillBean> data) {
        this.data = data;
    }

}
