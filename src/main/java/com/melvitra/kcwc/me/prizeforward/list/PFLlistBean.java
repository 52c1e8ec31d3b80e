/*
 * Jackson target for one list response: a count and a page of PrizeForwardItem rows, with unknown
 * JSON fields ignored.
 */
package com.melvitra.kcwc.me.prizeforward.list;

import android.support.annotation.Keep;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
public class PFLlistBean {
    @JsonProperty("count")
    public int count;
    @JsonProperty("list")
    public List<PrizeForwardItem> list;

}
