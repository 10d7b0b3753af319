/*
 * Shows one equipment's details: onCreate sets the layout and titled action bar, then puts an
 * EquipInfoFragment into the container and hands it the launching Intent's extras, from which it
 * reads VIEWTEMPLET_PARAM_ID. The home button returns through ActivityUtils.goBack.
 */
package com.evvenix.qmcs.ui.game.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.MenuItem;

import com.evvenix.qmcs.R;
import com.evvenix.qmcs.ui.game.fragment.EquipInfoFragment;
import com.evvenix.support.component.util.ActivityUtils;
import com.evvenix.ui.BaseActivity;

/**
 * 功能描述：装备详情界面
 */
public class EquipInfoActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_equip_info);
        setActionBar();
        getSupportActionBar().setTitle(getResources().getString(R.string.equip_info_title));
        setupFragments();
    }

    private void setupFragments() {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        EquipInfoFragment fragment = new EquipInfoFragment();
        Intent intent = getIntent();
        if (intent != null) {
            // Extras may be null; the fragment then has no arguments and shows an empty header
            // with both equipment sections hidden.
            fragment.setArguments(intent.getExtras());
        }
        // replace removes any fragment already in the container, so only one detail fragment is
        // shown.
        transaction.replace(R.id.equip_info_container, fragment);
        transaction.show(fragment);
        transaction.commit();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
        case android.R.id.home:
            ActivityUtils.goBack(this);
            return true;
        default:
            return super.onOptionsItemSelected(item);
        }
    }
}
