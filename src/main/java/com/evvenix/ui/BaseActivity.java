package com.evvenix.ui;

import android.support.v7.app.AppCompatActivity;

/**
 * 功能描述：界面基类
 */
public class BaseActivity extends AppCompatActivity {

    /**
     * Shows the action bar's up button; subclasses handle it as android.R.id.home.
     */
    protected void setActionBar() {
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }
}
