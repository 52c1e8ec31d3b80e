/*
 * Jackson target for a recommended user; each public field is filled from the JSON key with the
 * same name, and unknown keys are skipped.
 */
package com.melvitra.kcwc.mvp.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class RecommendFriend {

    public int id;
    public String nickname;
    public String avatar;
    public String auth_content;
    public String follow_nickname;
    public int follow_count;
    public String city;
    public String work;
    public String birth;
    public int level;
    public int age;
    public int sex;
    public int is_vip; //	是否是vip用户 1-是普通VIP  0-不是普通VIP  2-企业VIP
    public int vip_type; //是否是VIP 0->否 1->是 2->企业用户
    public String brand_logo;
    /**
     * car_list stays null if its key is absent.
     */
    public List<Tag> car_list;
    public int is_online;
    public int is_follow;
    public int is_master;
    /**
     * native_is_group_first is a boolean, unlike the int flags around it.
     */
    public boolean native_is_group_first;
}
