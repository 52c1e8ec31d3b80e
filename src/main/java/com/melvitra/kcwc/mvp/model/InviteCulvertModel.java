/*
 * Invitation data bound from JSON, with two getters that shorten text fields and unknown keys
 * skipped.
 */
package com.melvitra.kcwc.mvp.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class InviteCulvertModel {

    public String  qrcode;
    public String  nickname;
    public String  period;
    @JsonProperty(value = "bonus_preset")
    public String  bonusPreset;
    @JsonProperty(value = "person_preset")
    public int personPreset;
    @JsonProperty(value = "user_id")
    public String userId;


    /**
     * period must be non-null; past 13 characters it keeps the first 13 plus "...", so a
     * 20-character value becomes 16, while exactly 13 comes back unchanged.
     */
    public  String getPeriod(){
       if(period.length()>13){
           return    period.substring(0,13)+"...";
       }else {
           return  period;
       }
    }


    /**
     * bonusPreset must be non-null; "股" is appended, and past 4 characters the result is cut to 6
     * then "..." added: "12345" gives "12345股..." and "123456" gives "123456...".
     */
    public String  getBonusPreset(){

        return bonusPreset.length()>4?(bonusPreset+"股").substring(0,6)+"...":bonusPreset+"股";
    }

}
