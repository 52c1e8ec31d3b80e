/*
 * Binds a lottery's participant list together with its winners. list and lucky_lists both reuse
 * ListBean, and count and is_open arrive as top-level numbers.
 */
package com.melvitra.kcwc.mvp.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

// 参与用户列表
@JsonIgnoreProperties(ignoreUnknown = true)
public class LotteryJoinMembersModel {

    public int count;
    public int is_open; // 是否开奖

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class ListBean {

        public int is_open;
        public int act_type;
        public int sex;
        public int uid;
        public String nickname;
        public String create_time;
        public String avatar;

        public String open_time;
        /**
         * Jackson reads the JSON key vip_type into this field, so a payload key named is_vip is
         * skipped as unknown.
         */
        @JsonProperty("vip_type")
        public int is_vip;
        public int lottery_id;
        public int is_lucky; // 是否中奖
        public String tel;
    }
    public List<ListBean> list;
    public List<ListBean> lucky_lists;
}
