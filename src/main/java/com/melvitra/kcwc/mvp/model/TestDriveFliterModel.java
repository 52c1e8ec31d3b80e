/*
 * Jackson reads the filter options into two ActivityTagModel lists; unknown keys are skipped, and
 * a list the JSON omits stays null.
 */
package com.melvitra.kcwc.mvp.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

/**
 * 试驾帖 过滤Model
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class TestDriveFliterModel {

    @JsonProperty("destination")
    public List<ActivityTagModel> destination; // 目的地

    @JsonProperty("series")
    public List<ActivityTagModel> series; // 品牌 车系
}
