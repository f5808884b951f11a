/*
 * Carries the single pay_info string of a member payment order through a plain getter and setter.
 */
package com.belroVio.libs.net.MyAdUtils.bean;

/**
 * 会员支付订单, pay_info 为支付宝订单串
 */
public class VipPayOrder {
    private String pay_info;

    public String getPay_info() {
        return pay_info;
    }

    public void setPay_info(String pay_info) {
        this.pay_info = pay_info;
    }
}
