/*
 * Jackson data model for one page of buy entries: the item list plus its pagination.
 */
package com.melvitra.kcwc.me.mylike;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.melvitra.kcwc.mvp.model.Pagination;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Unknown JSON keys are skipped, so extra server fields do not break parsing.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class BuyModel implements Serializable {


    public ArrayList<Data> list;
    public Pagination pagination;

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Data implements Serializable {

        public int id;
        public String user_name;
        public int user_id;
        public String car_type;
        public String type;
        public int car_series_id;
        public String car_name;
        public String car_image;
        public ArrayList<String> color;
        /**
         * BuyView passes color_value to its color view; a list is null when its key is missing.
         */
        public ArrayList<String> color_value;
        /**
         * Kept as text; BuyView shows it unchanged after a label.
         */
        public String price;
        public String mobile;
        public String create_time;
        public String update_time;
        public String factory_logo;
    }
}
