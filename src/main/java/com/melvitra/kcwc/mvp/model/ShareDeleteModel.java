/*
 * Reply to deleting a share, with untyped data, message and code.
 */
package com.melvitra.kcwc.mvp.model;

import com.fasterxml.jackson.annotation.JsonProperty;

public class ShareDeleteModel {

    public @JsonProperty("data") Object data;
    public @JsonProperty("msg") String statusMessage;
    public @JsonProperty("code") int statusCode;
}
