/*
 * Jackson-mapped write-off response that holds only the ticket id. Unknown fields are ignored.
 */
package com.melvitra.kcwc.me.hotpot.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * 扫码
 */

@JsonIgnoreProperties(ignoreUnknown = true)
public class ScanModel {
    public String ticket_id;
}
