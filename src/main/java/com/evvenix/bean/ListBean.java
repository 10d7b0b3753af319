package com.evvenix.bean;

/**
 * 功能描述：分页列表数据的基类
 */
public class ListBean extends BaseBean {
}
