/*
 * Participant row that Jackson fills by matching key names and skipping undeclared keys. A missing
 * key leaves int counts at zero and String fields null, so callers must handle both.
 */
package com.melvitra.kcwc.me.prizeforward.participant.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ParticipantModel {

    public String id;
    public int user_id;
    public String nickname;
    public String avatar;
    public String rank;
    public String create_time;
    public int eliminate; // 是否踢出
    //电话
    public String tel;
    //总金额
    public String money;
    //一级好友数量
    public int fission_one;
    //二级好友数量
    public int fission_two;
    //上级id
    public int p_user_id;
    //上级名字
    public String p_nickname;
    //参与者所属组织
    public String org_name;
    //有效转发数量
    public int forward_am_num;
    //总转发数量
    public int forward_num;
    public String activity_id;
    public String inviter_tel; // 邀请人电话

    public String awards_time;

}
