/*
 * Jackson model whose only field is a private DataBean named data; @Keep keeps the class through
 * code shrinking.
 */
package com.melvitra.kcwc.mvp.model;

import android.support.annotation.Keep;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
public class CancelPublishModel {


    private DataBean data;

    /**
     * DataBean needs its own annotation to ignore unknown keys, because the outer class's
     * annotation does not cover nested classes.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class DataBean {
        public int id;
        public String real_name;
        public String nickname;
        public String review_time;
    }
}
