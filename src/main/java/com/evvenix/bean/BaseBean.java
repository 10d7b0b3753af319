package com.evvenix.bean;

/**
 * 功能描述：服务器返回数据的基类
 */
public class BaseBean {
}
