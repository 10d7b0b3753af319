/*
 * Holds one equipment record with every attribute, price and ids included, stored as a string.
 * EquipInfoFragment splits base_equip and skip_equip on commas into ids, and EquipTypeFragment
 * compares equip_type with a tab's type id, so these fields act as references to other records.
 */
package com.evvenix.qmcs.bean;

/**
 * 装备详情
 * 
 */
public class EquipInfoBean {
    /**
     * 装备id
     */
    private String id;
    /**
     * 装备名称
     */
    private String name;
    /**
     * 装备ICON
     */
    private String icon_ossdata;
    /**
     * 装备价格
     */
    private String gold;
    /**
     * 装备描述
     */
    private String descs;
    /**
     * 基础装备id(要合成所需的基础装备)
     */
    private String base_equip;
    /**
     * 可以升级的装备id
     */
    private String skip_equip;
    /**
     * 装备类型Id
     */
    private String equip_type;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIcon_ossdata() {
        return icon_ossdata;
    }

    public void setIcon_ossdata(String icon_ossdata) {
        this.icon_ossdata = icon_ossdata;
    }

    public String getGold() {
        return gold;
    }

    public void setGold(String gold) {
        this.gold = gold;
    }

    public String getDescs() {
        return descs;
    }

    public void setDescs(String descs) {
        this.descs = descs;
    }

    /**
     * A comma-separated list of ids such as "3,8"; each part is matched to getId by exact string
     * equality, so "3, 8" would miss the second id.
     */
    public String getBase_equip() {
        return base_equip;
    }

    public void setBase_equip(String base_equip) {
        this.base_equip = base_equip;
    }

    public String getSkip_equip() {
        return skip_equip;
    }

    public void setSkip_equip(String skip_equip) {
        this.skip_equip = skip_equip;
    }

    /**
     * Compared with equals against a type id, so "2" and "02" count as different types.
     */
    public String getEquip_type() {
        return equip_type;
    }

    public void setEquip_type(String equip_type) {
        this.equip_type = equip_type;
    }

}
