/*
 * Generic wrapper of a backend answer: an int code, a message and a data payload of type T.
 */
package com.belroVio.libs.net.basehttp;

/**
 * 后台统一返回格式 {"code":200,"msg":"","data":...}
 */
public class BaseResultBean<T> {
    /**
     * The code is compared with CoobyApi.SUCCESS to decide success.
     */
    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
