/*
 * Envelope-only data holder: status and error text are typed, while the body stays a raw map, so
 * one class can carry the answer of any path.
 */
package com.belroVio.libs.bean;

import java.util.Map;

/**
 * showapi answer of a caller-given path: the envelope, and the body as the service gives it.
 */
public class MeasuringAuspiciousnessBean {
    private String showapi_res_error;
    private int showapi_res_code;
    /**
     * Values are untyped Objects that callers must cast or convert; the map is null when the body
     * is absent.
     */
    private Map<String, Object> showapi_res_body;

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

    public Map<String, Object> getShowapi_res_body() {
        return showapi_res_body;
    }

    public void setShowapi_res_body(Map<String, Object> showapi_res_body) {
        this.showapi_res_body = showapi_res_body;
    }
}
