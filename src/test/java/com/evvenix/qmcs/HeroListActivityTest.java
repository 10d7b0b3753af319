package com.evvenix.qmcs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evvenix.qmcs.ui.game.activity.HeroInfoActivity;
import com.evvenix.qmcs.ui.game.activity.HeroListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;

@RunWith(RobolectricTestRunner.class)
public class HeroListActivityTest {

    private HeroListActivity start() {
        ActivityController<HeroListActivity> controller = Robolectric.buildActivity(HeroListActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    private static GridView currentGrid(ViewPager pager) {
        return (GridView) ((FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem()).getView();
    }

    @Test
    public void tabsFilterHeroesByTypeAndTappingOneOpensItsDetail() {
        HeroListActivity activity = start();
        assertEquals("英雄列表", activity.getSupportActionBar().getTitle());
        LinearLayout tabs = activity.findViewById(R.id.tab_layout);
        ViewPager pager = activity.findViewById(R.id.tab_viewpager);
        // "全部" and three types, with a divider between two tabs
        assertEquals(7, tabs.getChildCount());
        TextView all = (TextView) tabs.getChildAt(0);
        assertEquals("全部", all.getText().toString());
        assertTrue(all.isSelected());
        assertEquals(6, currentGrid(pager).getCount());

        TextView mage = (TextView) tabs.getChildAt(4);
        assertEquals("法师", mage.getText().toString());
        mage.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, pager.getCurrentItem());
        assertTrue(mage.isSelected());
        assertFalse(all.isSelected());
        GridView grid = currentGrid(pager);
        assertEquals(2, grid.getCount());
        assertEquals("霜语", HeroInfoActivityTest.text(grid.getChildAt(0), R.id.type_grid_item_name));

        // a swipe moves the selection with it
        pager.setCurrentItem(3);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(((TextView) tabs.getChildAt(6)).isSelected());
        assertFalse(mage.isSelected());
        grid = currentGrid(pager);
        grid.performItemClick(grid.getChildAt(1), 1, 1);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(HeroInfoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("6", next.getStringExtra("VIEWTEMPLET_PARAM_ID"));
    }

    @Test
    public void secondOpeningShowsOneAllTabAndUpGoesBack() {
        start();
        HeroListActivity activity = start();
        LinearLayout tabs = activity.findViewById(R.id.tab_layout);
        assertEquals(7, tabs.getChildCount());
        assertEquals("战士", ((TextView) tabs.getChildAt(2)).getText().toString());

        activity.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertTrue(activity.isFinishing());
    }
}
