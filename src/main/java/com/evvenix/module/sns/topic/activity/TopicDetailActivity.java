/*
 * Shows one topic's title and body. onCreate builds a TopicDao and registers a listener that fills
 * the two text views on success or shows a network-error toast on failure. It then requests the
 * topic whose id comes from the intent extra topic_id. The up button finishes the activity.
 */
package com.evvenix.module.sns.topic.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;
import android.widget.Toast;

import com.evvenix.bean.BaseBean;
import com.evvenix.module.sns.topic.TopicDao;
import com.evvenix.module.sns.topic.bean.TopicBean;
import com.evvenix.qmcs.R;
import com.evvenix.support.component.util.ActivityUtils;
import com.evvenix.support.component.volley.RequestStatusListener;
import com.evvenix.support.component.volley.VolleyError;
import com.evvenix.ui.BaseActivity;

/**
 * 功能描述：话题详情界面，显示extra "topic_id"对应话题的标题和正文
 */
public class TopicDetailActivity extends BaseActivity {
    private TextView titleView;
    private TextView contentView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_topic_detail);
        setActionBar();
        titleView = (TextView) findViewById(R.id.topic_detail_title);
        contentView = (TextView) findViewById(R.id.topic_detail_content);
        TopicDao topicDao = new TopicDao(this);
        topicDao.setListener(new RequestStatusListener() {
            @Override
            public void onStart(int requestCode) {
            }

            @Override
            public void onSuccess(int requestCode, BaseBean result) {
                // The cast holds because getTopicDetail parses the reply as TopicBean.
                TopicBean topic = (TopicBean) result;
                titleView.setText(topic.getTitle());
                contentView.setText(topic.getContent());
            }

            @Override
            public void onError(VolleyError error, int requestCode) {
                Toast.makeText(TopicDetailActivity.this, R.string.hero_net_error, Toast.LENGTH_LONG).show();
            }
        });
        // getStringExtra gives null when the extra is absent, and that id is passed on as the
        // request parameter; the listener ignores the request code 0.
        topicDao.getTopicDetail(getIntent().getStringExtra("topic_id"), 0);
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
