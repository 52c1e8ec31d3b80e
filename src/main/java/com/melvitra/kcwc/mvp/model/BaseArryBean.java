/*
 * Response envelope of code, msg and a data list. Its Data element has no fields, so each entry
 * parses to an empty object whatever keys it carries.
 */
package com.melvitra.kcwc.mvp.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class BaseArryBean {


    @JsonProperty("code")
    public int code;
    @JsonProperty("msg")
    public String msg;

    @JsonProperty("data")
    public List<Data> data;



    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Data{

        public Data(){}

    }
}
