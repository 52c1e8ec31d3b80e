/*
 * Generic page envelope of a count and a data list of T; like ResponseListData, it needs the
 * concrete type for its elements to bind.
 */
package com.melvitra.kcwc.mvp.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ResponsePageData<T> {
    public int count;
    public List<T> data;

    public List<T> getData() {
        return data;
    }
}
