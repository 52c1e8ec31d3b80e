package com.melvitra.kcwc.mvp.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.melvitra.kcwc.util.ImageUrlUtil;

import java.io.Serializable;

/**
 * The signed-in account as the login services return it; it is kept on the device with Java
 * serialization (LoginHelper, UserUtil).
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Account implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * After login: 2 opens the profile editor, 1 the phone binding, anything else finishes.
     */
    @JsonProperty("is_open_page")
    public int isOpenPage;
    public String openid;
    public String text;
    @JsonProperty("user_info")
    public UserInfo userInfo;
    /**
     * The organisation (dealer) the user belongs to, if any.
     */
    public Org org;

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Org implements Serializable {
        @JsonProperty("merchant_type")
        public int merchantType;
        private static final long serialVersionUID = 1L;
        public int id;
        public String name;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class UserInfo implements Serializable {
        public Account.Org org;
        @JsonProperty("vip_type")
        public int vipType;
        @JsonProperty("is_pwd")
        public int isPWD;
        @JsonProperty("is_daren")
        public int isDaren;
        private static final long serialVersionUID = 1L;
        public String token;
        public int age;
        public String avatar;
        @JsonProperty("brand_logo")
        public String brandLogo;
        public int count;
        public String desc;
        public int id;
        public int isExpert;
        @JsonProperty("is_flw")
        public int isFlw;
        @JsonProperty("is_vip")
        public int isVip;
        public int is_expert;
        public int is_master;
        public int is_model;
        public String masterLogo;
        public String nick;
        @JsonProperty("nick_name")
        public String nickName;
        public String org_full_name;
        public int org_id;
        public String org_name;
        public int sex;
        public String tel;
        @JsonProperty("user_id")
        public int userId;
        /**
         * The avatar as a full http address.
         */
        public String getHttpAvatar() {
            return ImageUrlUtil.getImageUrl(avatar);
        }
    }
}
