/*
 * One hero skill as parsed by Gson from hero_skill.json; HeroRepository.getHeroSkills filters
 * these by hero_id. Field names must match the JSON keys. The video fields carry the clip URL and
 * its cover image.
 */
package com.evvenix.qmcs.bean;

/**
 * 英雄技能
 */
public class HeroSkillBean {
    /**
     * 所属英雄id
     */
    private String hero_id;
    /**
     * 技能名称
     */
    private String name;
    /**
     * 技能描述
     */
    private String skill_desc;
    /**
     * 技能图标
     */
    private String icon_ossdata;
    /**
     * 技能视频地址，空或"0"表示没有视频
     */
    private String skill_video_url_ossdata;
    /**
     * 技能视频封面
     */
    private String skill_video_img_ossdata;

    public String getHero_id() {
        return hero_id;
    }

    public String getName() {
        return name;
    }

    public String getSkill_desc() {
        return skill_desc;
    }

    public String getIcon_ossdata() {
        return icon_ossdata;
    }

    public String getSkill_video_url_ossdata() {
        return skill_video_url_ossdata;
    }

    public String getSkill_video_img_ossdata() {
        return skill_video_img_ossdata;
    }

}
