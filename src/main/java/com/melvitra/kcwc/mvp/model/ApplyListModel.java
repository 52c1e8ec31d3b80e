/*
 * Maps a sign-up review screen: pending and approved counts, the pending, approved and own sign-up
 * lists, and the creator id and user id. Each list stays null when its key is absent.
 */
package com.melvitra.kcwc.mvp.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ApplyListModel {

    @JsonProperty("check_num")
    public int checkNum; //待审核人数
    @JsonProperty("suc_num")
    public int sucNum; //审核通过人数
    @JsonProperty("check_lists")
    public List<ApplyListModel.ApplyList> checkList; //审核中列表
    @JsonProperty("suc_lists")
    public List<ApplyListModel.ApplyList> sucList; //审核通过列表
    @JsonProperty("my_lists")
    public List<ApplyListModel.ApplyList> myList; //我报名列表
    @JsonProperty("create_by")
    public int createBy;
    @JsonProperty("user_id")
    public int userId;
    /**
     * scene_id has no annotation and binds to the key scene_id by its own name.
     */
    public int scene_id;
    /**
     * One applicant row; isUnfold keeps whether the row is expanded, starts false and binds only a
     * key spelled isUnfold.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class ApplyList {
        public int id;
        public String nickname;
        public String avatar;
        public int sex;
        @JsonProperty("is_vip")
        public int isVip;
        public String reason;
        public int num;
        public String tel;
        /**
         * The annotated fields below map snake_case keys one to one, while tel, num, reason and
         * sex bind by their plain names.
         */
        @JsonProperty("local_address") public String localAddress;
        @JsonProperty("thread_id") public int threadId;
        @JsonProperty("check_status") public int checkStatus; // (string, optional): 状态 1=通过 0=拒绝 2=禁止
        @JsonProperty("applicant_id") public int applicantId; // 报名用户id
        @JsonProperty("check_time")public String checkTime; // (string, optional): 审核时间
        @JsonProperty("create_time") public String createTime; //加入时间
        @JsonProperty("remark") public String remark; //申请描述
        @JsonProperty("scene_id") public int scene_id;
        @JsonProperty("relation") public String relation;
        //是否展开
        public boolean isUnfold;

    }
}
