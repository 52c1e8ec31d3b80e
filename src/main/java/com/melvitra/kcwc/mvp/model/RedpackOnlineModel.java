/*
 * Jackson target for the online red-packet list: a count and items describing each packet, its
 * prize and where it came from.
 */
package com.melvitra.kcwc.mvp.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.ArrayList;

@JsonIgnoreProperties(ignoreUnknown = true)
public class RedpackOnlineModel
{
    public int count;
    /**
     * Null when the response omits list.
     */
    public ArrayList<RedpackItem> list;

    /**
     * 线上领红包
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class RedpackItem
    {
        public int id;
        public String name;
        public String logo;
        public int is_open;
        public int is_prize;
        public int event_id;
        /**
         * areaid has no underscore, unlike area_id in other red-packet models, so the JSON key
         * must match it exactly.
         */
        public int areaid;
        public int send_nums;
        /**
         * 领取的类型
         * 1 现金
         * 2 优惠券
         * 3 季
         */
        public int send_type;
        /**
         * type is a separate int from send_type, whose values are listed above.
         */
        public int type;

        /**
         * 现金金额（发送现金时显示）
         */
        public double prize_price;

        /**
         * 奖品名称
         */
        public String prize_name;

        /**
         * 发布人
         */
        public String create_name;

        /**
         * 来自那个banner或则活动
         */
        public String from_name;

        /**
         * 活动名称
         */
        public String event_name;
    }
}
