/*
 * Jackson-mapped order record holding the order id and serial number, the car series and car,
 * organization info, exterior and interior colors (both as MyloverCarModel.Color objects and as
 * plain ids), expected delivery time, remarks, creation time and contact details. Unknown keys are
 * ignored, so extra server fields don't break parsing. getBekTime filters out placeholder delivery
 * dates, while getCreateTime returns the raw value.
 */
package com.melvitra.kcwc.imui.bean;

import android.support.annotation.Keep;
import android.text.TextUtils;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.melvitra.kcwc.mvp.model.MyloverCarModel;
import com.melvitra.kcwc.mvp.model.OrganizationBean;

/**
 * 文件名:com.melvitra.kcwc.imui.bean
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
public class NosureOrderBean {
    @JsonProperty(value = "order_id")
    public int    mOrderId;

    @JsonProperty(value = "order_sn")
    public String mOrderSn;

    @JsonProperty("car_series_id")
    public int             mCarSeriesId;
    @JsonProperty("car_series_title")
    public String          mCarSeriesTitle;
    @JsonProperty("car_series_cover")
    public String          mCarSeriesCover;

    @JsonProperty("car_id")
    public int             mCarId;
    @JsonProperty("car_name")
    public String          mCarName;

    // 事业部 / 4S店 信息
    @JsonProperty("org_info")
     public OrganizationBean       orginfo;
    /** 车辆信息 */
    @JsonProperty("color_out")
    public MyloverCarModel.Color  mColorOut;                             // 外观
    @JsonProperty("color_in")
    public MyloverCarModel.Color  mColorIn;                              // 内饰

    /**
     * The plain ids sit next to the full color objects above; when a key is missing from the
     * response, its field keeps the default of 0 or null.
     */
    @JsonProperty("out_color_id")
    public int             outColorId;
    @JsonProperty("in_color_id")
    public int             inColorId;

    @JsonProperty("bek_time")
    public String          mBekTime;                              // 预计交车
    @JsonProperty("remarks")
    public String          remarks;
    @JsonProperty("create_time")
    public String          createTime;

    @JsonProperty("link_man")
    public String          mlinkMan;
    @JsonProperty("link_phone")
    public String          mlinkPhone;

    /**
     * Returns "" for null, for "", and for any value starting with "0000", such as an all-zero
     * date; every other value is returned unchanged.
     */
    public String getBekTime(){

        // 空值或以 0000 开头的无效日期返回空串
        if (TextUtils.isEmpty(mBekTime) || mBekTime.startsWith("0000")) {
            return "";
        }
        return mBekTime;
    }

    public String getCreateTime() {
        return createTime;
    }
}
