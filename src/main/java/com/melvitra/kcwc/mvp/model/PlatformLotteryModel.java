/*
 * Holds a platform lottery reference: its id and an info block with name, cover, type, money
 * amounts, counts and open state. Both classes carry @Keep, so code shrinking keeps them and their
 * names for Jackson's by-name binding.
 */
package com.melvitra.kcwc.mvp.model;

import android.support.annotation.Keep;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
public class PlatformLotteryModel {

    public int lottery_id;
    public LotteryInfoBean lottery_info;

    @JsonIgnoreProperties(ignoreUnknown = true)
    @Keep
    public static class LotteryInfoBean {

        public int id;
        public String name;
        public String cover;
        public int lottery_type;
        /**
         * Amounts are doubles here, while PersonalLottteryModel keeps money as strings.
         */
        public double money;
        public int join_nums;
        public int join_org_nums;
        public int prize_nums;
        public int open_nums;
        public String open_time;
        public double money_total;
        public int is_open;
        public int open_type;
    }
}
