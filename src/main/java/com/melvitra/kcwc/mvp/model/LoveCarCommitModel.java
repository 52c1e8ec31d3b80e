/*
 * Binds the user_car_id value of the postCommit response to userCarId.
 */
package com.melvitra.kcwc.mvp.model;

import com.fasterxml.jackson.annotation.JsonProperty;

public class LoveCarCommitModel {
    @JsonProperty("user_car_id")
    public int userCarId;
}
