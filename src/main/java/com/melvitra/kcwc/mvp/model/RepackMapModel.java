/*
 * Jackson target for the map search list of red packets: a count plus a list of RepackMapItem
 * entries. Each entry describes one activity with its ids, position, diameter, sign question and
 * display text. Items nest further items through redpack_list, so one type serves both levels.
 * Both classes ignore unknown keys, so extra server fields do not break parsing.
 */
package com.melvitra.kcwc.mvp.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.ArrayList;

/**
 * 文件描述：大神地图搜索红包列表
 */

@JsonIgnoreProperties(ignoreUnknown = true)
public class RepackMapModel {

    /**
     * count : 1
     * list : [{"rid":6950318,"issue_org_id":100829,"area_id":0,"create_oid":100829,"is_need_sign":1,"send_type":1,"type":1,"act_type":2,"diameter":20,"sign":"口令","sign_question":"口令?","from_name":"","create_by":6950318,"lat":30.00369,"lng":116.479404,"juli":90959,"name":"来个口令","welcome_word":"口令","logo":"","area_name":"[]","redpack_list":[],"redpack_count":0}]
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class RepackMapItem {

        /**
         * rid : 6950318
         * issue_org_id : 100829
         * area_id : 0
         * create_oid : 100829
         * is_need_sign : 1
         * send_type : 1
         * type : 1
         * act_type : 2
         * diameter : 20
         * sign : 口令
         * sign_question : 口令?
         * from_name :
         * create_by : 6950318
         * lat : 30.00369
         * lng : 116.479404
         * juli : 90959
         * name : 来个口令
         * welcome_word : 口令
         * logo :
         * area_name : []
         * redpack_list : []
         * redpack_count : 0
         */

        public int                     rid;
        public int                     issue_org_id;
        public int                     area_id;
        public int                     create_oid;
        public int                     is_need_sign;
        public int                     send_type;
        public int                     type;
        public int                     act_type;
        public int                     diameter;
        public String                  sign;                  //口令红包口令
        public String                  sign_question;         //口令红包问题
        public String                  from_name;
        public int                     create_by;
        /**
         * Coordinates are doubles matching the sample's numeric lat and lng; a missing key leaves
         * them at 0.0.
         */
        public double                  lat;
        public double                  lng;
        public int                     juli;
        public String                  name;
        public String                  welcome_word;
        public String                  logo;
        public String                  area_name;
        /**
         * A nested list of the same item type; it stays null when the key is absent, so check it
         * before iterating.
         */
        public ArrayList<RepackMapItem> redpack_list;
        public int                     redpack_count;
    }


    /**
     * count arrives beside list; the sample pairs count 1 with a single entry, but nothing here
     * ties the two together.
     */
    public int                     count;
    public ArrayList<RepackMapItem> list;

}
