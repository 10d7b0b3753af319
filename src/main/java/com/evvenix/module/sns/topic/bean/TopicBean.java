/*
 * Topic record filled by Gson, which matches the private field names to the JSON keys, so renaming
 * a field stops it being filled. It offers getters only; my_sort serves as the paging cursor.
 */
package com.evvenix.module.sns.topic.bean;

import com.evvenix.bean.BaseBean;

/**
 * 功能描述：话题
 */
public class TopicBean extends BaseBean {
    /**
     * 话题id
     */
    private String id;
    /**
     * 话题类型，"2"为资讯
     */
    private String type;
    /**
     * 排序值，下一页从最后一条的排序值之后开始
     */
    private String my_sort;
    /**
     * 标题
     */
    private String title;
    /**
     * 正文
     */
    private String content;

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public String getMy_sort() {
        return my_sort;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

}
