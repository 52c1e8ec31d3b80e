/*
 * Wraps the transaction_param object of a response and reads it as PayParamModel.Data.
 */
package com.melvitra.kcwc.mvp.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class TransactionModel {
    @JsonProperty("transaction_param")
    public PayParamModel.Data transactionParam;
}
