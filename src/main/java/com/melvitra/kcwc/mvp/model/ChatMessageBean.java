/*
 * Chat message record. createtime maps to createTime, while type and msgType are separate ints
 * bound by name.
 */
package com.melvitra.kcwc.mvp.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ChatMessageBean {

    public int id;
    public String content;
    @JsonProperty("createtime")
    public String createTime;
    // 消息类型
    public int type;

    public int msgType ;

}
