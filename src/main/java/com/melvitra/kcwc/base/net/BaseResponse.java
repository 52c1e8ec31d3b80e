/*
 * Common JSON response shape, a numeric code and a message. Jackson skips unknown fields, and
 * @Keep stops the class from being stripped by code shrinking.
 */
package com.melvitra.kcwc.base.net;

import android.support.annotation.Keep;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
public class BaseResponse implements Serializable {

    public int code;
    public String msg;
}
