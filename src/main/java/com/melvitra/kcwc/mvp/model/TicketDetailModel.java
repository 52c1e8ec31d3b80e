/*
 * Wraps the TicketDetail read from the JSON key details in the field detail.
 */
package com.melvitra.kcwc.mvp.model;

import com.fasterxml.jackson.annotation.JsonProperty;

public class TicketDetailModel {

    @JsonProperty("details")
    public TicketDetail detail;
}
