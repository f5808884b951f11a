/*
 * Holds one juhe history-of-today reply: a status code, a reason text and a list of events, each
 * with day, date, title and e_id strings. CalendarActivity reads error_code and result, then shows
 * each event's date and title.
 */
package com.welterel.app.entities;

import java.io.Serializable;
import java.util.List;

/**
 * 历史上的今天：the events on this month and day, in the order the server sends them.
 */
public class HistoryToday implements Serializable {

    /**
     * CalendarActivity treats any value other than 0 as failure and shows an empty history list.
     */
    private int error_code;
    private String reason;
    /**
     * Null when the reply has no result array, so callers check it before iterating.
     */
    private List<ResultBean> result;

    public int getError_code() {
        return error_code;
    }

    public void setError_code(int error_code) {
        this.error_code = error_code;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    public static class ResultBean implements Serializable {
        private String day;
        private String date;
        private String title;
        private String e_id;

        public String getDay() {
            return day;
        }

        public void setDay(String day) {
            this.day = day;
        }

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getE_id() {
            return e_id;
        }

        public void setE_id(String e_id) {
            this.e_id = e_id;
        }
    }
}
