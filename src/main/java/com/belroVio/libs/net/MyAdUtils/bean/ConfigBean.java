package com.belroVio.libs.net.MyAdUtils.bean;

/**
 * Config/getNetworkSpeedtest 的数据
 */
public class ConfigBean {
}
