/*
 * The fields keep the server's snake_case names, so Jackson binds them by field name and ignores
 * unknown keys.
 */
package com.melvitra.kcwc.mvp.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class BindWeiXModel {

    public String text;
    public String nickname;
    public String avatar;
    public int sex;
    public int is_open_page;
    public int wx_id;
    public int uid;
    public String openid;
    public String tel;


}
