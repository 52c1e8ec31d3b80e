/*
 * Holds a topic search result: the match count from match_num and the matching Topic entries under
 * the key list.
 */
package com.melvitra.kcwc.mvp.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class TopicSearchModel {
    @JsonProperty("match_num")
    public int matchNum;

    public List<Topic> list;

}
