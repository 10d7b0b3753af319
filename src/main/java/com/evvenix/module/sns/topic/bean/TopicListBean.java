/*
 * One page of topics as parsed from the topic/list reply. getSize() treats a missing data array as
 * zero items, while getItem() needs data present and a position below getSize().
 */
package com.evvenix.module.sns.topic.bean;

import com.evvenix.bean.ListBean;

import java.util.List;

/**
 * 功能描述：一页话题
 */
public class TopicListBean extends ListBean {
    /**
     * 话题
     */
    private List<TopicBean> data;
    /**
     * 每页条数
     */
    private int list_size;

    public List<TopicBean> getData() {
        return data;
    }

    public int getList_size() {
        return list_size;
    }

    public int getSize() {
        return data == null ? 0 : data.size();
    }

    public TopicBean getItem(int position) {
        return data.get(position);
    }

}
