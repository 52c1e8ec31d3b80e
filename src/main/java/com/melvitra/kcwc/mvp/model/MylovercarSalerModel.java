/*
 * Plain Jackson-bound holder for one salesperson entry from the server; unknown JSON keys are
 * skipped instead of failing deserialization.
 */
package com.melvitra.kcwc.mvp.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class MylovercarSalerModel {
    public int saler_id;
    public String avatar;
    public String nickname;
    public String distance;
    public int responce_status;
    public int online_status;
    public String org_name;
    public int msg_num;
    public double star;
    public int sex;
    public String imUserId;//对方环信ID

}
