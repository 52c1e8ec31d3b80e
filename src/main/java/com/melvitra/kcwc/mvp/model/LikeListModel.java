/*
 * Holds a decoded list of likes, each with an id, a creation time and a user, plus a pagination
 * block.
 */
package com.melvitra.kcwc.mvp.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class LikeListModel {

    /**
     * Inside this class the name LikeBean means the nested class below, not the top-level
     * LikeBean.
     */
    public List<LikeBean> list;

    public Pagination pagination;

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class LikeBean {
        public int id;
        @JsonProperty(value = "create_time")
        public String createTime;

        /**
         * Each like carries the liking user as an Account.UserInfo.
         */
        public Account.UserInfo user;
    }
}
