/*
 * Shows one hero's details as two stacked fragments: a HeroHeaderFragment in the header container
 * and a HeroBodyFragment of tabbed pages in the pager container. Both receive the launching
 * Intent's extras as arguments, so the hero chosen by the caller reaches every page. The home
 * button returns through ActivityUtils.goBack.
 */
package com.evvenix.qmcs.ui.game.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.MenuItem;

import com.evvenix.qmcs.R;
import com.evvenix.qmcs.ui.game.fragment.HeroBodyFragment;
import com.evvenix.qmcs.ui.game.fragment.HeroHeaderFragment;
import com.evvenix.support.component.util.ActivityUtils;
import com.evvenix.ui.BaseActivity;

/**
 * 功能描述：英雄详情界面
 */
public class HeroInfoActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hero_info);
        setActionBar();
        getSupportActionBar().setTitle(getResources().getString(R.string.hero_info_title));
        setupFragments();
    }

    private void setupFragments() {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        HeroHeaderFragment headerFragment = new HeroHeaderFragment();
        HeroBodyFragment pagerFragment = new HeroBodyFragment();
        Intent intent = getIntent();
        if (intent != null) {
            // The same Bundle instance goes to both fragments, and HeroBodyFragment passes it on
            // to each of its five pages.
            Bundle args = intent.getExtras();
            headerFragment.setArguments(args);
            pagerFragment.setArguments(args);
        }
        transaction.replace(R.id.hero_info_header_container, headerFragment);
        transaction.replace(R.id.hero_info_pager_container, pagerFragment);
        // One commit applies both replaces together, so neither container is filled without the
        // other.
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
