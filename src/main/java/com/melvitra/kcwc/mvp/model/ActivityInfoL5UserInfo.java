/*
 * Profile of a feed author: identity, vip and role flags, fans and follow counts, organisation,
 * position and owner car details. Most flags are ints whose codes the Javadoc lists. For example,
 * vip_type 2 means silver and online 1 means online, so tests compare numbers rather than
 * booleans. Unknown keys are ignored, and @Keep keeps the field names matching the JSON.
 */
package com.melvitra.kcwc.mvp.model;

import android.support.annotation.Keep;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
public class ActivityInfoL5UserInfo {

        public int id;
        public String real_name ;
        /**
         * 用户昵称
         */
        public String nickname ;
        public int sex ;
        public int age ;
        public String birth ;
        public String bj_image ;
        /**
         * 会员类型(0 普通用户 ,1 铜牌,2 银牌,3 金牌,4 钻石)
         */
        public int vip_type ;
        public int is_vip ;
        public int is_master ;
        public int is_doyen ;
        public int level ;
        public String signs ;
        public String authenticate ;
        /**
         * activate_time is an int while birth is a string, so the two are not stored in the same
         * form.
         */
        public int activate_time ;

        /**
         * 是否在线（0，不在线；1，在线）
         */
        public int online ;
        /**
         * 状态 (0草稿,1非草稿)
         */
        public int status ;
        public String avatar ;
        /**
         * 经验值
         */
        public int exp ;
        public int fans_num ;
        public int follow_num ;
        public int is_comment ;
        public int org_id ;
        public String org_name ;
        /**
         * 是否为官方帐号（0，否；1，是）
         */
        public int is_official ;
        public String work ;
        /**
         * 是否为模特（0，否；1，是）
         */
        public int is_model ;
        public int type ;
        public String star ;
        /**
         * Nested position whose lat and lng are both strings.
         */
        public ActivityInfoL6Position position ;



        /**
         * 场次 0 ,1上午.2下午
         */
        public int cycle_activity_sign;
        /**
         * Owner car data comes as flat separate strings, not as a nested car object.
         */
        public String owner_car_platform_type;
        public String owner_car_brand_logo;
        public String owner_car_brand;
        public String owner_car_name;
        public String owner_car_series_name;
        public String register_area;
        public String sign_text;
}
