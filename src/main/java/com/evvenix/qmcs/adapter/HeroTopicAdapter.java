/*
 * List adapter that shows each topic's title in a simple one-line row and colors it by whether the
 * topic's id is in a set of read ids. The topic list is held by reference, and the read set only
 * grows.
 */
package com.evvenix.qmcs.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evvenix.module.sns.topic.bean.TopicBean;
import com.evvenix.qmcs.R;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 功能描述：英雄攻略话题列表，每行显示标题，已读的标题变灰
 */
public class HeroTopicAdapter extends BaseAdapter {
    private Context context;
    private List<TopicBean> topics = new ArrayList<TopicBean>();
    private Set<String> readIds = new HashSet<String>();

    public HeroTopicAdapter(Context context) {
        this.context = context;
    }

    /**
     * 直接使用传入的列表，调用方修改后调用notifyDataSetChanged()
     */
    public void setDataList(List<TopicBean> topics) {
        this.topics = topics;
        // Redraws with the new list; later changes to that same list need another
        // notifyDataSetChanged().
        notifyDataSetChanged();
    }

    public void markTopicRead(String id) {
        // Does not notify, so the read color appears only after the next redraw or
        // notifyDataSetChanged().
        readIds.add(id);
    }

    @Override
    public int getCount() {
        return topics.size();
    }

    @Override
    public Object getItem(int position) {
        return topics.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false);
        }
        TopicBean topic = topics.get(position);
        TextView title = (TextView) convertView.findViewById(android.R.id.text1);
        title.setText(topic.getTitle());
        boolean read = readIds.contains(topic.getId());
        // The color is set on every bind, so a recycled row never keeps the color of the topic it
        // showed before.
        title.setTextColor(context.getResources().getColor(read ? R.color.topic_title_read : R.color.topic_title));
        return convertView;
    }
}
