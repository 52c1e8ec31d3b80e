/*
 * Generic envelope that Jackson fills from the code, msg and data keys into statusCode,
 * statusMessage and data, ignoring any other keys. The md5 field is transient, so Java
 * serialization leaves it out.
 */
package com.melvitra.kcwc.mvp.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.melvitra.kcwc.util.HtmlFontUtil;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ResponseMessage<T> implements Serializable {

    @JsonProperty(value = "code")
    public int statusCode;
    @JsonProperty(value = "msg")
    public String statusMessage;
    @JsonProperty(value = "data")
    public T data;

    //检测返回来的数据在传说中的数据之间是否有变动
    public transient String md5;



    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }


    /**
     * Returns true only when other is non-null, its md5 is not blank per HtmlFontUtil, and it
     * equals this md5 ignoring case. If this md5 is null, equalsIgnoreCase yields false.
     */
    public boolean checkMd5(ResponseMessage other) {
        if (other == null) {
            return false;
        }
        if (HtmlFontUtil.isBlankText(other.md5)) {
            return false;
        }
        if (other.md5.equalsIgnoreCase(this.md5)) {
            return true;
        } else {
            return false;
        }
    }


    @Override
    public String toString() {
        return "ResponseMessage{" +
                "statusCode=" + statusCode +
                ", statusMessage='" + statusMessage + '\'' +
                ", data=" + data +
                '}';
    }
}
