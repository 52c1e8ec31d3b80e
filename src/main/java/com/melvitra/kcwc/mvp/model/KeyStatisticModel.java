/*
 * Holds decoded clue statistics: two averages as numbers, many counts as strings, and two ranked
 * lists of salesperson figures that share one bean shape.
 */
package com.melvitra.kcwc.mvp.model;

import android.support.annotation.Keep;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.List;

/**
 * 功能 ：线索统计
 */

@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
public class KeyStatisticModel implements Serializable {

    /**
     * The two averages arrive as doubles, while the counts below are Strings, so they must be
     * parsed before any arithmetic.
     */
    public double   ave_sure;
    public double   ave_rob;
    public String     lost_num1;//流失数量（有意向， 有车）
    public String    lost_num2;//流失数量（无意向， 无车）
    public String    lost_total_num;//流失总数量
    public String    no_effective_num;//无效数量
    public String     total_num;//线索总数
    public String     wait_rob_num;//待抢单数
    public String     wait_sure_num;//待确认数
    public String     have_done_num;//已完成数
    public String     effective_num;//有效数量
    public String     effective_percent;
    public String     nomark_effective_num;//无标签的有效数量
    public String    latent_type; //跟进车型
    /**
     * Both rankings reuse SalerSureSortBean, so a change to its fields affects both lists.
     */
    public List<SalerSureSortBean> saler_sure_sort;
    public List<SalerSureSortBean> saler_rob_sort;

    @JsonIgnoreProperties(ignoreUnknown = true)
    @Keep
    public static class SalerSureSortBean implements Serializable {

        public String saler;
        public String     count;
        public String    percent;
        /**
         * avg_time, like count and percent, is kept as text, exactly as sent.
         */
        public String   avg_time;
    }
}
