package com.evvenix.qmcs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static com.evvenix.qmcs.HeroInfoActivityTest.build;
import static com.evvenix.qmcs.HeroInfoActivityTest.text;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evvenix.qmcs.ui.game.activity.EquipInfoActivity;
import com.evvenix.qmcs.ui.game.activity.EquipListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;

@RunWith(RobolectricTestRunner.class)
public class EquipActivityTest {

    private static EquipInfoActivity open(String equipId) {
        return build(EquipInfoActivity.class, equipId).get();
    }

    @Test
    public void typeTabsListEquipmentAndTappingOneOpensIt() {
        EquipListActivity activity = Robolectric.buildActivity(EquipListActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("装备大全", activity.getSupportActionBar().getTitle());
        LinearLayout tabs = activity.findViewById(R.id.tab_layout);
        assertEquals("攻击", ((TextView) tabs.getChildAt(0)).getText().toString());
        tabs.getChildAt(2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ViewPager pager = activity.findViewById(R.id.tab_viewpager);
        GridView grid = (GridView) ((FragmentPagerAdapter) pager.getAdapter()).getItem(1).getView();
        assertEquals(3, grid.getCount());
        assertEquals("链甲", text(grid.getChildAt(1), R.id.type_grid_item_name));
        grid.performItemClick(grid.getChildAt(1), 1, 1);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(EquipInfoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("15", next.getStringExtra("VIEWTEMPLET_PARAM_ID"));

        activity.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void detailShowsBothRowsAndOpensOneInPlace() {
        EquipInfoActivity activity = open("13");
        assertEquals("装备详情", activity.getSupportActionBar().getTitle());
        View root = activity.findViewById(R.id.equip_info_container);
        assertEquals("长刃", text(root, R.id.equip_info_name));
        assertEquals("900", text(root, R.id.equip_info_gold));
        assertEquals("+45 属性\n长刃是常见的装备。", text(root, R.id.equip_info_desc));
        assertNotNull(((ImageView) root.findViewById(R.id.equip_info_img)).getDrawable());
        LinearLayout basic = root.findViewById(R.id.equip_info_basic);
        LinearLayout high = root.findViewById(R.id.equip_info_high);
        assertEquals(1, basic.getChildCount());
        assertEquals("短剑", text(basic.getChildAt(0), R.id.equip_info_item_name));
        assertEquals("王者之刃", text(high.getChildAt(0), R.id.equip_info_item_name));

        high.getChildAt(0).performClick();
        assertTrue(activity.isFinishing());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals("16", next.getStringExtra("VIEWTEMPLET_PARAM_ID"));
        root = open("16").findViewById(R.id.equip_info_container);
        assertEquals(2, ((LinearLayout) root.findViewById(R.id.equip_info_basic)).getChildCount());
        assertEquals(View.GONE, root.findViewById(R.id.equip_high_layout).getVisibility());

        activity.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void equipmentWithoutChainsOrUnknownHidesBothRows() {
        View root = open("18").findViewById(R.id.equip_info_container);
        assertEquals("法杖", text(root, R.id.equip_info_name));
        assertEquals(View.GONE, root.findViewById(R.id.equip_basic_layout).getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.equip_high_layout).getVisibility());
        root = open("99").findViewById(R.id.equip_info_container);
        assertEquals("", text(root, R.id.equip_info_name));
        assertEquals(View.GONE, root.findViewById(R.id.equip_basic_layout).getVisibility());
    }

    @Test
    public void recreatedDetailShowsOneEquipment() {
        ActivityController<EquipInfoActivity> controller = build(EquipInfoActivity.class, "13").recreate();
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup root = controller.get().findViewById(R.id.equip_info_container);
        assertEquals(1, root.getChildCount());
        assertEquals("长刃", text(root, R.id.equip_info_name));
    }
}
