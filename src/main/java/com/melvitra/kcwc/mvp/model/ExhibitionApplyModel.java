/*
 * Holds an apply reply: a status message and data with the new application's apply_id. commitApply
 * returns only the Data part, inside ResponseMessage.
 */
package com.melvitra.kcwc.mvp.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ExhibitionApplyModel {
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Data {
        /**
         * The id that getDeposit and createDepositOrder take as apply_id.
         */
        @JsonProperty("apply_id")
        public int applyId;
    }

    public Data data;
    @JsonProperty("status_message")
    public String statusMessage;
}
