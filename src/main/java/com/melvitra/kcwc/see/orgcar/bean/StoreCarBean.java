/*
 * One page of organisation-car results as Jackson reads it: the car entries plus their pagination,
 * with unknown JSON fields skipped.
 */
package com.melvitra.kcwc.see.orgcar.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.melvitra.kcwc.mvp.model.Pagination;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class StoreCarBean {
    public List<StoreCarModel> list;
    public Pagination pagination;
}
