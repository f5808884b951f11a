/*
 * Holds one juhe constellation reply for one sign and one period other than a year, filled through
 * the setters. Every field is a String except error_code, so scores such as all, health, love,
 * money and work keep the server's text, and any numeric use needs parsing first. Fields that the
 * server leaves out for a period stay null, so readers must expect null in any of them.
 */
package com.welterel.app.entities.constellation;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

/**
 * 星座运势：today, tomorrow, week, next week or month of one sign. Today and tomorrow carry
 * percentages in all/health/love/money/work, the longer periods carry texts.
 */
public class DayConstellation implements Serializable {

    private String name;
    private String datetime;
    private String date;
    private String all;
    private String color;
    private String health;
    private String love;
    private String money;
    private String number;
    /**
     * Pins the JSON key to QFriend exactly, so the mapping does not depend on how the parser
     * derives a property name from getQFriend and setQFriend.
     */
    @JSONField(name = "QFriend")
    private String QFriend;
    private String summary;
    private String work;
    private String job;
    private String weekth;
    private String month;
    private String resultcode;
    /**
     * Defaults to 0 when the reply leaves it out, so a 0 here alone does not prove the field was
     * sent.
     */
    private int error_code;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDatetime() {
        return datetime;
    }

    public void setDatetime(String datetime) {
        this.datetime = datetime;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getAll() {
        return all;
    }

    public void setAll(String all) {
        this.all = all;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getHealth() {
        return health;
    }

    public void setHealth(String health) {
        this.health = health;
    }

    public String getLove() {
        return love;
    }

    public void setLove(String love) {
        this.love = love;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getQFriend() {
        return QFriend;
    }

    public void setQFriend(String QFriend) {
        this.QFriend = QFriend;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getWork() {
        return work;
    }

    public void setWork(String work) {
        this.work = work;
    }

    public String getJob() {
        return job;
    }

    public void setJob(String job) {
        this.job = job;
    }

    public String getWeekth() {
        return weekth;
    }

    public void setWeekth(String weekth) {
        this.weekth = weekth;
    }

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public String getResultcode() {
        return resultcode;
    }

    public void setResultcode(String resultcode) {
        this.resultcode = resultcode;
    }

    public int getError_code() {
        return error_code;
    }

    public void setError_code(int error_code) {
        this.error_code = error_code;
    }
}
