/*
 * Jackson-bound list of lottery configurations that LotteryListPresenter passes to its view;
 * unknown JSON fields are ignored both on the wrapper and on each entry.
 */
package com.melvitra.kcwc.friend.lottery.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class LotteryListModel {

    public List<LotteryBean> list;

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class LotteryBean {

        public int id;
        public String name;
        public int year;
        public int quarter;
        public int month;
        public int lottery_type;
        public int city_id;
        public String thread_ids;
        public boolean n_isSelected;//是否选中抽奖配置
    }
}
