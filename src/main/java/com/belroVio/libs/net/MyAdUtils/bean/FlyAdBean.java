/*
 * Pairs an application ID with an on/off flag. fly is a boxed Boolean, so a missing value stays
 * null rather than false.
 */
package com.belroVio.libs.net.MyAdUtils.bean;

/**
 * 本地保存的(FLY_AD_KEY)广告配置
 */
public class FlyAdBean {
    private String applicationId;
    private Boolean fly;

    public String getApplicationId() {
        return applicationId;
    }

    public void setApplicationId(String applicationId) {
        this.applicationId = applicationId;
    }

    public Boolean getFly() {
        return fly;
    }

    public void setFly(Boolean fly) {
        this.fly = fly;
    }
}
