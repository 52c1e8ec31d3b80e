/*
 * Binds only the status number from the details object of an order reply.
 */
package com.melvitra.kcwc.mvp.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class OrderModel {
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class DetailsBean {
        public int status;
    }

    public DetailsBean details;
}
