/*
 * Holds a decoded distribution summary: a total count, flags and default filter values, and
 * per-store rows that pair counts with the store they belong to. Unknown keys are skipped at each
 * level.
 */
package com.melvitra.kcwc.mvp.model;

import android.support.annotation.Keep;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

/**
 * 功能 ：线索分配
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
public class KeyDistributionModel  {

    public int       count;
    public boolean   is_admin;
    public String    def_event;
    public String    default_city;
    public String    vehicle_type;
    public List<ListBean> list;

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class ListBean {

        /**
         * Three separate counts as sent; nothing here checks that rob_count and not_rob_count add
         * up to count.
         */
        public int count;
        public int rob_count;
        public int not_rob_count;
        public OrgDataBean org_data;

        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class OrgDataBean {

            public int    id;
            public String name;
            public String address;
        }
    }
}
