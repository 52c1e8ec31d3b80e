/*
 * Maps a JSON response of order process records, each with its user and action, plus pagination
 * and a top-level user, using Jackson; unknown keys are skipped at every level. Records compare by
 * id, org_id, from_id and create_time only, so duplicates can be spotted in sets or lists.
 */
package com.melvitra.kcwc.mvp.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;

@JsonIgnoreProperties(ignoreUnknown = true)
public class OrderProcessModel {

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class OrderProcessItem {

        public int id;

        public int org_id;
        public String create_time;

        public int from_id;

        public int from_type;
        public int is_rob;
        public String rob_time;
        public String rob_user_id;
        public String from_desc;

        public UserItem user;

        public ActionBean action;

        /**
         * Equality ignores user, action and the rob fields, and a null create_time matches only
         * another null.
         */
        @Override
        public boolean equals(Object obj) {
            if (this == obj) return true;
            if (!(obj instanceof OrderProcessItem)) return false;
            OrderProcessItem anObject = (OrderProcessItem) obj;
            return this.id == anObject.id
                    && this.org_id == anObject.org_id
                    && this.from_id == anObject.from_id
                    && (this.create_time == null ? anObject.create_time == null
                            : this.create_time.equals(anObject.create_time));
        }

        /**
         * Uses the same four fields as equals, so equal records hash alike; for example, id 1,
         * org_id 2, from_id 3 and a null create_time give ((1*31+2)*31+3)*31 = 31806.
         */
        @Override
        public int hashCode() {
            int result = id;
            result = 31 * result + org_id;
            result = 31 * result + from_id;
            result = 31 * result + (create_time != null ? create_time.hashCode() : 0);
            return result;
        }
    }


    //用户信息
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class UserItem {

        public int id;
        public String real_name;
        public String nickname;
        public String avatar;
        public int sex;
        public String tel;

        @JsonProperty("sale_count")
        public int saleCount;
    }

    //列表动作详情
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class ActionBean {
        public String action;
        public String object;
    }


    @JsonProperty("list")
    public ArrayList<OrderProcessItem> list;

    @JsonProperty("pagination")
    public Pagination pagination;

    /**
     * Reuses UserItem for a user at the response level, separate from each record's own user.
     */
    @JsonProperty("user")
    public UserItem userItem;

}
