/*
 * Jackson-mapped expert profile made of four string fields. Unknown JSON fields are ignored.
 */
package com.melvitra.kcwc.me.qa.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ExpertInfoData {


    @JsonProperty("real_name")
    public String realName;
    @JsonProperty("avatar")
    public String avatar;
    @JsonProperty("authenticate")
    public String authenticate;
    @JsonProperty("description")
    public String description;

    /**
     * These flags are not among the mapped JSON properties. UserQaFragment sets them from its
     * arguments and login state before binding the profile.
     */
    public transient boolean isSelf;
    public transient int sex;


}
