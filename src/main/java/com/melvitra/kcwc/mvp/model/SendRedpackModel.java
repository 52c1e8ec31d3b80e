/*
 * Result of sending a red packet; only record_id is read.
 */
package com.melvitra.kcwc.mvp.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class SendRedpackModel {
    public String record_id;
}
