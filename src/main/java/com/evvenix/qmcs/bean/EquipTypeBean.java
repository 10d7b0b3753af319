/*
 * Equipment category parsed by Gson into an id and a display name.
 */
package com.evvenix.qmcs.bean;

/**
 * 装备类型
 */
public class EquipTypeBean {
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

    public String getType() {
        return type;
    }

}
