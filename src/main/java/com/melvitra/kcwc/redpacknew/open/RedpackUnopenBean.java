/*
 * Jackson model for one unopened red packet, also Serializable so the fragment can receive it
 * through Bundle argument "data".
 */
package com.melvitra.kcwc.redpacknew.open;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.melvitra.kcwc.redpacknew.opened.RedpackOpenedBean;

import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class RedpackUnopenBean implements Serializable {
    @JsonProperty("redpack_id")
    public String redpackId;

    @JsonProperty("redpack_trigger_id")
    public String redpackTriggerId;

    @JsonProperty("welcome_screen")
    public String welcomeScreen;

    /**
     * 2 makes the prize title fixed and sends a successful open to the turntable.
     */
    @JsonProperty("type")
    public int type;

    /**
     * A String here, printed as-is into the prize title.
     */
    @JsonProperty("red_pack_value")
    public String redPackValue;
    
    @JsonProperty("logo")
    public String logo;
    
    @JsonProperty("org_name")
    public String orgName;
    
    @JsonProperty("pwd_question")
    public String pwdQuestion;
    
    /**
     * 1 shows the password panel and the password top layout; other values show the open button.
     */
    @JsonProperty("is_need_pwd")
    public int isNeedPwd;
    
    @JsonProperty("prize_package")
    public List<RedpackOpenedBean.Gift> prizePackage;

    @JsonProperty("is_receive")
    public int isReceive;

    @JsonProperty("distribute_id")
    public String distributeId;

    @JsonProperty("receive_id")
    public String receiveId;
    
}
