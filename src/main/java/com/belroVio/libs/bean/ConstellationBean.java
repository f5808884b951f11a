/*
 * Data holder for the star-sign fortune answer. The outer object carries the envelope status,
 * error text and body; ShowapiResBodyBean carries the sign and one FortuneBean per period;
 * FortuneBean holds the ratings and texts of a single period. The nested types are static, so a
 * JSON binder can create them without an outer instance. Values arrive only through the setters,
 * so any field the answer leaves out stays null or 0.
 */
package com.belroVio.libs.bean;

import java.util.List;

/**
 * showapi star-sign fortune (872-1): the envelope, and the fortune of the sign for today, tomorrow, the week, the month and the year.
 */
public class ConstellationBean {
    private String showapi_res_error;
    /**
     * An int, so an absent key reads as 0; 0 alone cannot tell a reported status from a missing
     * one.
     */
    private int showapi_res_code;
    /**
     * Null when the answer has no body, so check it before reading the sign or any period.
     */
    private ShowapiResBodyBean showapi_res_body;

    public String getShowapi_res_error() {
        return showapi_res_error;
    }

    public void setShowapi_res_error(String showapi_res_error) {
        this.showapi_res_error = showapi_res_error;
    }

    public int getShowapi_res_code() {
        return showapi_res_code;
    }

    public void setShowapi_res_code(int showapi_res_code) {
        this.showapi_res_code = showapi_res_code;
    }

    public ShowapiResBodyBean getShowapi_res_body() {
        return showapi_res_body;
    }

    public void setShowapi_res_body(ShowapiResBodyBean showapi_res_body) {
        this.showapi_res_body = showapi_res_body;
    }

    public static class ShowapiResBodyBean {
        /**
         * Status inside the body, separate from the envelope code; it also reads 0 when absent.
         */
        private int ret_code;
        private String star;
        /**
         * Each period is its own object and may be null on its own when the answer omits that
         * period.
         */
        private FortuneBean day;
        private FortuneBean tomorrow;
        private FortuneBean week;
        private FortuneBean month;
        private FortuneBean year;

        public int getRet_code() {
            return ret_code;
        }

        public void setRet_code(int ret_code) {
            this.ret_code = ret_code;
        }

        public String getStar() {
            return star;
        }

        public void setStar(String star) {
            this.star = star;
        }

        public FortuneBean getDay() {
            return day;
        }

        public void setDay(FortuneBean day) {
            this.day = day;
        }

        public FortuneBean getTomorrow() {
            return tomorrow;
        }

        public void setTomorrow(FortuneBean tomorrow) {
            this.tomorrow = tomorrow;
        }

        public FortuneBean getWeek() {
            return week;
        }

        public void setWeek(FortuneBean week) {
            this.week = week;
        }

        public FortuneBean getMonth() {
            return month;
        }

        public void setMonth(FortuneBean month) {
            this.month = month;
        }

        public FortuneBean getYear() {
            return year;
        }

        public void setYear(FortuneBean year) {
            this.year = year;
        }
    }

    public static class FortuneBean {
        /**
         * Period label as text, stored in whatever format the service sends.
         */
        private String time;
        /**
         * The four ratings are ints, so a missing rating reads as 0, the same as a real 0.
         */
        private int summary_star;
        private int love_star;
        private int money_star;
        private int work_star;
        private String lucky_color;
        /**
         * Kept as text rather than a number, so whatever the service sends here is stored
         * unchanged.
         */
        private String lucky_num;
        private String general_txt;

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public int getSummary_star() {
            return summary_star;
        }

        public void setSummary_star(int summary_star) {
            this.summary_star = summary_star;
        }

        public int getLove_star() {
            return love_star;
        }

        public void setLove_star(int love_star) {
            this.love_star = love_star;
        }

        public int getMoney_star() {
            return money_star;
        }

        public void setMoney_star(int money_star) {
            this.money_star = money_star;
        }

        public int getWork_star() {
            return work_star;
        }

        public void setWork_star(int work_star) {
            this.work_star = work_star;
        }

        public String getLucky_color() {
            return lucky_color;
        }

        public void setLucky_color(String lucky_color) {
            this.lucky_color = lucky_color;
        }

        public String getLucky_num() {
            return lucky_num;
        }

        public void setLucky_num(String lucky_num) {
            this.lucky_num = lucky_num;
        }

        public String getGeneral_txt() {
            return general_txt;
        }

        public void setGeneral_txt(String general_txt) {
            this.general_txt = general_txt;
        }
    }
}
