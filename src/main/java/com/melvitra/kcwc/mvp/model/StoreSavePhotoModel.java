/*
 * Jackson model for the reply after a photo is saved. It holds the image list, the type, the
 * creator id and the creation time.
 */
package com.melvitra.kcwc.mvp.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

public class StoreSavePhotoModel {

    /**
     * type : 2
     * create_by : 26
     * create_time : 2018-05-22 16:20:26
     */

    @JsonProperty("img")
    public List<String> img;
    public String type;
    @JsonProperty("create_by")
    public int createBy;
    @JsonProperty("create_time")
    public String createTime;
}
