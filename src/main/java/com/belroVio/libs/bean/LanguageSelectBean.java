package com.belroVio.libs.bean;

/**
 * One language a translation can use: its code and its name.
 */
public class LanguageSelectBean {
    private String code;
    private String name;

    public LanguageSelectBean(String code, String name) {
        this.code = code;
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }
}
