/*
 * Response envelope of code, msg and one data object, of which only id and title are kept; other
 * keys are skipped.
 */
package com.melvitra.kcwc.mvp.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class BaseBean {


    @JsonProperty("code")
    public int code;
    @JsonProperty("msg")
    public String msg;

    @JsonProperty("data")
    public Data data;



    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Data{
        public int id;
        public String title;

        public Data(){}

    }
}
