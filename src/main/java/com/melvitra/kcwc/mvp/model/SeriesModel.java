/*
 * Parses a list of CarBean items and ignores any other top-level keys.
 */
package com.melvitra.kcwc.mvp.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class SeriesModel {
    public List<CarBean> list;
}
