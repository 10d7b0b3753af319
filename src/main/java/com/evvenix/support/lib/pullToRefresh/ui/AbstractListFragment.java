/*
 * Base for list screens that builds a PullToRefreshBase in code, with a spinner as the loading
 * view and a tap-to-retry text view. It wires pull refresh to loadNewMsg(), reaching the last row
 * to loadOldMsg(), and row taps to listViewItemClick(). initTitle() receives the widget before it
 * becomes the fragment's view. The widget starts with pulling and paging off, and they stay off
 * until setMode() and setHasMoreData(), or a refresh, are called.
 */
package com.evvenix.support.lib.pullToRefresh.ui;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.evvenix.bean.ListBean;
import com.evvenix.qmcs.R;
import com.evvenix.support.lib.pullToRefresh.PullToRefreshBase;
import com.evvenix.ui.BaseFragment;

/**
 * 功能描述：下拉刷新列表页的基类。下拉调用loadNewMsg()，滑到最后一行调用loadOldMsg()，点击一行调用listViewItemClick()。
 */
public abstract class AbstractListFragment extends BaseFragment {
    protected PullToRefreshBase mPullRefreshListView;
    protected View mLoadingView;
    protected View mRetryView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mPullRefreshListView = new PullToRefreshBase(getActivity());
        // The loading and retry views are not in the layout yet; PullToRefreshBase adds them the
        // first time showLoadingView or showRetryView shows them.
        mLoadingView = new ProgressBar(getActivity());
        TextView retry = new TextView(getActivity());
        retry.setGravity(Gravity.CENTER);
        retry.setText(R.string.list_retry);
        mRetryView = retry;
        mPullRefreshListView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadNewMsg();
            }
        });
        mPullRefreshListView.setOnLastItemVisibleListener(new PullToRefreshBase.OnLastItemVisibleListener() {
            @Override
            public void onLastItemVisible() {
                loadOldMsg();
            }
        });
        getListView().setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Clicks pass through unchanged; the paging footer was added as not selectable, so
                // only data rows arrive here.
                listViewItemClick(parent, view, position, id);
            }
        });
        initTitle(mPullRefreshListView);
        return mPullRefreshListView;
    }

    protected ListView getListView() {
        return mPullRefreshListView.getRefreshableView();
    }

    protected abstract void buildListAdapter();

    protected abstract void initTitle(View view);

    protected abstract void loadNewMsg();

    protected abstract void loadOldMsg();

    protected abstract void listViewItemClick(AdapterView l, View v, int position, long id);

    public abstract ListBean getList();
}
