/*
 * Response of activityCreate: code 0 means success, otherwise msg.
 */
package com.melvitra.kcwc.me.prizeforward.create.model;

import android.support.annotation.Keep;

@Keep
public class CreateRespModel {
    public int code;
    public String msg;
    public String data;
}
