package com.evvenix.support.lib.pullToRefresh;

/**
 * 功能描述：重试视图的点击回调
 */
public interface RequestRetryListener {
    /**
     * 重新加载第一页
     */
    void onRequestRetry();

    /**
     * 重新加载下一页
     */
    void onRequestLoadMoreRetry();
}
