/*
 * Wraps an EventInfoModel detail with a lottery_id bound by field name.
 */
package com.melvitra.kcwc.mvp.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class EventIDInfoModel {
    public EventInfoModel detail;
    public int lottery_id;
}
