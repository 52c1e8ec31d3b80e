/*
 * Jackson-decoded response holding a text, a count kept as a string, organizations with id, name
 * and logo, and a list of promise strings; unknown properties are skipped.
 */
package com.melvitra.kcwc.friend.carplay.roadbook.mvp;

import android.support.annotation.Keep;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
public class PromiseBean {

    public String org_count;
    public String text;
    public List<OrgListBean> org_list;
    public List<String> promise;


    @Keep
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class OrgListBean {

        public int id;
        public String name;
        public String logo;
    }
}
