/*
 * Maps an order reply's snake_case keys onto two int ids.
 */
package com.melvitra.kcwc.mvp.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class MotoOrder {
    /**
     * A missing key leaves the id at 0, which callers cannot tell apart from a real 0.
     */
    @JsonProperty("order_id")
    public int OrderId;

    @JsonProperty("offer_id")
    public int offerId;
}
