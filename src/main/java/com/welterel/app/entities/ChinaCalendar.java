/*
 * Serializable bean for one day of the almanac. It holds an int error_code, a reason string, and a
 * nested ResultBean whose seventeen string fields each have a plain getter and setter.
 */
package com.welterel.app.entities;

import java.io.Serializable;

/**
 * 万年历：一天的黄历。Envelope error_code / reason / result, the result named like the almanac views.
 */
public class ChinaCalendar implements Serializable {

    /**
     * An int defaults to 0, so a bean whose error_code was never set reads as 0.
     */
    private int error_code;
    private String reason;
    /**
     * Null until setResult is called; the outer getters do no null checks.
     */
    private ResultBean result;

    public int getError_code() {
        return error_code;
    }

    /**
     * Setters store the value as given, with no range or null checks.
     */
    public void setError_code(int error_code) {
        this.error_code = error_code;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    /**
     * Also Serializable, because serializing the outer bean serializes its result field too;
     * otherwise writeObject would throw NotSerializableException. Neither class declares
     * serialVersionUID, so the runtime computes one from the class shape. Adding or removing a
     * field changes it, and copies serialized before the change no longer deserialize.
     */
    public static class ResultBean implements Serializable {
        /**
         * Each field below starts null and holds whatever string was last set; no field is parsed,
         * trimmed or checked.
         */
        private String gongli;
        private String nongli;
        private String ganzhi;
        private String yi;
        private String ji;
        private String jsyq;
        private String xsyj;
        private String nayin;
        private String chongsha;
        private String pzbj;
        private String dizhi;
        private String qixiang;
        private String jieri;
        private String tszf;
        private String zhiri;
        private String rulueli;
        private String xingzuo;

        public String getGongli() {
            return gongli;
        }

        public void setGongli(String gongli) {
            this.gongli = gongli;
        }

        public String getNongli() {
            return nongli;
        }

        public void setNongli(String nongli) {
            this.nongli = nongli;
        }

        public String getGanzhi() {
            return ganzhi;
        }

        public void setGanzhi(String ganzhi) {
            this.ganzhi = ganzhi;
        }

        public String getYi() {
            return yi;
        }

        public void setYi(String yi) {
            this.yi = yi;
        }

        public String getJi() {
            return ji;
        }

        public void setJi(String ji) {
            this.ji = ji;
        }

        public String getJsyq() {
            return jsyq;
        }

        public void setJsyq(String jsyq) {
            this.jsyq = jsyq;
        }

        public String getXsyj() {
            return xsyj;
        }

        public void setXsyj(String xsyj) {
            this.xsyj = xsyj;
        }

        public String getNayin() {
            return nayin;
        }

        public void setNayin(String nayin) {
            this.nayin = nayin;
        }

        public String getChongsha() {
            return chongsha;
        }

        public void setChongsha(String chongsha) {
            this.chongsha = chongsha;
        }

        public String getPzbj() {
            return pzbj;
        }

        public void setPzbj(String pzbj) {
            this.pzbj = pzbj;
        }

        public String getDizhi() {
            return dizhi;
        }

        public void setDizhi(String dizhi) {
            this.dizhi = dizhi;
        }

        public String getQixiang() {
            return qixiang;
        }

        public void setQixiang(String qixiang) {
            this.qixiang = qixiang;
        }

        public String getJieri() {
            return jieri;
        }

        public void setJieri(String jieri) {
            this.jieri = jieri;
        }

        public String getTszf() {
            return tszf;
        }

        public void setTszf(String tszf) {
            this.tszf = tszf;
        }

        public String getZhiri() {
            return zhiri;
        }

        public void setZhiri(String zhiri) {
            this.zhiri = zhiri;
        }

        public String getRulueli() {
            return rulueli;
        }

        public void setRulueli(String rulueli) {
            this.rulueli = rulueli;
        }

        public String getXingzuo() {
            return xingzuo;
        }

        public void setXingzuo(String xingzuo) {
            this.xingzuo = xingzuo;
        }
    }
}
