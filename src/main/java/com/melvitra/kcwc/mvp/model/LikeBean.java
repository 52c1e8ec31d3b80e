/*
 * Holds the like state of one item as read from JSON, together with a position and a user type.
 */
package com.melvitra.kcwc.mvp.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class LikeBean {

    /**
     * JsonProperty maps the snake_case key to this camelCase field; removing it would leave the
     * field unset.
     */
    @JsonProperty(value = "digg_count")
    public int diggCount;//点赞数
    @JsonProperty(value = "is_praise")
    public int isPraise;//是否已经点赞
    /**
     * With no annotation, these three fields bind by their own names.
     */
    public String thread_id;
    public int userType; //1 创建者， 2 的参与者
    public int position;//位置
}
