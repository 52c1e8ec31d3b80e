/*
 * Jackson-mapped summary of counts: chats, events and inquiries each pair a total with a new-item
 * count, alongside a public customer count and admin and car flags.
 */
package com.melvitra.kcwc.mvp.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class CustomerCuesCountModel {
    /*
        是否为管理员
     */
    public boolean is_admin;
    public String latent_type;
    /*
        我的静聊数量统计和未读消息
     */
    public int jike_count;
    /**
     * Missing keys leave this and jike_count at 0.
     */
    public int jike_new_count;
    /*
         公共客户数量统计
     */
    public int public_count;

    /*
        我的事件消息条数统计和未读消息
     */
    public int event_count;
    public int event_new_count;
    /*
        我的询价消息条数统计和未读消息
     */
    public int xunjia_count;
    public int xunjia_new_count;
    /**
     * An int flag, not a boolean, so it reads 0 when the key is absent.
     */
    public int is_car;
}
