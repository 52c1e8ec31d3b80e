/*
 * Describes one node of a settings tree read from JSON, with its names, status and current
 * selection. children holds nested nodes of the same type, and unknown JSON keys are ignored.
 */
package com.melvitra.kcwc.me.message.mvp;

import android.support.annotation.Keep;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.ArrayList;

@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
public class SetHomeModel implements Serializable {


    @JsonProperty("ch_name")
    public String mChName;
    @JsonProperty("status")
    public int mStatus;
    @JsonProperty("en_name")
    public String mEnName;

    @JsonProperty("desc")
    public String mDesc;
    @JsonProperty("select_text")
    public String mSelectText;
    @JsonProperty("select_index")
    public int mSelectIndex;
    @JsonProperty("select_en_name")
    public String mSelectEnName;

    /**
     * Stays null when the JSON for this node has no children key.
     */
    @JsonProperty("children")
    public ArrayList<SetHomeModel> children;

}
