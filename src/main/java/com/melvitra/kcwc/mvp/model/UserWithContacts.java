/*
 * Jackson-bound user record with contact and follow fields; JSON keys with no matching field are
 * skipped.
 */
package com.melvitra.kcwc.mvp.model;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class UserWithContacts {
    public String avatar;
    public int id;
    public int is_follow;
    public int is_vip;
    public String n_nickname;
    /**
     * Excluded from JSON both ways, so it stays false after parsing until local code sets it.
     */
    @JsonIgnore
    public boolean native_is_group_first;
    public String nickname;
    public String tel;
}
