/*
 * Shows the usage and counter tips of one hero, looked up in onCreate by the id argument and
 * written into two text views when the layout is inflated.
 */
package com.evvenix.qmcs.ui.game.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evvenix.qmcs.R;
import com.evvenix.qmcs.HeroRepository;
import com.evvenix.qmcs.bean.HeroInfoBean;
import com.evvenix.ui.BaseFragment;

public class HeroTricksFragment extends BaseFragment {

	private HeroInfoBean heroInfo;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.loadHeroInfo();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View content = inflater.inflate(R.layout.fragment_hero_tricks, container, false);
		this.bindTips(content);
		return content;
	}

	private void bindTips(View content) {
		// With no id or no matching hero, heroInfo is null and the text views keep whatever the
		// layout gives them.
		if (this.heroInfo != null) {
			TextView tipsUseView = (TextView) content.findViewById(R.id.hero_tricks_use);
			TextView tipsAgainstView = (TextView) content.findViewById(R.id.hero_tricks_against);
			tipsUseView.setText(this.heroInfo.getUse_tips());
			tipsAgainstView.setText(this.heroInfo.getAgainst_tips());
		}
	}
	
	private void loadHeroInfo() {
		Bundle b = this.getArguments();
		if (b != null) {
			String heroId = b.getString("VIEWTEMPLET_PARAM_ID");
			// A missing or empty id skips the repository lookup entirely.
			if (!TextUtils.isEmpty(heroId)) {
				this.heroInfo = HeroRepository.getHeroInfo(heroId);
			}
		}
	}
	
}
