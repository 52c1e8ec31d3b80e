/*
 * Jackson target for the expert search result: a list of expert rows, each with profile text,
 * category and brand data, review status and follow counts. Category and brand ids and names each
 * arrive as a single string and are left unsplit here. The row type is also returned on its own by
 * the expert status call in IaskService. Unknown JSON keys are ignored.
 */
package com.melvitra.kcwc.mvp.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.ArrayList;

/**
 * @Type IaskSearchExpertModel
 * @Desc 搜索大咖model
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class IaskSearchExpertModel {

    public ArrayList<IaskSearchExpertItem> list;

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class IaskSearchExpertItem {
        public int       id;
        public String    real_name; // 专栏名称
        public String    nickname;  // 专栏昵称
        public String    avatar;   // 头像
        public String    company;  // 专营领域
        public String cate_names;  // 类别名称
        public String brind_names;// 品牌名称
        public int       is_verify; // 认证类型
        public String    authenticate; // 认证
        public String    description; // 认证描速
        public int       status; //审核状态
        public String reason;//原因
        public String card_id;
        public String card_img;
        public String cate_ids;
        public String qualifications;
        public String brind_ids;
        public int       answerCount; // 回答数量
        public int follow_count;
        /**
         * Follow state kept as an int flag, not a boolean.
         */
        public int   is_follow;
    }
}
