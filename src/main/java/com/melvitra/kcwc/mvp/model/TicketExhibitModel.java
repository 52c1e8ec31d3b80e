/*
 * Binds the details object to a HeadEvent field named event and ignores unknown sibling keys.
 */
package com.melvitra.kcwc.mvp.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class TicketExhibitModel {
    @JsonProperty("details")
    public HeadEvent event;
}
