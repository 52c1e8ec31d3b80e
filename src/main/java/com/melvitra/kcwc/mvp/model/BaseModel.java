/*
 * Event and hall ids bound from JSON, plus an isSelected flag with no @JsonProperty name.
 */
package com.melvitra.kcwc.mvp.model;

import com.fasterxml.jackson.annotation.JsonProperty;

public class BaseModel {

    @JsonProperty("event_id")
    public int eventId;
    @JsonProperty("hall_id")
    public int hallId;

    public boolean isSelected;

}
