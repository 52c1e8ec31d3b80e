/*
 * Holds a real-name verification reply as msg, code and a string-array data, with fluent setters.
 */
package com.melvitra.kcwc.mvp.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * 实名认证
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class RealNameAuthenticationModel {
    private String msg;
    private int code;
    private String[] data;

    public String getMsg() {
        return msg;
    }

    /**
     * Each setter returns this so calls can be chained.
     */
    public RealNameAuthenticationModel setMsg(String msg) {
        this.msg = msg;
        return this;
    }

    public int getCode() {
        return code;
    }

    public RealNameAuthenticationModel setCode(int code) {
        this.code = code;
        return this;
    }

    /**
     * Returns the stored array itself, so changes to it affect this model.
     */
    public String[] getData() {
        return data;
    }

    public RealNameAuthenticationModel setData(String[] data) {
        this.data = data;
        return this;
    }
}
