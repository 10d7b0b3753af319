/*
 * Builds the hero-type tabs. loadTabData takes the repository's type list and puts an "all" entry
 * first. Each tab then gets a HeroTypeFragment whose argument is that type's id. getTabCount,
 * updateTabTitles and createFragments all index heroTypes in the same order, so tab i shows type i
 * and holds page i.
 */
package com.evvenix.qmcs.ui.game.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evvenix.qmcs.HeroRepository;
import com.evvenix.qmcs.bean.HeroTypeBean;

import java.util.ArrayList;
import java.util.List;

public class HeroTabFragment extends ScrollTabFragment {

	private List<HeroTypeBean> heroTypes;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return super.onCreateView(inflater, container,
				savedInstanceState);
	}

	@Override
	public void loadTabData() {
		this.heroTypes = HeroRepository.getHeroTypes();
		HeroTypeBean bean = new HeroTypeBean();
		bean.setId("all");
		bean.setType("全部");
		// The "all" id is the value HeroTypeFragment treats as "show every hero".
		this.heroTypes.add(0, bean);
	}

	@Override
	public int getTabCount() {
		return this.heroTypes.size();
	}

	@Override
	public void updateTabTitles() {
		// tabViews was sized from getTabCount, so index i stays within heroTypes.
		for (int i = 0; i < this.tabViews.size(); ++i) {
			this.tabViews.get(i).setText(this.heroTypes.get(i).getType());
		}
	}

	@Override
	public ArrayList<Fragment> createFragments() {
		ArrayList<Fragment> fragments = new ArrayList<Fragment>(
				this.heroTypes.size());
		Fragment fragment;
		for (int i = 0; i < this.heroTypes.size(); ++i) {
			fragment = new HeroTypeFragment();
			Bundle b = new Bundle();
			b.putString("VIEWTEMPLET_PARAM_ID", this.heroTypes.get(i)
					.getId());
			fragment.setArguments(b);
			fragments.add(fragment);
		}
		return fragments;
	}

}
