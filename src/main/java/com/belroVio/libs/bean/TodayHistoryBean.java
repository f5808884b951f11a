/*
 * Data holder for the today-in-history answer. The envelope wraps a body with its own status and a
 * list of EventBean entries, each a dated event with a title and text. Missing fields stay null or
 * 0, because values arrive only through the setters.
 */
package com.belroVio.libs.bean;

import java.util.List;

/**
 * showapi today in history (119-42): the envelope, and the events of the day.
 */
public class TodayHistoryBean {
    private String showapi_res_error;
    private int showapi_res_code;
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
         * Body-level status, an int that reads 0 when absent.
         */
        private int ret_code;
        /**
         * Null when the answer carries no list; events keep the order they have in the answer.
         */
        private List<EventBean> list;

        public int getRet_code() {
            return ret_code;
        }

        public void setRet_code(int ret_code) {
            this.ret_code = ret_code;
        }

        public List<EventBean> getList() {
            return list;
        }

        public void setList(List<EventBean> list) {
            this.list = list;
        }
    }

    public static class EventBean {
        /**
         * Year, month and day are strings, so comparing them as text misorders numbers: "5" sorts
         * after "1999" because 5 is greater than 1. Parse them first.
         */
        private String year;
        private String month;
        private String day;
        /**
         * Title and content are plain text and null when the entry omits them.
         */
        private String title;
        private String content;

        public String getYear() {
            return year;
        }

        public void setYear(String year) {
            this.year = year;
        }

        public String getMonth() {
            return month;
        }

        public void setMonth(String month) {
            this.month = month;
        }

        public String getDay() {
            return day;
        }

        public void setDay(String day) {
            this.day = day;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
