/*
 * Serializable holder for the first step of a car sale listing, with brand, series, item list and
 * sale model. isIncomplete reports whether brand, series or the item list is missing or empty.
 */
package com.melvitra.kcwc.see.sale.release;

import android.text.TextUtils;

import com.melvitra.kcwc.entity.DataItem;
import com.melvitra.kcwc.mvp.model.ReleaseCarSaleModel;

import java.io.Serializable;
import java.util.List;

/**
 * DESC : 暂存发布卖车第一步的数据
 */
public class CacheSaleCarStepOneData implements Serializable{
    public String brand;
    public String series;

    public List<DataItem> items;

    /**
     * isIncomplete does not look at this field, so a cache can count as complete while it is null.
     */
    public ReleaseCarSaleModel carSaleModel;

    /**
     * 缓存的数据是否不完整
     * @return true： 品牌、款式为空或列表为空；false： 数据完整
     */
    public boolean isIncomplete() {
        return TextUtils.isEmpty(brand) || TextUtils.isEmpty(series) || items == null || items.isEmpty() || items.size() < 1;
    }
}
