/*
 * Person entry with a count, user id, avatar, nickname, int sex code, add_time and address.
 * Unknown keys are ignored.
 */
package com.melvitra.kcwc.mvp.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class CheyouModel {

    public int count;
    public int user_id;
    public String avatar;
    public String nickname;
    public int sex;
    public String add_time;
    public String address;
}
