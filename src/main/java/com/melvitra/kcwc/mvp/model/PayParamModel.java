/*
 * Binds a whole payment reply, status code and message included, rather than relying on the
 * ResponseMessage envelope. Data holds the fields a payment call needs: app id, nonce, partner id,
 * sign, prepay id, timestamp and package.
 */
package com.melvitra.kcwc.mvp.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class PayParamModel {
    /**
     * Binds code to statusCode and msg to statusMessage, so the envelope is read here directly.
     */
    @JsonProperty("code")
    public int statusCode;
    @JsonProperty("msg")
    public String statusMessage;
    public Data data;

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Data {
        @JsonProperty("app_id")
        public String appId;
        @JsonProperty("nonce_str")
        public String nonceStr;
        @JsonProperty("partner_id")
        public String partnerId;
        @JsonProperty("pay_sign")
        public String paySign;
        @JsonProperty("prepay_id")
        public String prepayId;
        @JsonProperty("time_stamp")
        public String timeStamp;
        /**
         * The JSON key wx_package is bound to wxPackage; OrderPayParam has no such field.
         */
        @JsonProperty("wx_package")
        public String wxPackage;
    }
}
