/*
 * Swipe-to-refresh container around a frame that holds the list and, once each is shown, the
 * loading, retry and empty views. show() hides every child of that frame and reveals one, handing
 * the empty view to the ListView so the list swaps itself for it when the adapter is empty.
 * onScroll signals for the next page when the last row is reached, gated by hasMore and
 * loadingMore. Both start false, so paging stays off until setHasMoreData() or a pull refresh.
 * Pulling stays off until setMode(PULL_FROM_START).
 */
package com.evvenix.support.lib.pullToRefresh;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.ProgressBar;

/**
 * 功能描述：下拉刷新、滑到底部加载下一页的列表。列表、加载视图、重试视图和空视图同一时间只显示一个。
 */
public class PullToRefreshBase extends SwipeRefreshLayout {

    public enum Mode {
        PULL_FROM_START
    }

    public interface OnLastItemVisibleListener {
        void onLastItemVisible();
    }

    private FrameLayout content;
    private ListView listView;
    private FrameLayout footer;
    private View emptyView;
    private OnLastItemVisibleListener lastItemVisibleListener;
    private boolean loadingMore;
    private boolean hasMore;

    public PullToRefreshBase(Context context) {
        super(context);
        content = new FrameLayout(context);
        listView = new ListView(context);
        footer = new FrameLayout(context);
        footer.addView(new ProgressBar(context));
        footer.getChildAt(0).setVisibility(View.GONE);
        // The footer holds a spinner shown while the next page loads; it is not selectable, and it
        // counts toward totalItemCount in onScroll.
        listView.addFooterView(footer, null, false);
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Fires when the last row, including the footer, is on screen and rows exist
                // besides the footer. E.g. 20 rows plus the footer make 21, so with the first
                // visible at 12 and 9 visible it triggers; an empty list never does. Calling
                // showLoadingMore() in response stops repeat triggers while the page loads.
                if (hasMore && !loadingMore && totalItemCount > listView.getFooterViewsCount()
                        && firstVisibleItem + visibleItemCount >= totalItemCount && lastItemVisibleListener != null) {
                    lastItemVisibleListener.onLastItemVisible();
                }
            }
        });
        content.addView(listView);
        addView(content);
        setOnChildScrollUpCallback(new OnChildScrollUpCallback() {
            @Override
            public boolean canChildScrollUp(SwipeRefreshLayout parent, View child) {
                // SwipeRefreshLayout's own check would test the frame, which does not scroll. The
                // list is checked instead, so a pull refreshes only when the list is at its top.
                return listView.canScrollVertically(-1);
            }
        });
        setEnabled(false);
    }

    public ListView getRefreshableView() {
        return listView;
    }

    public void setOnLastItemVisibleListener(OnLastItemVisibleListener listener) {
        this.lastItemVisibleListener = listener;
    }

    /**
     * 下拉开始刷新时，后面的页可以重新加载
     */
    @Override
    public void setOnRefreshListener(final OnRefreshListener listener) {
        super.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Turns paging back on before the caller reloads the first page.
                hasMore = true;
                listener.onRefresh();
            }
        });
    }

    /**
     * 结束刷新和加载，显示列表
     */
    public void onRefreshComplete() {
        setRefreshing(false);
        setLoadingMore(false);
        show(listView);
    }

    /**
     * 设置列表为空时显示的视图
     */
    public void setEmptyView(View empty) {
        if (emptyView != null) {
            content.removeView(emptyView);
        }
        emptyView = empty;
        content.addView(empty);
        show(listView);
    }

    public void setMode(Mode mode) {
        setEnabled(mode == Mode.PULL_FROM_START);
    }

    /**
     * 显示加载视图
     */
    public void showLoadingView(View loading, String lastSort) {
        show(loading);
    }

    /**
     * 显示重试视图；点击时lastSort为"0"重新加载第一页，否则重新加载下一页
     */
    public void showRetryView(View retry, final RequestRetryListener listener, final String lastSort) {
        show(retry);
        retry.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A lastSort of "0" means the first page failed, so retry reloads from the start.
                if ("0".equals(lastSort)) {
                    listener.onRequestRetry();
                } else {
                    listener.onRequestLoadMoreRetry();
                }
            }
        });
    }

    /**
     * 正在加载下一页
     */
    public void showLoadingMore() {
        setLoadingMore(true);
    }

    /**
     * 没有下一页了
     */
    public void setNoMoreData() {
        setLoadingMore(false);
        hasMore = false;
    }

    /**
     * 加载完成，可能还有下一页
     */
    public void setHasMoreData() {
        setLoadingMore(false);
        hasMore = true;
    }

    private void setLoadingMore(boolean loading) {
        loadingMore = loading;
        footer.getChildAt(0).setVisibility(loading ? View.VISIBLE : View.GONE);
    }

    private void show(View view) {
        // A view passed in for the first time is added to the frame here.
        if (view.getParent() == null) {
            content.addView(view);
        }
        for (int i = 0; i < content.getChildCount(); i++) {
            content.getChildAt(i).setVisibility(View.GONE);
        }
        view.setVisibility(View.VISIBLE);
        if (view == listView) {
            // 列表为空时由ListView换成空视图
            listView.setEmptyView(emptyView);
        }
    }
}
