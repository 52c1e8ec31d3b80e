/*
 * Jackson target for one followed-user entry. Field names equal the JSON keys, so renaming a field
 * changes which key it binds, and unknown keys are ignored.
 */
package com.melvitra.kcwc.mvp.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class MyFellowModel {

    public String nickname;
    public int is_master;
    public String register_area;
    public int sex;
    public String relation; //关系

    public String avatar;
    public String tel;
    public int follow_id;
    public int is_doyen;
    public int is_model;
    public String remark;
    public String sign_text;
    public String logo;
    public String follow_time;
}
