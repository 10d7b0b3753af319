/*
 * Shows a grid of heroes filtered by the type id argument; tapping a cell opens HeroInfoActivity
 * for that hero. onCreate builds heroList before any view exists. onCreateView then creates the
 * click listener and binds both the adapter and the listener to the grid.
 */
package com.evvenix.qmcs.ui.game.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import com.evvenix.qmcs.R;
import com.evvenix.qmcs.adapter.HeroTypeAdapter;
import com.evvenix.qmcs.HeroRepository;
import com.evvenix.qmcs.bean.HeroInfoBean;
import com.evvenix.qmcs.ui.game.activity.HeroInfoActivity;
import com.evvenix.support.component.util.ActivityUtils;
import com.evvenix.ui.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class HeroTypeFragment extends BaseFragment {

	private GridView gridView;
	private HeroTypeAdapter typeAdapter;
	private AdapterView.OnItemClickListener itemClickListener;
	
	private List<HeroInfoBean> heroList;
	private Activity activity;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Cached so the click listener and adapter can use the activity without calling
		// getActivity again.
		this.activity = this.getActivity();
		this.loadHeroList();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View content = inflater.inflate(R.layout.fragment_hero_type, container, false);		
		// The listener must exist before bindGrid attaches it, or the grid gets a null listener.
		this.createItemListener();
		this.bindGrid(content);
		return content;
	}

	private void bindGrid(View content) {
		this.gridView = (GridView) content.findViewById(R.id.fragment_hero_grid);
		this.typeAdapter = new HeroTypeAdapter(this.activity, this.heroList);
		this.gridView.setAdapter(this.typeAdapter);
		this.gridView.setOnItemClickListener(this.itemClickListener);
	}
	
	private void createItemListener() {
		this.itemClickListener = new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view , int position, long id) {
				Intent intent = new Intent(activity, HeroInfoActivity.class);
				// The position indexes heroList, the same list the adapter was built from.
				intent.putExtra("VIEWTEMPLET_PARAM_ID", heroList.get(position).getId());
				ActivityUtils.startActivity(activity, intent);
			}
		};
	}

	private void loadHeroList() {
		// Starting with an empty list means a missing argument, an empty id, "0" or a null
		// repository list all give an empty grid.
		this.heroList = new ArrayList<HeroInfoBean>();
        Bundle b = this.getArguments();
        if (b != null) {
        	String heroType = b.getString("VIEWTEMPLET_PARAM_ID");
        	if (!TextUtils.isEmpty(heroType) && !"0".equals(heroType)) {
        		List<HeroInfoBean> heroInfoList = HeroRepository.getHeroList();
        		if (heroInfoList != null) {
        			// "all" takes the repository list as-is. Any other id keeps heroes whose
        			// herotype equals it, e.g. "3" keeps only type-"3" heroes.
        			if (heroType.equals("all")) {
        				this.heroList = heroInfoList;
        			} else {
        				for (HeroInfoBean item : heroInfoList) {
                			if (heroType.equals(item.getHerotype())) {
                				this.heroList.add(item);
                			}
                		}
        			}
        		}
        	}
        }
	}

}
