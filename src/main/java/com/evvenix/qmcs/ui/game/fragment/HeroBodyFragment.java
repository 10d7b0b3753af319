/*
 * Builds the hero detail pages as tabs: titles come from the hero_info_pager_tab string array, and
 * createFragments makes five pages that all share the arguments this fragment received.
 */
package com.evvenix.qmcs.ui.game.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.evvenix.qmcs.R;

import java.util.ArrayList;

/**
 * 功能描述：英雄详情分页
 */
public class HeroBodyFragment extends ScrollTabFragment {
    private String[] tabTitles;

    @Override
    public void loadTabData() {
        tabTitles = activity.getResources().getStringArray(R.array.hero_info_pager_tab);
    }

    @Override
    public int getTabCount() {
        return tabTitles == null ? 0 : tabTitles.length;
    }

    @Override
    public void updateTabTitles() {
        if (tabTitles != null) {
            for (int i = 0; i < tabTitles.length; i++) {
                // Runs over the title array's length and indexes tabViews with the same position.
                tabViews.get(i).setText(tabTitles[i]);
            }
        }
    }

    @Override
    public ArrayList<Fragment> createFragments() {
        Bundle args = getArguments();
        Fragment introFrag = new HeroIntroduceFragment();
        Fragment skillFrag = new HeroSkillFragment();
        Fragment equipFrag = new HeroEquipFragment();
        Fragment tricksFrag = new HeroTricksFragment();
        Fragment strategyFrag = new HeroStrategyFragment();
        introFrag.setArguments(args);
        tricksFrag.setArguments(args);
        skillFrag.setArguments(args);
        equipFrag.setArguments(args);
        strategyFrag.setArguments(args);
        // Page order is intro, skill, equipment, tricks, strategy, not the order setArguments ran
        // in; since tab i shows title i, the array must list titles in this order.
        ArrayList<Fragment> fragments = new ArrayList<Fragment>(5);
        fragments.add(introFrag);
        fragments.add(skillFrag);
        fragments.add(equipFrag);
        fragments.add(tricksFrag);
        fragments.add(strategyFrag);
        return fragments;
    }
}
