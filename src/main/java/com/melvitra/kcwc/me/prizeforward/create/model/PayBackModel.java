/*
 * Payment reply deserialized from JSON, carrying a numeric code and a message; unknown keys are
 * ignored.
 */
package com.melvitra.kcwc.me.prizeforward.create.model;

import android.support.annotation.Keep;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
public class PayBackModel {
    public int code;
    public String msg;
}
