/*
 * Carries the single pay_info string that PayVipAgreementPresenter hands to its view on success.
 */
package com.belroVio.libs.net.MyAdUtils.bean;

/**
 * 会员签约, pay_info 为支付宝签约地址
 */
public class PayVipAgreementBean {
    private String pay_info;

    public String getPay_info() {
        return pay_info;
    }

    public void setPay_info(String pay_info) {
        this.pay_info = pay_info;
    }
}
