/*
 * Search reply wrapper whose list reuses the home feed's LoveListsBean, so changes there reshape
 * search results too.
 */
package com.melvitra.kcwc.mvp.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class RoadBookSearchModel {

    public List<RoadBookHomeModel.LoveListsBean> list;
}
