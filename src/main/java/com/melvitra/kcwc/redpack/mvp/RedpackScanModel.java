/*
 * Response body of the red packet scan call, with a receive flag and a message. Unknown JSON
 * fields are ignored.
 */
package com.melvitra.kcwc.redpack.mvp;

import android.support.annotation.Keep;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
public class RedpackScanModel{
    public int is_can_receive;
    public String msg;

}
