/*
 * Hero category parsed by Gson into an id and a display name; unlike the other beans, it also has
 * setters.
 */
package com.evvenix.qmcs.bean;

/**
 * 英雄类型
 */
public class HeroTypeBean {
    /**
     * 类型id
     */
    private String id;
    /**
     * 类型名称
     */
    private String type;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

}
