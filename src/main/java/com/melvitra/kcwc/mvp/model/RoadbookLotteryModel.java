/*
 * Wraps the JSON list key as LotteryInfoModel entries; @Keep stops the shrinker from renaming the
 * class.
 */
package com.melvitra.kcwc.mvp.model;

import android.support.annotation.Keep;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;

@Keep
public class RoadbookLotteryModel {
    @JsonProperty("list")
    public ArrayList<LotteryInfoModel> list;
}
