/*
 * Holds thread_id, goods_id and a has_event int; Keep guards it from code shrinking, and Jackson
 * skips unknown keys.
 */
package com.melvitra.kcwc.mvp.model;

import android.support.annotation.Keep;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
public class ReleaseCarSaleModel implements Serializable {
    public String thread_id;
    public String goods_id;
    //是否有活动
    public int has_event;


}
