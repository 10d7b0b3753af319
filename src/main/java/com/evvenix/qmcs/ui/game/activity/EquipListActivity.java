/*
 * Shows the equipment catalogue: onCreate sets the layout and titled action bar, then places a
 * single EquipTabFragment, which builds one tab per equipment type. The home button returns
 * through ActivityUtils.goBack and other menu items go to the base class.
 */
package com.evvenix.qmcs.ui.game.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.MenuItem;

import com.evvenix.qmcs.R;
import com.evvenix.qmcs.ui.game.fragment.EquipTabFragment;
import com.evvenix.support.component.util.ActivityUtils;
import com.evvenix.ui.BaseActivity;

/**
 * 功能描述：装备大全界面
 */
public class EquipListActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_equip_list);
        setActionBar();
        getSupportActionBar().setTitle(getResources().getString(R.string.equip_list_title));
        setupFragments();
    }

    private void setupFragments() {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        // No arguments are passed; the tab fragment reads its types from HeroRepository in
        // loadTabData.
        transaction.replace(R.id.equip_fragment_container, new EquipTabFragment());
        transaction.commit();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
        case android.R.id.home:
            // Returning true marks the home press as handled, so it is not passed on to the base
            // class.
            ActivityUtils.goBack(this);
            return true;
        default:
            return super.onOptionsItemSelected(item);
        }
    }
}
