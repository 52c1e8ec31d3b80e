/*
 * Maps an agreement record of id, name, content, remark and place, ignoring unknown JSON keys.
 */
package com.melvitra.kcwc.mvp.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class AgreementModel {
    public int id;
    public String name;
    public String content;
    public String remark;
    public String place;
}
