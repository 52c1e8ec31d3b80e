/*
 * Wraps the response returned by DrivingTypeService.getDrivingType: code and msg map to a status
 * code and message, and data maps to a list of items, each with a type, name and label.
 */
package com.melvitra.kcwc.mvp.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

public class DrivingTypeModel {

    @JsonProperty("code")
    public int                statusCode;
    @JsonProperty("msg")
    public String             statusMessage;
    @JsonProperty("data")
    public List<ItemModel> data;

    public static class ItemModel {
        public int     type;
        public String  name;
        public int label;

        public boolean isSelected;
    }


}
