/*
 * Jackson target for red-packet participation records: a count and a list of entries. @Keep
 * preserves both classes and their members through code shrinking, so Jackson can still find the
 * fields by name at runtime.
 */
package com.melvitra.kcwc.mvp.model;

import android.support.annotation.Keep;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.ArrayList;

@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
public class RedpackJoinerModel
{
    /**
     * count is read from its own key and is not computed from list.
     */
    public int count;

    public ArrayList<RedpackJoinerItem> list;

    /**
     * 参与记录
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    @Keep
    public static class RedpackJoinerItem
    {
        public int id;

        public int rid;

        public int rp_id;

        public int area_id;

        public int uid;

        /**
         * money is a string here, while RedpackEventDetailModel.Record.money is a double.
         */
        public String money;

        /**
         * create_time and open_time are kept as the strings received.
         */
        public String create_time;


        /**
         *是否中奖
         * 0 未选
         *  1 选择领现金
         *  2 选择领奖品 (is_redpack=1时 可领奖品 )
         *  3 没有奖品
         */
        public int is_prize;

        /**
         * 领取的类型
         * 1 领取现金 2领取优惠券 3 领取季
         * as_redpack =2  可领取的奖品类型
         */
        public int send_type;

        /**
         *  奖品id
         */
        public int prize_id;

        /**
         * 奖品名称
         */
        public String prize_title;

        /**
         * 参与人姓名
         */
        public String name;

        /**
         * 参与人昵称
         */
        public String nickname;

        /**
         * 是否关注
         */
        public int is_follow;

        /**
         * 参与人头像
         */
        public String avatar;

        /**
         * 参与人手机号
         */
        public String tel;

        /**
         * 活动名称
         */
        public String event_name;
        
        /**
         * 打开状态
         */
        public int is_open;

        /**
         *  签名
         */
        public String sign_text;

        /**
         * 开启时间
         */
        public String open_time;
    }
}
