/*
 * Carries one car purchase intent record that Jackson fills from JSON, with unknown keys skipped.
 * Several fields bind to keys with other names, and the bek_time key goes through a setter that
 * fills two fields at once. Implementing Serializable lets instances be written with Java
 * serialization.
 */
package com.melvitra.kcwc.mvp.model;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class IntentBuyModel implements Serializable {



    /**
     * 买车意向
     */
    public int id;//意向单号
    public int user_id;//用户id
    public int car_series_id;//车系id
    public int car_id;//车款id
    public String car_name;//车款名称
    /**
     * Filled from the JSON key factory_id, not car_brand_id.
     */
    @JsonProperty(value = "factory_id")
    public int car_brand_id;//车品牌id
    public String factory_name;//车品牌名称
    public int out_color_id;//外观颜色
    public String out_color_name;//外观颜色
    public int in_color_id;//内饰颜色
    public String in_color_name;//内饰颜色
    /**
     * Both budget bounds stay as strings exactly as received under purchase_budge_min and
     * purchase_budge_max.
     */
    @JsonProperty(value = "purchase_budge_min")
    public String minPrice;//意向购车预算-最低
    @JsonProperty(value = "purchase_budge_max")
    public String maxPrice;//意向购车预算-最高
    public int resource_id;
    public String resource;//订单来源
    public String create_time;//提交时间
    @JsonProperty(value = "remarks")
    public String mark;//备注
    public int is_finance;//是否选择金融
    public int is_replacement;//是否有意向换购
    public String take_time;//期望提车时间
    public String bek_time;//经销商到达时间
    public String sign_time;//时间确认时间
    public int is_first;//是否首次购车
    @JsonProperty(value = "vehicle_type")
    public String platformType;//车型
    public String purpose;//用途

    /**
     * Never read or written under its own name, so during binding only setBekTime below gives it a
     * value.
     */
    @JsonIgnore
    public String arrive_time;//到店时间

    /**
     * Jackson routes the bek_time key through this private setter instead of the field, so
     * bek_time and arrive_time end up equal; a JSON null sets both to null.
     */
    @JsonProperty(value = "bek_time")
    private void setBekTime(String value) {
        bek_time = value;
        arrive_time = value;
    }

    public String saler_name ;//销售顾问
    public String saler_nickname;//销售顾问
    public String saler_tel;//销售顾问电话
    public String sign_saler_id;//销售顾问id
    public int license_city_id;//上牌城市id
    public String license_city;//上牌城市
    public int org_id;//经销商id

    public String singer_price;//锁定车价

    public int nums;

}
