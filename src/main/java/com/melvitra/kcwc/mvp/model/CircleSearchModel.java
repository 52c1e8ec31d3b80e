/*
 * Extends BasePageModel and adds the list key, parsed as shared MyCircle entries, so search
 * results reuse the circle type.
 */
package com.melvitra.kcwc.mvp.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;

@JsonIgnoreProperties(ignoreUnknown = true)
public class CircleSearchModel extends BasePageModel {
    @JsonProperty("list")
    public ArrayList<CarfriendCircleModel.MyCircle> searchList;
}
