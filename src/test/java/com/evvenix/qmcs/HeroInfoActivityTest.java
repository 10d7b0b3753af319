package com.evvenix.qmcs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.evvenix.qmcs.ui.game.activity.EquipInfoActivity;
import com.evvenix.qmcs.ui.game.activity.HeroInfoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;

@RunWith(RobolectricTestRunner.class)
public class HeroInfoActivityTest {

    /** Starts a detail screen for the hero or equipment {@code id}. */
    static <T extends Activity> ActivityController<T> build(Class<T> type, String id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type);
        intent.putExtra("VIEWTEMPLET_PARAM_ID", id);
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    static HeroInfoActivity start(String heroId) {
        return build(HeroInfoActivity.class, heroId).get();
    }

    /** Selects tab {@code index} and returns its page. */
    static View page(HeroInfoActivity activity, int index) {
        ViewPager pager = activity.findViewById(R.id.tab_viewpager);
        pager.setCurrentItem(index);
        shadowOf(Looper.getMainLooper()).idle();
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(index).getView();
    }

    private static boolean lit(View header, int starId) {
        ImageView star = header.findViewById(starId);
        return shadowOf(star.getDrawable()).getCreatedFromResId() == R.drawable.hero_star_on;
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void headerAndIntroduceShowTheHero() {
        HeroInfoActivity activity = start("3");
        assertEquals("英雄详情", activity.getSupportActionBar().getTitle());
        View header = activity.findViewById(R.id.hero_info_header_container);
        assertEquals("疾风", text(header, R.id.hero_name));
        assertEquals("射手", text(header, R.id.hero_type));
        assertTrue(lit(header, R.id.hero_star3));
        assertEquals(false, lit(header, R.id.hero_star4));

        View intro = page(activity, 0);
        assertEquals(4, ((ProgressBar) intro.findViewById(R.id.hero_life_bar)).getProgress());
        assertEquals(9, ((ProgressBar) intro.findViewById(R.id.hero_attack_bar)).getProgress());
        assertEquals(1, ((ProgressBar) intro.findViewById(R.id.hero_magic_bar)).getProgress());
        assertEquals(6, ((ProgressBar) intro.findViewById(R.id.hero_operation_bar)).getProgress());
        assertEquals("疾风出身山野，少年时便随师父游历四方。\n后来回到故乡，守护一方百姓。",
                text(intro, R.id.hero_history));

        activity.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void starLevelLightsThatManyStars() {
        View five = start("1").findViewById(R.id.hero_info_header_container);
        assertTrue(lit(five, R.id.hero_star1) && lit(five, R.id.hero_star5));
        View one = start("5").findViewById(R.id.hero_info_header_container);
        assertTrue(lit(one, R.id.hero_star1));
        assertEquals(false, lit(one, R.id.hero_star2));
    }

    @Test
    public void equipRowsOpenTheEquipmentAndTricksShowTips() {
        HeroInfoActivity activity = start("1");
        View equip = page(activity, 2);
        LinearLayout low = equip.findViewById(R.id.equip_low_layout);
        LinearLayout center = equip.findViewById(R.id.equip_center_layout);
        LinearLayout late = equip.findViewById(R.id.equip_late_layout);
        assertEquals(2, low.getChildCount());
        assertEquals("15", center.getChildAt(1).getTag());
        assertEquals("16", late.getChildAt(0).getTag());
        assertEquals("铁山前期需要基础属性，中后期补足核心装备。", text(equip, R.id.hero_equip_reason));
        center.getChildAt(1).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(EquipInfoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("15", next.getStringExtra("VIEWTEMPLET_PARAM_ID"));

        View tricks = page(activity, 3);
        assertEquals("前排冲锋，开团后拉住敌方后排的火力。", text(tricks, R.id.hero_tricks_use));
        assertEquals("在他冲锋前拉开距离，用减速拖住他。", text(tricks, R.id.hero_tricks_against));
    }

    @Test
    public void unknownHeroLeavesLayoutDefaults() {
        HeroInfoActivity activity = start("999");
        View header = activity.findViewById(R.id.hero_info_header_container);
        assertEquals("", text(header, R.id.hero_name));
        assertEquals(false, lit(header, R.id.hero_star1));
        assertEquals(0, ((ProgressBar) page(activity, 0).findViewById(R.id.hero_life_bar)).getProgress());
        assertEquals(0, ((LinearLayout) page(activity, 2).findViewById(R.id.equip_low_layout)).getChildCount());
        assertEquals("", text(page(activity, 3), R.id.hero_tricks_use));
    }

    @Test
    public void recreatedDetailShowsTheHeroPages() {
        ActivityController<HeroInfoActivity> controller = build(HeroInfoActivity.class, "3").recreate();
        shadowOf(Looper.getMainLooper()).idle();
        View pager = controller.get().findViewById(R.id.tab_viewpager);
        assertEquals("疾风出身山野，少年时便随师父游历四方。\n后来回到故乡，守护一方百姓。",
                text(pager, R.id.hero_history));
    }
}
