/*
 * Envelope that maps only code and msg onto statusCode and statusMessage; any data key in the
 * response is skipped as an unknown property.
 */
package com.melvitra.kcwc.mvp.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ResponseMessages<T> implements Serializable {

    @JsonProperty(value = "code")
    public int statusCode;
    @JsonProperty(value = "msg")
    public String statusMessage;

    @Override
    public String toString() {
        return "ResponseMessage{" +
                "statusCode=" + statusCode +
                ", statusMessage='" + statusMessage + '\'' +
                '}';
    }
}
