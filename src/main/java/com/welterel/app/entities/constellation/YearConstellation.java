/*
 * Holds one juhe constellation reply for type "year". GetConstellationModel picks it in place of
 * DayConstellation because this reply carries lists rather than single strings. career, love,
 * health and finance each hold a list of strings, and mima nests an info string with its own list
 * of texts.
 */
package com.welterel.app.entities.constellation;

import java.io.Serializable;
import java.util.List;

/**
 * 星座运势：the year of one sign.
 */
public class YearConstellation implements Serializable {

    private String name;
    private String date;
    private String year;
    /**
     * A nested object rather than a string; it is null when the reply has no mima object, so
     * readers must check it before calling getInfo or getText.
     */
    private MimaBean mima;
    /**
     * These four list fields stay null, not empty, when they are missing from the reply.
     */
    private List<String> career;
    private List<String> love;
    private List<String> health;
    private List<String> finance;
    /**
     * The property name is used as spelled here, and it is the key that this field is filled from.
     */
    private String luckeyStone;
    private String future;
    private String resultcode;
    /**
     * Defaults to 0 when the reply leaves it out.
     */
    private int error_code;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public MimaBean getMima() {
        return mima;
    }

    public void setMima(MimaBean mima) {
        this.mima = mima;
    }

    public List<String> getCareer() {
        return career;
    }

    public void setCareer(List<String> career) {
        this.career = career;
    }

    public List<String> getLove() {
        return love;
    }

    public void setLove(List<String> love) {
        this.love = love;
    }

    public List<String> getHealth() {
        return health;
    }

    public void setHealth(List<String> health) {
        this.health = health;
    }

    public List<String> getFinance() {
        return finance;
    }

    public void setFinance(List<String> finance) {
        this.finance = finance;
    }

    public String getLuckeyStone() {
        return luckeyStone;
    }

    public void setLuckeyStone(String luckeyStone) {
        this.luckeyStone = luckeyStone;
    }

    public String getFuture() {
        return future;
    }

    public void setFuture(String future) {
        this.future = future;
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

    /**
     * Holds an info string and a list of texts from one key of the yearly reply.
     */
    public static class MimaBean implements Serializable {
        private String info;
        private List<String> text;

        public String getInfo() {
            return info;
        }

        public void setInfo(String info) {
            this.info = info;
        }

        public List<String> getText() {
            return text;
        }

        public void setText(List<String> text) {
            this.text = text;
        }
    }
}
