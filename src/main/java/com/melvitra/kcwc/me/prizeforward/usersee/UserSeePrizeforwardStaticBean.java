package com.melvitra.kcwc.me.prizeforward.usersee;

import android.support.annotation.Keep;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.melvitra.kcwc.me.prizeforward.detail.ChartDataBean;

import java.util.List;

/**
 * Describe: 用户端看到的传播统计数据
 * 
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
public class UserSeePrizeforwardStaticBean {

    /**
     * 传播用户统计榜单
     */
    @JsonProperty("disseminate_statistics")
    public List<ChartDataBean.StatisticItem>   disseminateStatisticList;

    /**
     * 传播走势图
     */
    @JsonProperty("disseminate_trend_chart")
    public List<ChartDataBean.LineDataSetBean> disseminateTrendChart;

    /**
     * 增量走势图
     */
    @JsonProperty("increment_trend_chart")
    public List<ChartDataBean.LineDataSetBean> incrementTrendChart;

}
