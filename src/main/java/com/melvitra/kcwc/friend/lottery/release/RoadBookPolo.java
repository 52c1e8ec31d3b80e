/*
 * Holds a source type, price and target id as strings for JSON mapping, ignoring unknown
 * properties.
 */
package com.melvitra.kcwc.friend.lottery.release;

import android.support.annotation.Keep;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
public class RoadBookPolo {
    public String source_type;
    public String price;
    public String target_id;
}
