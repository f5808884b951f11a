package com.belroVio.libs.net.MyAdUtils.bean;

/**
 * Contact/getRandomInfo 的数据
 */
public class ContactBean {
}
