/*
 * Parses a person's detail record, mostly free-text strings such as contact numbers, addresses,
 * social accounts and likes, plus an int sex. Each field has a plain getter that returns it
 * unchanged, and the fields are public too, so values can be read or set either way. A key missing
 * from the response leaves its field null, or 0 for sex.
 */
package com.melvitra.kcwc.mvp.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class UserDetailModel {
    /**
     * Birthday and constellation are kept as the strings the server sends; nothing here parses or
     * checks them.
     */
    public String birthday;
    public String city;
    public String company;
    public String constellation;
    public String department;
    public String dislike;
    public String email;
    public String fax;
    public String group;
    @JsonProperty("home_address")
    public String homeAddress;
    @JsonProperty("home_tel")
    public String homeTel;
    public String love;
    public String name;
    @JsonProperty("old_name")
    public String oldName;
    @JsonProperty("other_contact")
    public String otherContact;
    public String position;
    public String qq;
    public String remark;
    /**
     * The explicit key fixes the JSON name as saddress, whatever name Jackson would otherwise
     * derive from the field or from getSAddress.
     */
    @JsonProperty("saddress")
    public String SAddress;
    /**
     * Fixed as stel in the same way as SAddress.
     */
    @JsonProperty("stel")
    public String STel;
    /**
     * The only int field, so a missing sex key reads as 0 rather than null.
     */
    public int sex;
    public String tag;
    public String tel;
    public String wechat;
    public String weibo;

    public String getBirthday() {
        return birthday;
    }

    public String getCity() {
        return city;
    }

    public String getCompany() {
        return company;
    }

    public String getConstellation() {
        return constellation;
    }

    public String getDepartment() {
        return department;
    }

    public String getDislike() {
        return dislike;
    }

    public String getEmail() {
        return email;
    }

    public String getFax() {
        return fax;
    }

    public String getGroup() {
        return group;
    }

    public String getHomeAddress() {
        return homeAddress;
    }

    public String getHomeTel() {
        return homeTel;
    }

    public String getLove() {
        return love;
    }

    public String getName() {
        return name;
    }

    public String getOldName() {
        return oldName;
    }

    public String getOtherContact() {
        return otherContact;
    }

    public String getPosition() {
        return position;
    }

    public String getQq() {
        return qq;
    }

    public String getRemark() {
        return remark;
    }

    public String getSAddress() {
        return SAddress;
    }

    public String getSTel() {
        return STel;
    }

    public int getSex() {
        return sex;
    }

    public String getTag() {
        return tag;
    }

    public String getTel() {
        return tel;
    }

    public String getWechat() {
        return wechat;
    }

    public String getWeibo() {
        return weibo;
    }
}
