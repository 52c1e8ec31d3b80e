/*
 * Holds message intro page data read by Jackson: four string fields bound to snake_case JSON keys,
 * with any other keys in the response ignored.
 */
package com.melvitra.kcwc.me.message.mvp;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * 消息引导页数据
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class MessageIntroBean {

    @JsonProperty("chatlist_title")
    public String chatlistTitle;
    @JsonProperty("detail_cover")
    public String detailCover;
    @JsonProperty("detail_title")
    public String detailTitle;
    @JsonProperty("detail_content")
    public String detailContent;

}
