/*
 * Holds one card's contact, organisation and status values, filled by Jackson, which skips unknown
 * JSON keys instead of failing.
 */
package com.melvitra.kcwc.mvp.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class BuscardModel {

    public int id;
    public int uid;
    public String name;
    public int org_id;
    public String nickname;
    public String position;
    public String org_name;
    public String mobile;
    public String email;
    public String qq;
    public String weixin;
    public String fax;
    public String avatar;
    public String address;
    public String remarks;
    public String welcome_word;

    public int is_follow; // : 0/1 关注状态 0 没有关注  1 已关注此人
    public int is_on; // : 0/1 上下线状态  0 下线  1 上线
    public int is_send; // : 0/1 发送状态
    public int is_receive; // : 0/1 接收状态

    public String send_update_time; // : 发送更新时间
    public String receive_update_time; // : 接收更新时间

    public String vehicle_type; // : 1 车类型  1乘用车  2摩托车  3 房车/露营
    public int diameter; // : 3200 //名片外发直径
    public String create_time; // : 列表接口  名片时间
    public String update_time; // : 列表接口  名片更新时间

}
