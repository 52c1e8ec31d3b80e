/*
 * Holds the profile header data for one user, parsed by Jackson from the server's JSON, with
 * snake_case keys mapped to fields through JsonProperty. Unknown keys are ignored here and in
 * every nested class. Absent keys leave fields at Java defaults: 0 for ints and null for strings,
 * lists and nested objects. Besides the raw fields, it offers a display-name choice and a follow
 * check on relation, plus nested types for location, sales stats, avatar entries, VIP
 * certification and follow settings.
 */
package com.melvitra.kcwc.me.userpage.head;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.melvitra.kcwc.me.userpage.AttentionState;
import com.melvitra.kcwc.util.HtmlFontUtil;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
@com.melvitra.kcwc.common.JsonModel
public class UserTopInfo {
    /**
     * The bottom bar treats a negative id as no usable user and skips messaging and asking.
     */
    @JsonProperty("id")
    public int userId;
    @JsonProperty("nickname")
    public String nickname;//昵称
    @JsonProperty("is_comment")
    public int isComment;//是否点评
    @JsonProperty("is_master")
    public int isMaster;//是否达人
    @JsonProperty("is_model")
    public int isModel;//是否车模
    @JsonProperty("avatar")
    public String avatar;//头像
    @JsonProperty("bj_image")
    public String backgroundImage;// 背景图片
    @JsonProperty("birth")
    public String birth;//生日
    @JsonProperty("age")
    public int age; // 年龄
    @JsonProperty("signs")
    public String signs; //	星座
    @JsonProperty("sign_text")
    public String signText;


    @JsonProperty("follow_num")
    public int followNum; //	关注数量
    @JsonProperty("fans_num")
    public int fansNum; // 粉丝数量
    @JsonProperty("sex")
    public int sex; // 性别
    @JsonProperty("star")
    public String star;
    @JsonProperty("level")
    public int level; // 级别
    @JsonProperty("type")
    public int type; // 用户类别
    @JsonProperty("status")
    public int status; // 状态
    @JsonProperty("exp")
    public int exp; // 经验
    @JsonProperty("org_id")
    public int orgId; // 企业id
    @JsonProperty("is_official")
    public int isOfficial;// 是否官方认证
    @JsonProperty("real_name")
    public String realName;// 真实姓名
    @JsonProperty("authenticate")
    public String authenticate;// 认证信息
    @JsonProperty("is_vip")
    public int isVip;// 是否是VIP
    @JsonProperty("is_doyen")
    public int isDoyen;
    @JsonProperty("register_area")
    public String registerArea;// 注册地

    @JsonProperty("work")
    public String work;// 职业
    @JsonProperty("org_name")
    public String orgName;// 所在机构
    @JsonProperty("owner_car_brand")
    public String ownerCarBrand;// 品牌
    @JsonProperty("owner_car_brand_logo")
    public String ownerCarBrandLogo; // 品牌logo
    @JsonProperty("owner_car_series_name")
    public String ownerCarSeriesName;// 车系
    @JsonProperty("online")
    public int online;// 是否在线
    @JsonProperty("position")
    public LocationInfo position;  // 用户位置信息
    @JsonProperty("activate_time")
    public String activateTime;
    @JsonProperty("vip_type")
    public int vipType;
    @JsonProperty("cycle_activity_sign")
    public int cycleActivitySign;
    /**
     * A blank value hides the call button in the bottom bar and blocks dialing.
     */
    @JsonProperty("tel")
    public String tel;// 电话
    @JsonProperty("distance")
    public String distance;// 距离

    /**
     * Above 0, this enables the answer entry on one's own page and the ask entry on others' pages.
     */
    @JsonProperty("ask_verify")
    public int askVerify;
    @JsonProperty("is_login")
    public int isLogin;
    /**
     * Compared against AttentionState constants. It decides both the bottom bar layout and the
     * follow button look.
     */
    @JsonProperty("relation")
    public String relation;// 关系
    /**
     * In debug builds, UserPageBottomViewHolder replaces this value with a fixed count.
     */
    @JsonProperty("letter_number")
    public int letterNumber;//信数量
    @JsonProperty("need_answer")
    public int needAnswer;// 待回答的数量
    @JsonProperty("most_but_sales")
    public SalesStats mostButSales;
    /**
     * Entries keep the server's order; nothing here sorts them by sort.
     */
    @JsonProperty("avatar_list")
    public List<AvatarItem> avatarList;

    @JsonProperty("vip_certification")
    public VipCertification vipCertification;
    @JsonProperty("is_praised")
    public int isPraised;// 是否点赞

    @JsonProperty("owner_car_name")
    public String ownerCarName;// 车名
    @JsonProperty("owner_car_platform_type")
    public String ownerCarPlatformType;// 车平台字段

    @JsonProperty("follow_data")
    public FollowData followData;

    public String getDisplayName() {
        // The real name wins when it has visible text. Otherwise nickname is returned as is, and
        // it may itself be null.
        if (HtmlFontUtil.isBlankText(realName)) {
            return nickname;
        }
        return realName;
    }

    /**
     * Returns true only when relation is already_concern or mutual_concern (case ignored).
     */
    public boolean isFollowed() {
        // A null relation gives false, since equalsIgnoreCase(null) returns false. Any state other
        // than the two listed, such as the viewer's own page, also gives false.
        if (AttentionState.ALREADY_CONCERN.equalsIgnoreCase(relation) || AttentionState.MUTUAL_CONCERN.equalsIgnoreCase(relation)) {
            return true;
        }
        return false;
    }



    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class LocationInfo {
        @JsonProperty("lng")
        public String lng; //	经度
        @JsonProperty("lat")
        public String lat; //纬度
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class SalesStats {
        @JsonProperty("points")
        public int points;// 积分
        @JsonProperty("medal")
        public int medal;// 勋章
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class AvatarItem {
        @JsonProperty("path")
        public String path;
        @JsonProperty("sort")
        public int sort;
    }



    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class VipCertification {
        @JsonProperty("org_name")
        public String orgName;// 服务机构
        @JsonProperty("position_name")
        public String positionName;// 职位名称
        @JsonProperty("service_brands")
        public List<String> serviceBrands; // 服务品牌
        @JsonProperty("merchant_type")
        public int merchantType; // 商家类型
        /**
         * These carry no JsonProperty, but Jackson still fills them from the keys title and desc,
         * because it maps public fields by name by default.
         */
        public String title; // 认证名称
        public String desc; // 认证说明

        public int getMerchantKind() {
            // merchantType 1 and 2 map to themselves; every other value, for example 0 or 5,
            // becomes 0.
            switch (merchantType) {
                case 1:
                    return 1;
                case 2:
                    return 2;
            }
            return 0;
        }
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class FollowData {
        @JsonProperty("remark")
        public String remark;
        @JsonProperty("follow_group_id")
        public int groupId;
        @JsonProperty("is_special")
        public int special;
    }
}
