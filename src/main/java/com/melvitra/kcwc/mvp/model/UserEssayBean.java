/*
 * Binds a paginated list of a user's essays from JSON. Field names match the snake_case keys
 * directly, and int fields such as is_digest and is_pass hold flags as numbers.
 */
package com.melvitra.kcwc.mvp.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class UserEssayBean {

    public Pagination pagination;
    public List<UserEssayModel> list;

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class UserEssayModel {

        public int id;
        public String title;
        public String cover;
        public String content;

        public String model;
        public int is_digest;
        public int is_pass;
        public int reply_count;
        public int digg_count;
        public int status;
        public int view_count;
        public String create_time;
        public int like_count;

        public boolean isDraft(){
                 // A status of 2 marks a draft. Any other value returns false, including 0 when
                 // the key is absent.
                 return status==2;
        }

    }
}
