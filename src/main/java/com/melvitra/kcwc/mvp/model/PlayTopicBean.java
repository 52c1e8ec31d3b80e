/*
 * Holds one topic entry with an id, title, cover path and fan count. fans_num is mapped to the
 * camelCase field through @JsonProperty, and unknown keys are skipped.
 */
package com.melvitra.kcwc.mvp.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class PlayTopicBean {
    /**
     * id : 72
     * title : N3u9-5呼
     * cover : /uploads/topic/20180709/735d2c2abffabc37373e726775bc707f.png
     * fans_num : 1
     */

    public int id;
    public String title;
    public String cover;
    @JsonProperty("fans_num")
    public int fansNum;
}
