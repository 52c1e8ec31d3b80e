/*
 * User entry with an avatar, a nickname and a VIP flag from JSON; unlike most flags here,
 * isSelected starts true.
 */
package com.melvitra.kcwc.mvp.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class HobbyUser {


    public int    id;
    public String avatar;
    public String nickname;

    public int    is_vip;
    public boolean isSelected = true;


}
