/*
 * Jackson target for a paged response: pagination data plus a list of PreBuyItem entries, with
 * unknown JSON keys ignored at both levels.
 */
package com.melvitra.kcwc.mvp.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.ArrayList;

@JsonIgnoreProperties(ignoreUnknown = true)
public class PreBuyMotoModel {
    public Pagination pagination;

    /**
     * Has no initializer, so it stays null when the JSON lacks a list key and callers must check
     * before iterating.
     */
    public ArrayList<PreBuyItem> list ;

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class PreBuyItem {
        public int id ;
        public int order_id ;
        public String order_sn ;
        public String offer ;
        public String off_note ;
        public String contact ;
        public String tel ;
        public int msg_num ;
        public int sale_id ;
        public int org_id ;
        public String integral ;
        public String avatar ;
        public String create_time ;
        public int type ;
        public int status ;
        public String car_name ;
    }
}
