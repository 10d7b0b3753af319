package com.evvenix.module.sns.news;

import com.evvenix.module.sns.topic.activity.TopicDetailActivity;

/**
 * 功能描述：资讯详情界面，资讯是一种话题，界面与话题详情相同
 */
public class NewsDetailActivity extends TopicDetailActivity {
}
