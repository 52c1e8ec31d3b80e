/*
 * Statistics payload for an activity's detail charts, deserialized from JSON. SliceBean rows feed
 * pie and funnel views, LineDataSetBean series feed line charts by turning TimePoint lists into
 * chart Entries, and StatisticItem rows feed tables. The getters for sex, funnel and dissemination
 * slices pass their lists through isNull, so the caller receives null for a list that is empty or
 * whose values are all zero.
 */
package com.melvitra.kcwc.me.prizeforward.detail;

import android.graphics.Color;
import android.support.annotation.Keep;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.github.mikephil.charting.data.Entry;
import com.melvitra.kcwc.me.prizeforward.linechart.ChartItemViewHolder;
import com.melvitra.kcwc.util.ListUtils;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.view.chart.PieChartsView;
import com.melvitra.kcwc.view.table.TableItemViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
public class ChartDataBean {

    @JsonProperty("city_distribute_chart")
    public List<SliceBean> city_distribute_chart;

    @JsonProperty("sex_distribute_chart")
    public List<SliceBean> sex_distribute_chart;
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class SliceBean implements FunnelView.FunnelItem, PieChartsView.PieEntry {
        @JsonProperty("Name")
        public String name;
        @JsonProperty("Value")
        public int value;

        @JsonProperty("Color")
        public String color;

        /**
         * Holds the parsed color; -1 means not yet parsed, and getColor reuses the value only
         * while it is above zero.
         */
        transient int colorCache = -1;

        /**
         * Adds a leading # when it is missing, rewriting color in place, then parses it, so FF8800
         * becomes #FF8800 before parsing; any parse failure falls back to Color.RED. color must be
         * non-null, since startsWith runs outside the try.
         */
        @Override
        public int getColor() {
            if (colorCache > 0) {
                return colorCache;
            }
            if (!color.startsWith("#")) {
                color = "#"+color;
            }
            try {
                colorCache = Color.parseColor(color);
            } catch (Throwable e) {
                colorCache = Color.RED;
            }
            return colorCache;
        }

        @Override
        public CharSequence getLabel() {

            return name;
        }

        /**
         * Widens the integer value to float for the chart interfaces.
         */
        @Override
        public float getValue() {
            return value;
        }
    }

    /**
     * One point of a trend series; getEntries uses index as x, value as y and time as the Entry's
     * data.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class TimePoint{
        @JsonProperty("Index")
        public int index;
        @JsonProperty("Time")
        public String time;
        @JsonProperty("Value")
        public int value;


    }

    @JsonProperty("effect_funnel_chart")
    public List<SliceBean> effectFunnelChart;

    @JsonProperty("disseminate_distribute_chart")
    public List<SliceBean> disseminateDistributeChart;

    /**
     * Name/value row for tables, both kept as text and handed to the row interface unchanged.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class StatisticItem implements TableItemViewHolder.TableRow {
        @JsonProperty("Name")
        public String name;
        @JsonProperty("Value")
        public String value;

        @Override
        public CharSequence getName() {
            return name;
        }


        @Override
        public CharSequence getValue() {
            return value;
        }
    }

    @JsonProperty("disseminate_statistics")
    public List<StatisticItem> disseminateStatistics;

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class LineDataSetBean implements ChartItemViewHolder.ChartSeries {
        @JsonProperty("dataColor")
        public String dataColor;
        @JsonProperty("dataSetName")
        public String dataSetName;
        @JsonProperty("dataSet")
        public List<TimePoint> dataSet;

        transient int colorCache = -1;

        transient ArrayList<Entry> entries;

        @Override
        public int getColor() {
            if (colorCache > 0) {
                return colorCache;
            }
            // Parsing goes to ToastUtil.parseColor with Color.RED passed as the fallback.
            colorCache = ToastUtil.parseColor(dataColor,Color.RED);

            return colorCache;
        }

        @Override
        public CharSequence getLabel() {
            return dataSetName;
        }

        /**
         * Builds the entries once and caches them, so changes to dataSet after the first call are
         * not seen; a missing or empty dataSet yields an empty list, which is cached too.
         */
        @Override
        public ArrayList<Entry> getEntries() {
            if (entries != null) {
                return entries;
            }
            entries = new ArrayList<>();
            if(ListUtils.isListEmpty(dataSet)){
                return entries;
            }
            for (TimePoint tp : dataSet) {
                entries.add(new Entry(tp.index, tp.value, tp.time));
            }
            return entries;
        }
    }


    @JsonProperty("increment_trend_chart")
    public List<LineDataSetBean> incrementTrendChart;

    @JsonProperty("disseminate_trend_chart")
    public List<LineDataSetBean> disseminateTrendChart;

    public List<SliceBean> getsex_distribute_chart() {
        if(isNull(sex_distribute_chart)){
            return null;
        }
        return sex_distribute_chart;
    }

    public List<SliceBean> getEffectFunnelChart() {
        if(isNull(effectFunnelChart)){
            return null;
        }
        return effectFunnelChart;
    }

    public List<SliceBean> getDisseminateDistributeChart() {
        if(isNull(disseminateDistributeChart)){
            return null;
        }
        return disseminateDistributeChart;
    }
    /**
     * Treats a slice list as absent when it is empty or no slice has a value above zero: values
     * 0,0 give true and 0,3 give false. Lists holding only negative values also count as absent.
     */
    public  boolean isNull(List<SliceBean> disseminateDistributeChart)
    {
        if(ListUtils.isListEmpty(disseminateDistributeChart)){
            return true;
        }
        for(SliceBean sliceBean:disseminateDistributeChart)
        {
            if(sliceBean.value>0){
                return false;
            }
        }
        return true;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class ForwardStatistics {
        @JsonProperty("forward_num")
        public String forwardNum;
        @JsonProperty("forward_degree_num")
        public String forwardDegreeNum;
        @JsonProperty("view_num")
        public String viewNum;
        @JsonProperty("inside_forward_degree_num")
        public String insideForwardDegreeNum;
        @JsonProperty("outside_forward_degree_num")
        public String outsideForwardDegreeNum;
        @JsonProperty("get_num")
        public String getNum;
        @JsonProperty("get_people_num")
        public String getPeopleNum;
        @JsonProperty("verify_num")
        public String verifyNum;
        @JsonProperty("verify_people_num")
        public String verifyPeopleNum;
        @JsonProperty("first_fission_people_num")
        public String firstFissionPeopleNum;
        @JsonProperty("second_fission_people_num")
        public String secondFissionPeopleNum;

        public HashMap<String, String> toMap() {
            HashMap<String, String> map = new HashMap<>();
            return map;
        }
    }

}
