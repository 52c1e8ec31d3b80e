/*
 * One page of CarSeriesDetailModel entries, with its Pagination data and the have_message flag.
 */
package com.melvitra.kcwc.mvp.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class CarDiscoveryModel {
    public Pagination pagination;
    public List<CarSeriesDetailModel> list;
    public int have_message;//是否有未读消息 0：无，1：有
}
