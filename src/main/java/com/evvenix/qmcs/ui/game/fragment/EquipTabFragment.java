/*
 * Builds the equipment catalogue tabs from the type list in HeroRepository: loadTabData fetches
 * the types, and the tab count, titles and one EquipTypeFragment per tab all come from that same
 * list by position.
 */
package com.evvenix.qmcs.ui.game.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.evvenix.qmcs.HeroRepository;
import com.evvenix.qmcs.bean.EquipTypeBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能描述：装备分类标签页
 */
public class EquipTabFragment extends ScrollTabFragment {
    private List<EquipTypeBean> equipTypes;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void loadTabData() {
        equipTypes = HeroRepository.getEquipTypes();
    }

    @Override
    public int getTabCount() {
        // Zero tabs when the types have not been loaded or the repository returned null.
        return equipTypes == null ? 0 : equipTypes.size();
    }

    @Override
    public void updateTabTitles() {
        if (tabViews != null && equipTypes != null) {
            for (int i = 0; i < tabViews.size(); i++) {
                tabViews.get(i).setText(equipTypes.get(i).getType());
            }
        }
    }

    @Override
    public ArrayList<Fragment> createFragments() {
        // Stays null when no types are loaded.
        ArrayList<Fragment> fragments = null;
        if (equipTypes != null) {
            fragments = new ArrayList<Fragment>(equipTypes.size());
            Fragment fragment = null;
            Bundle bundle = null;
            for (int i = 0; i < equipTypes.size(); i++) {
                fragment = new EquipTypeFragment();
                bundle = new Bundle();
                // Each page receives its type id under VIEWTEMPLET_PARAM_ID, which
                // EquipTypeFragment matches against each record's equip_type.
                bundle.putString("VIEWTEMPLET_PARAM_ID", equipTypes.get(i).getId());
                fragment.setArguments(bundle);
                fragments.add(fragment);
            }
        }
        return fragments;
    }
}
