/*
 * Honor entry for an activity, pairing integral points with text, a tag and two icon fields.
 */
package com.melvitra.kcwc.mvp.model;

import android.support.annotation.Keep;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
public class ActivityInfoL3HonerInfo {
    public int integral ;
    public String substr ;
    public String text ;
    public String tag ;
    public String iconfont ;
    public int icon;
}
