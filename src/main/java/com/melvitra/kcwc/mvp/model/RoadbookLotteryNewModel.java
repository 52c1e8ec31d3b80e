/*
 * Jackson-bound lottery detail: lottery_id at the top and a Detail block with status, codes, prize
 * amounts, participant and winner lists, and a linked roadbook. Detail also works out display
 * values. isOpen and getOpenTime parse open_time and compare it with the device clock on every
 * call. getLuckyListsToJoinLists copies the winners into the join-list bean type.
 */
package com.melvitra.kcwc.mvp.model;

import android.support.annotation.Keep;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.melvitra.kcwc.util.DateTimeUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
public class RoadbookLotteryNewModel {
    @JsonProperty("lottery_id")
    public int lottery_id;

    @JsonProperty("detail")
    public Detail detail;

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Detail {
        public int create_by;//创建者id
        public String create_time;
        public String name;
        public String open_time;
        public int city_id;
        public String area_names;
        public int id;
        public int status; // 状态：0-待上架， 1-已上架
        public int prize_nums;// 奖品数量
        public String lucky_code;// 中奖者码
        public String nolucky_code;// 未获奖码
        public int code_nums_org;// 参与码数量

        public String price_cash;// 现金金额
        public String cash_address;// 领取地址
        public int price_coupon_total;// 优惠券总额
        public int price_coupon_org;// 优惠券（机构） 总额
        public int price_no_lucky;// 没有中奖的金额

        public int open_nums;// 开奖次数
        public String coupon_valid_time; // 优惠券有效使用期
        public int coupon_nums;
        public int lucky_nums;

        public int code_nums;// 总码数
        public String code_price;// 码数价格
        public String price_to_code;// 金额转码
        public int is_open;// 是否开奖

        public String area_name;

        public int join_nums;// 参与总人数
        public int join_org_nums;// 机构参与数
        public int lottery_type; // 抽奖类型：1-直接提交， 2-报名

        public int year;
        public int quarter;
        public int month;

        public int is_on;//是否上架 1：上架 0：没有
        public String intro;//描述
        public String content;//抽奖说明

        public int is_follow_me;//关注我 1：关注 0：没有
        public int is_follow_org_super;//关注机构总账户 1：关注 0：没有
        public int is_follow_org;//关注机构1：关注 0：没有

        //优惠券列表
        public List<LotteryInfoModel.CouponListsBean> coupon_lists;
        // 参与列表
        public List<LotteryInfoModel.JoinListsBean> join_lists;
        // 中奖记录
        public List<LotteryInfoModel.LuckyListsBean> lucky_lists;
        //Roadbook
        public EventInfoModel.RoadBookBean roadbook;
        /**
         * Amount types differ: related_price_total and price_total are ints, while price_coupon
         * and price_cash are strings.
         */
        public int related_price_total;// 相关路书赚的金额
        public int related_city_id;//相关路书的城市ID

        public int price_total;// 抽奖累计金额
        public String price_coupon;// 字符串 -优惠券（用户）总额

        /**
         * Parses open_time with the pattern yyyy-MM-dd HH:mm:ss and returns true only when that
         * moment is strictly before the current time in milliseconds.
         */
        public boolean isOpen() {
            long l = DateTimeUtils.parseTimeMillis(open_time, "yyyy-MM-dd HH:mm:ss");
            return l < System.currentTimeMillis();
        }

        /**
         * 获取开奖时间，未开奖显示开奖时间，已开奖显示字符串“已开奖”
         */
        public String getOpenTime() {
            // Uses > where isOpen uses <, so a time exactly equal to now gives the drawn label.
            // Example: an open_time one day ahead is returned as yy/MM/dd; one day behind returns
            // the fixed label.
            long l = DateTimeUtils.parseTimeMillis(open_time, "yyyy-MM-dd HH:mm:ss");
            if (l > System.currentTimeMillis())
                return DateTimeUtils.formatDate(new Date(l), "yy/MM/dd");
            return "已开奖";
        }

        /**
         * Always returns a new list, never null: empty when lucky_lists is null or empty,
         * otherwise one JoinListsBean per winner in the same order, with the ten fields below
         * copied. Any JoinListsBean field not set here keeps its default.
         */
        public ArrayList<LotteryInfoModel.JoinListsBean> getLuckyListsToJoinLists(){
            ArrayList<LotteryInfoModel.JoinListsBean> joinListsBeans = new ArrayList<>();
            if (lucky_lists == null || lucky_lists.isEmpty() || lucky_lists.size() <= 0)
                return joinListsBeans;

            for (LotteryInfoModel.LuckyListsBean luckyBean : lucky_lists) {
                LotteryInfoModel.JoinListsBean joinBean = new LotteryInfoModel.JoinListsBean();
                joinBean.uid = luckyBean.uid;
                joinBean.code = luckyBean.code;
                joinBean.is_valid = luckyBean.is_valid;
                joinBean.act_type = luckyBean.act_type;
                joinBean.sex = luckyBean.sex;
                joinBean.is_prize = luckyBean.is_prize;
                joinBean.create_time = luckyBean.create_time;
                joinBean.open_time = luckyBean.open_time;
                joinBean.nickname = luckyBean.nickname;
                joinBean.avatar = luckyBean.avatar;
                joinListsBeans.add(joinBean);
            }

            return joinListsBeans;

        }
    }

}
