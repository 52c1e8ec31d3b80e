/*
 * Distribution status bound from JSON: count, is_dispense and def_event, plus org_info listing
 * organizations by name, id and address, with unknown keys skipped.
 */
package com.melvitra.kcwc.mvp.model;

import android.support.annotation.Keep;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
public class KeyAutoDistributionStatusModel {

    public int count;
    public int is_dispense;
    public String def_event;
    public List<OrgInfoBean> org_info;

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class OrgInfoBean {

        public String name;
        public String id;
        public String address;
    }
}
