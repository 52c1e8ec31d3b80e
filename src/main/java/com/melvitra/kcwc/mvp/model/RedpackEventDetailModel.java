/*
 * Jackson target for a red-packet event detail: the packet itself, the caller's record, and lists
 * of areas, time windows, content and prizes, plus a recommended entry. Each nested class skips
 * unknown keys, and any absent field stays null or 0.
 */
package com.melvitra.kcwc.mvp.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.ArrayList;

@JsonIgnoreProperties(ignoreUnknown = true)
public class RedpackEventDetailModel
{
    /**
     * redpack uses the separate RedpackeDetail class.
     */
    public RedpackeDetail redpack;

    public Record record;

    /**
     * Each list stays null when its key is missing, so check it before iterating.
     */
    public ArrayList<AreaItem> areaList;

    public ArrayList<TimeItem> timeList;

    public ArrayList<ContentItem> contentList;

    public ArrayList<PrizeItem> prizeList;

    public Recommend recommend_con;


    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Record{

        public int id;

        public int rid;

        public int rp_id;

        public int area_id;

        public int uid;

        /**
         * Record.money is a double, whereas RedpackJoinerItem.money is a String, so code sharing
         * values between them must convert.
         */
        public double money;

        public String create_time;

        public int is_open;
        
        public String open_time;

        public int is_prize;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Recommend
    {
        public int hall_id;

        public String name;

        public String logo;

        public int id;

        public int  type;

        public String hall_name;

        public int is_collect;
    }

    /**
     * sign_question on each area mirrors the field of the same name on RedpackeDetail.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class AreaItem
    {
        public int id;

        public String name;

        public String sign;

        public String sign_question;
    }

    /**
     * TimeItem times are strings as received; parsing them into dates is left to callers.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class TimeItem
    {
        public int id;

        public int rid;

        public String start_time;

        public String end_time;
    }

    /**
     * 红包内容项
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class ContentItem
    {
        public int id;

        public int content_id;

        public int rid;

        public int type;

        public String title;

        public String cover;

        public String price;

        public int url_type;
        
        public String url;
    }

    /**
     * 红包调奖项
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class PrizeItem
    {
        /**
         * In PrizeItem, the price bounds price_min and price_max are strings, while nums and
         * probability are ints.
         */
        public int id;

        public int rid;

        public int entrance_id;

        public String entrance_name;

        public int entrance_type;

        public int entrance_way_type;

        public int ht_id;

        public String start_time;

        public String end_time;

        public String org_name;

        public int prize_id;

        public String prize_title;

        public String cover;

        public String price_min;

        public String price_max;

        public String remarks;

        public String event_name;
        
        public int nums;

        public int probability;
    }
}
