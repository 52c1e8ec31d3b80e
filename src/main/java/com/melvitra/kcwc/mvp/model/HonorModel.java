/*
 * Row holding an int icon, text, an integral count, substr and tag, bound by Jackson with unknown
 * keys ignored.
 */
package com.melvitra.kcwc.mvp.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * 积分规则
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class HonorModel {
    public   int icon ;
    public  String text;
    public  int integral;
    public  String substr;

    public String tag ;

}
