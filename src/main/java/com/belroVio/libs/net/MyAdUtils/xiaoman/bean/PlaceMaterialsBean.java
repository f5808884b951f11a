/*
 * Holds a placement materials answer: a code, a message and the list of materials.
 */
package com.belroVio.libs.net.MyAdUtils.xiaoman.bean;

import java.util.List;

/**
 * XiaoMan getPlaceMaterials answer: code "0" on success, and the materials.
 */
public class PlaceMaterialsBean {
    /**
     * The code is a String, so compare it with equals, not ==.
     */
    private String code;
    private String msg;
    private List<PlaceMaterialsDataBean> data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<PlaceMaterialsDataBean> getData() {
        return data;
    }

    public void setData(List<PlaceMaterialsDataBean> data) {
        this.data = data;
    }
}
