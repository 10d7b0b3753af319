/*
 * Request callbacks keyed by request code; TopicDao calls onStart on the caller's thread.
 */
package com.evvenix.support.component.volley;

import com.evvenix.bean.BaseBean;

/**
 * 功能描述：请求状态回调，都在主线程调用
 */
public interface RequestStatusListener {
    void onStart(int requestCode);

    void onSuccess(int requestCode, BaseBean result);

    void onError(VolleyError error, int requestCode);
}
