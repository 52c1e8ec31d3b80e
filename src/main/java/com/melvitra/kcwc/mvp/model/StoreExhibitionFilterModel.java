/*
 * Jackson model for the filter options of an exhibition list. Unknown keys are ignored.
 */
package com.melvitra.kcwc.mvp.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.melvitra.kcwc.entity.DataItem;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class StoreExhibitionFilterModel {


    /**
     * status, post_user and review_user each hold DataItem lists.
     */
    @JsonProperty("status")
    public List<DataItem> status;
    @JsonProperty("post_user")
    public List<DataItem> postUser;
    @JsonProperty("review_user")
    public List<DataItem> reviewUser;
    /**
     * factory is the only list here whose elements are Brand rather than DataItem.
     */
    @JsonProperty("factory")
    public List<Brand> factory;

}
