/*
 * Static access to hero and equipment data, parsed with Gson from JSON files under assets/data.
 * init() must run before any getter, since read() opens assets through the stored context. Every
 * getter reads and parses its file again. The lookups by id scan the whole parsed list, so each
 * call costs a full file read.
 */
package com.evvenix.qmcs;

import android.content.Context;

import com.evvenix.qmcs.bean.EquipInfoBean;
import com.evvenix.qmcs.bean.EquipInfoListBean;
import com.evvenix.qmcs.bean.EquipTypeBean;
import com.evvenix.qmcs.bean.EquipTypeListBean;
import com.evvenix.qmcs.bean.HeroInfoBean;
import com.evvenix.qmcs.bean.HeroInfoListBean;
import com.evvenix.qmcs.bean.HeroSkillBean;
import com.evvenix.qmcs.bean.HeroSkillListBean;
import com.evvenix.qmcs.bean.HeroTypeBean;
import com.evvenix.qmcs.bean.HeroTypeListBean;
import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.ArrayList;
import java.util.List;

/**
 * 功能描述：英雄和装备数据，读自assets/data下的JSON文件。每次调用都重新读取，返回的列表可以随意修改。
 */
public class HeroRepository {
    private static Context context;

    public static void init(Context appContext) {
        // Keeps the application context rather than the one passed in, so the static field holds
        // no activity.
        context = appContext.getApplicationContext();
    }

    public static List<HeroTypeBean> getHeroTypes() {
        return read("hero_type.json", HeroTypeListBean.class).getData();
    }

    public static List<HeroInfoBean> getHeroList() {
        return read("hero_list.json", HeroInfoListBean.class).getData();
    }

    /**
     * 未知id返回null
     */
    public static HeroInfoBean getHeroInfo(String id) {
        for (HeroInfoBean bean : getHeroList()) {
            // The id must not be null, since equals is called on it; the first match in file order
            // is returned.
            if (id.equals(bean.getId())) {
                return bean;
            }
        }
        return null;
    }

    public static List<HeroSkillBean> getHeroSkills(String heroId) {
        // A fresh list is built, so a hero with no skills gets an empty list rather than null.
        List<HeroSkillBean> skills = new ArrayList<HeroSkillBean>();
        for (HeroSkillBean bean : read("hero_skill.json", HeroSkillListBean.class).getData()) {
            if (heroId.equals(bean.getHero_id())) {
                skills.add(bean);
            }
        }
        return skills;
    }

    public static List<EquipTypeBean> getEquipTypes() {
        return read("equip_type.json", EquipTypeListBean.class).getData();
    }

    public static List<EquipInfoBean> getEquipList() {
        return read("equip_list.json", EquipInfoListBean.class).getData();
    }

    /**
     * 未知id返回null
     */
    public static EquipInfoBean getEquipById(String id) {
        for (EquipInfoBean bean : getEquipList()) {
            if (id.equals(bean.getId())) {
                return bean;
            }
        }
        return null;
    }

    private static <T> T read(String fileName, Class<T> type) {
        try (Reader reader = new InputStreamReader(context.getAssets().open("data/" + fileName), "UTF-8")) {
            return new Gson().fromJson(reader, type);
        } catch (IOException e) {
            // A missing or unreadable file becomes an unchecked exception naming the path, e.g.
            // cannot read data/hero_list.json.
            throw new IllegalStateException("cannot read data/" + fileName, e);
        }
    }
}
