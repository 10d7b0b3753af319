package com.evvenix.ui;

import android.support.v4.app.Fragment;

/**
 * 功能描述：Fragment基类
 */
public class BaseFragment extends Fragment {
}
