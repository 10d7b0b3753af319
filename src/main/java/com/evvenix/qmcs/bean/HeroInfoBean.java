/*
 * Holds one hero record: identity, role, ratings, description, three stages of recommended
 * equipment, tips and two icons, each as a string that stays null until its setter runs. No
 * parsing or checking happens here, so values reach callers exactly as they were set, and numeric
 * ratings must be converted by whoever reads them.
 */
package com.evvenix.qmcs.bean;

/**
 * 英雄详情
 * 
 */
public class HeroInfoBean {
    /**
     * 英雄id
     */
    private String id;
    /**
     * 英雄名字
     */
    private String name;

    /**
     * 英雄定位
     */
    private String herotype;
    /**
     * 实力等级
     */
    private String star_level;

    /**
     * 生存能力
     */
    private String life;
    /**
     * 攻击伤害
     */
    private String attack;
    /**
     * 技能能力
     */
    private String magic;
    /**
     * 上手难度
     */
    private String hard_degree;
    /**
     * 英雄描述
     */
    private String describes;
    /**
     * 推荐使用装备-基础
     */
    private String base_equip_list;
    /**
     * 推荐使用装备-中期
     */
    private String middle_equip_list;
    /**
     * 推荐使用装备-后期
     */
    private String later_euip_list;
    /**
     * 建议英雄选择的理由
     */
    private String suggest_reason;

    /**
     * 使用技巧
     */
    private String use_tips;
    /**
     * 对抗技巧
     */
    private String against_tips;
    /**
     * 英雄图标
     */
    private String icon_ossdata;
    /**
     * 英雄大图标
     */
    private String icon_big_ossdata;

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

    /**
     * Icon location kept as a plain string; nothing here checks its format.
     */
    public String getIcon_ossdata() {
        return icon_ossdata;
    }

    public void setIcon_ossdata(String icon_ossdata) {
        this.icon_ossdata = icon_ossdata;
    }

    public String getHerotype() {
        return herotype;
    }

    public void setHerotype(String herotype) {
        this.herotype = herotype;
    }

    /**
     * Star level comes back as text; Integer.parseInt on it would throw NumberFormatException for
     * null or non-digit content, so convert it with care.
     */
    public String getStar_level() {
        return star_level;
    }

    public void setStar_level(String star_level) {
        this.star_level = star_level;
    }

    /**
     * Life, attack, magic and hard_degree follow the same rule as star_level: ratings held as
     * text, with no range check on what the setters accept.
     */
    public String getLife() {
        return life;
    }

    public void setLife(String life) {
        this.life = life;
    }

    public String getAttack() {
        return attack;
    }

    public void setAttack(String attack) {
        this.attack = attack;
    }

    public String getMagic() {
        return magic;
    }

    public void setMagic(String magic) {
        this.magic = magic;
    }

    public String getHard_degree() {
        return hard_degree;
    }

    public void setHard_degree(String hard_degree) {
        this.hard_degree = hard_degree;
    }

    public String getDescribes() {
        return describes;
    }

    public void setDescribes(String describes) {
        this.describes = describes;
    }

    /**
     * Returned exactly as stored; unlike the equipment bean's id lists, nothing in this class
     * splits it into ids.
     */
    public String getBase_equip_list() {
        return base_equip_list;
    }

    public void setBase_equip_list(String base_equip_list) {
        this.base_equip_list = base_equip_list;
    }

    public String getMiddle_equip_list() {
        return middle_equip_list;
    }

    public void setMiddle_equip_list(String middle_equip_list) {
        this.middle_equip_list = middle_equip_list;
    }

    /**
     * The accessors keep the field's own spelling, so code reading the late stage must call
     * getLater_euip_list, not a name patterned on the base and middle getters.
     */
    public String getLater_euip_list() {
        return later_euip_list;
    }

    public void setLater_euip_list(String later_euip_list) {
        this.later_euip_list = later_euip_list;
    }

    public String getSuggest_reason() {
        return suggest_reason;
    }

    public void setSuggest_reason(String suggest_reason) {
        this.suggest_reason = suggest_reason;
    }

    public String getUse_tips() {
        return use_tips;
    }

    public void setUse_tips(String use_tips) {
        this.use_tips = use_tips;
    }

    public String getAgainst_tips() {
        return against_tips;
    }

    public void setAgainst_tips(String against_tips) {
        this.against_tips = against_tips;
    }

    /**
     * The large icon is a separate field from icon_ossdata; setting one leaves the other
     * unchanged.
     */
    public String getIcon_big_ossdata() {
        return icon_big_ossdata;
    }

    public void setIcon_big_ossdata(String icon_big_ossdata) {
        this.icon_big_ossdata = icon_big_ossdata;
    }

}
