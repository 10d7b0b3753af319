/*
 * Sends form-encoded POST requests for community topics to the base URL from resources, and parses
 * each JSON reply with Gson into the requested bean type. Each request calls onStart on the
 * caller's thread and runs the HTTP exchange on a new background thread. It then posts onSuccess
 * or onError to the main thread through a main-looper handler. A listener must be set with
 * setListener() before any request. The requestCode passed in comes back in every callback, so one
 * listener can tell requests apart.
 */
package com.evvenix.module.sns.topic;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.evvenix.bean.BaseBean;
import com.evvenix.module.sns.topic.bean.TopicBean;
import com.evvenix.module.sns.topic.bean.TopicListBean;
import com.evvenix.qmcs.R;
import com.evvenix.support.component.volley.RequestStatusListener;
import com.evvenix.support.component.volley.VolleyError;
import com.google.gson.Gson;

import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

/**
 * 功能描述：社区话题请求。请求在后台线程发出，结果回到主线程交给监听器。
 */
public class TopicDao {
    private String baseUrl;
    /**
     * Bound to the main looper so listener callbacks run on the UI thread, whatever thread the
     * request ran on.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    private RequestStatusListener listener;

    public TopicDao(Context context) {
        this.baseUrl = context.getString(R.string.sns_base_url);
    }

    public void setListener(RequestStatusListener listener) {
        this.listener = listener;
    }

    /**
     * 获取话题列表，参数为params[id]、params[type]、params[lastSort]
     */
    public void getGameTopicList(HashMap<String, String> params, int requestCode, boolean isManual) {
        post("topic/list", params, requestCode, TopicListBean.class);
    }

    /**
     * 获取话题详情
     */
    public void getTopicDetail(String topicId, int requestCode) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("params[id]", topicId);
        // The reply is parsed as TopicBean, so onSuccess receives a TopicBean for this request.
        post("topic/detail", params, requestCode, TopicBean.class);
    }

    private void post(final String path, final Map<String, String> params, final int requestCode,
            final Class<? extends BaseBean> type) {
        listener.onStart(requestCode);
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    final BaseBean result = request(path, params, type);
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onSuccess(requestCode, result);
                        }
                    });
                } catch (final Exception e) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            // Errors that are already VolleyError, such as a non-200 status, pass
                            // through; any other exception is wrapped as the cause of a new one.
                            listener.onError(e instanceof VolleyError ? (VolleyError) e : new VolleyError(e), requestCode);
                        }
                    });
                }
            }
        }).start();
    }

    private BaseBean request(String path, Map<String, String> params, Class<? extends BaseBean> type)
            throws Exception {
        StringBuilder body = new StringBuilder();
        // Builds an application/x-www-form-urlencoded body with UTF-8 escaping, e.g. params[id]=42
        // becomes params%5Bid%5D=42. Pairs follow the map's iteration order.
        for (Map.Entry<String, String> entry : params.entrySet()) {
            if (body.length() > 0) {
                body.append('&');
            }
            body.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=')
                    .append(URLEncoder.encode(entry.getValue(), "UTF-8"));
        }
        // The path is appended directly to baseUrl, so the resource value must end with its own
        // separator.
        HttpURLConnection connection = (HttpURLConnection) new URL(baseUrl + path).openConnection();
        try {
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setConnectTimeout(5000);
            connection.setReadTimeout(10000);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.toString().getBytes("UTF-8"));
            }
            int status = connection.getResponseCode();
            if (status != HttpURLConnection.HTTP_OK) {
                // Any status other than 200 fails the request, e.g. a 404 on topic/detail gives
                // the message HTTP 404 for topic/detail.
                throw new VolleyError("HTTP " + status + " for " + path);
            }
            try (Reader reader = new InputStreamReader(connection.getInputStream(), "UTF-8")) {
                return new Gson().fromJson(reader, type);
            }
        } finally {
            connection.disconnect();
        }
    }
}
