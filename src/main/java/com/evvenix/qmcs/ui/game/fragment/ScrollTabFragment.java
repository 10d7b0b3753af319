/*
 * Base for a row of text tabs above a ViewPager, with the two kept in sync. In onCreate the
 * subclass loads its data through loadTabData, and getTabCount is read once into tabCount.
 * onViewCreated builds the tabs, asks the subclass for titles, hooks the page listener, then gets
 * one page per tab from createFragments and attaches them. A tab click moves the pager and a swipe
 * updates the tabs; in both cases only the current index stays selected.
 */
package com.evvenix.qmcs.ui.game.fragment;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evvenix.custom.widget.FragmentListPagerAdapter;
import com.evvenix.qmcs.R;
import com.evvenix.support.component.util.ScreenUtils;
import com.evvenix.ui.BaseFragment;

import java.util.ArrayList;

public abstract class ScrollTabFragment extends BaseFragment {
	
	protected LinearLayout tabLayout;
	protected ViewPager viewPager;
	protected ArrayList<TextView> tabViews;
	protected FragmentActivity activity;
	private ViewPager.OnPageChangeListener pageChangeListener;
	private ArrayList<Fragment> pageFragments;
	private int tabCount;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.activity = this.getActivity();
		this.loadTabData();
		// Read once, after loadTabData, so later changes to subclass data do not change the tab
		// count.
		this.tabCount = this.getTabCount();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View content = inflater.inflate(R.layout.fragment_scoll_tab, container, false);
		this.findViews(content);
		return content;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Tabs must exist before updateTabTitles writes text into tabViews.
		this.setupTabs();
		this.updateTabTitles();
		this.createPageListener();
		this.bindPageListener();
		this.pageFragments = this.createFragments();
		this.setupViewPager();
	}
	
	private void setupTabs() {
		// With zero tabs or no tab layout, no tabs are built and tabViews stays unset.
		if (tabCount == 0 || tabLayout == null) return ;
		this.tabViews = new ArrayList<TextView>(tabCount);
		final ColorStateList textColor = getResources().getColorStateList(R.color.top_tab_text);
        // Drops any children the inflated layout already has before the tabs are added.
        this.tabLayout.removeAllViews();
		TextView tab;
		for (int j = 0; j < this.tabCount; j++) {
            tab = new TextView(this.activity);
            if (j == 0) {
            	tab.setSelected(true);
            } else {
            	tab.setSelected(false);
            }
            tab.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15.0f);
            tab.setTextColor(textColor);
            // The tag carries the tab's index, which the click handler reads back to pick the
            // page.
            tab.setTag(j);
            // Each tab gets screen width divided by tab count, plus weight 1, e.g. 1080 px with 4
            // tabs gives 270 px each.
            tab.setLayoutParams(new LinearLayout.LayoutParams(this.getTabWidth(), LinearLayout.LayoutParams.MATCH_PARENT, 1.0f));
            tab.setGravity(Gravity.CENTER);
            tab.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    final int page = ((Integer) view.getTag()).intValue();
                    ScrollTabFragment.this.viewPager.setCurrentItem(page);
                    for (int i = 0; i < tabCount; ++i) {
                        if (i == page) {
                            tabViews.get(i).setSelected(true);
                        } else {
                            tabViews.get(i).setSelected(false);
                        }
                    }
                }
            });
            this.tabLayout.addView(tab);
            this.tabViews.add(tab);
            // 12dp high divider between two tabs
            if (j != this.tabCount - 1) {
                ImageView v = new ImageView(this.activity);
                // One pixel wide; the height scales 12 by the density, e.g. density 3 gives 36 px.
                v.setLayoutParams(new LinearLayout.LayoutParams(1, (int) (ScreenUtils.getDensity(this.activity) * 12.0f)));
                v.setBackgroundColor(this.getResources().getColor(R.color.t_1));
                this.tabLayout.addView(v);
            }
        }
	}
	
	private int getTabWidth() {
		// Guards the division below against zero tabs.
		if (this.tabCount == 0) return 0;
		DisplayMetrics metric = new DisplayMetrics();
		this.activity.getWindowManager().getDefaultDisplay().getMetrics(metric);
		return metric.widthPixels / this.tabCount;
	}

	private void setupViewPager() {
		if (this.viewPager == null || this.pageFragments == null) return;
		// The child fragment manager keeps the pages owned by this fragment.
		FragmentListPagerAdapter adapter = new FragmentListPagerAdapter(this.getChildFragmentManager(), this.pageFragments);
		this.viewPager.setAdapter(adapter);
		// Keeps one page on each side of the current one alive.
		this.viewPager.setOffscreenPageLimit(1);
	}
	
	private void createPageListener() {
		this.pageChangeListener = new ViewPager.OnPageChangeListener() {
	        @Override
	        public void onPageSelected(int position) {
	            // Mirrors the tab click handler so swiping and tapping leave the same single tab
	            // selected.
	            for (int i = 0; i < tabCount; ++i) {
	                if (i == position) {
	                    tabViews.get(i).setSelected(true);
	                } else {
	                    tabViews.get(i).setSelected(false);
	                }
	            }
	        }
	        @Override
	        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}
	        @Override
	        public void onPageScrollStateChanged(int state) {}
		};
	}
	
	private void bindPageListener() {
		if (this.viewPager != null) 
			this.viewPager.setOnPageChangeListener(this.pageChangeListener);
	}
	
	private void findViews(View view) {
		this.tabLayout = (LinearLayout) view.findViewById(R.id.tab_layout);
		this.viewPager = (ViewPager) view.findViewById(R.id.tab_viewpager);
	}
	
	/**
	 * Subclass hooks: loadTabData runs in onCreate before getTabCount, updateTabTitles after the
	 * tabs exist, and createFragments should return one page per tab in tab order.
	 */
	public abstract void loadTabData();
	public abstract int getTabCount();	
	public abstract void updateTabTitles();
	public abstract ArrayList<Fragment> createFragments();
	
}
