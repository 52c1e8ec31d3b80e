/*
 * Attachment on a feed that points at a source item by model name and id. It also carries a nested
 * summary used for display.
 */
package com.melvitra.kcwc.mvp.model;

import android.support.annotation.Keep;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
public class ActivityInfoL6Attache {

    public String source_model ;

    public SourceInfoBean source_info ;
    public int source_id ;


    /**
     * Summary of the attached source; it has its own source_id and source_model besides the outer
     * fields.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class SourceInfoBean {

        public String title ;
        public int source_id ;
        public String source_model ;
        public String desc ;
        public String column ;
        public String cover ;
        /**
         * 写有我要报名
         */
        public String button;
    }
}
