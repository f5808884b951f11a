/*
 * Holds a member's info as returned by the service: a numeric membership type, an expiry time,
 * signing data and a list of plan offers in PeizhiBean. m_type and m_end_time are primitives, so a
 * field that is never set reads as 0 rather than null. A type code outside 2 to 5 counts as an
 * ordinary member, as the class comment describes.
 */
package com.belroVio.libs.net.MyAdUtils.bean;

import java.util.List;

/**
 * 会员信息: m_type 会员类型(2 月卡 3 年卡 4/5 签约VIP, 其它为普通会员), m_end_time 到期时间(毫秒),
 * sign_data 签约信息, peizhi 套餐配置
 */
public class MenberGetInfoBean {
    private int m_type;
    /**
     * Kept as a long because millisecond epoch times are far larger than Integer.MAX_VALUE
     * (2147483647), which covers only about 24.8 days in milliseconds.
     */
    private long m_end_time;
    private String sign_data;
    /**
     * Null when the response has no list, so check it before iterating.
     */
    private List<PeizhiBean> peizhi;

    public int getM_type() {
        return m_type;
    }

    public void setM_type(int m_type) {
        this.m_type = m_type;
    }

    public long getM_end_time() {
        return m_end_time;
    }

    public void setM_end_time(long m_end_time) {
        this.m_end_time = m_end_time;
    }

    public String getSign_data() {
        return sign_data;
    }

    public void setSign_data(String sign_data) {
        this.sign_data = sign_data;
    }

    public List<PeizhiBean> getPeizhi() {
        return peizhi;
    }

    public void setPeizhi(List<PeizhiBean> peizhi) {
        this.peizhi = peizhi;
    }

    /**
     * 套餐: type 2 月卡原价 3 年卡 4 免费试用后自动续费 5 首期优惠自动续费
     */
    public static class PeizhiBean {
        /**
         * Uses the plan codes from the comment above; for example, 4 is a free trial followed by
         * automatic renewal.
         */
        private int type;
        /**
         * Prices, day counts and limits are all strings, so any arithmetic needs a parse first,
         * and a blank or malformed value throws there.
         */
        private String price;
        private String cycle_day;
        private String get_free_day;
        private String first_pay_price;
        private String max_pay_time;
        private String last_zengsong_day;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getCycle_day() {
            return cycle_day;
        }

        public void setCycle_day(String cycle_day) {
            this.cycle_day = cycle_day;
        }

        public String getGet_free_day() {
            return get_free_day;
        }

        public void setGet_free_day(String get_free_day) {
            this.get_free_day = get_free_day;
        }

        public String getFirst_pay_price() {
            return first_pay_price;
        }

        public void setFirst_pay_price(String first_pay_price) {
            this.first_pay_price = first_pay_price;
        }

        public String getMax_pay_time() {
            return max_pay_time;
        }

        public void setMax_pay_time(String max_pay_time) {
            this.max_pay_time = max_pay_time;
        }

        public String getLast_zengsong_day() {
            return last_zengsong_day;
        }

        public void setLast_zengsong_day(String last_zengsong_day) {
            this.last_zengsong_day = last_zengsong_day;
        }
    }
}
