/*
 * Jackson target for an exchange response envelope with code, message and a data block. The id in
 * data is kept as a String because the server sends it quoted, as in the sample 965.
 */
package com.melvitra.kcwc.mvp.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class IntegralExchangeBean {

    /**
     * code : 0
     * msg : OK
     * data : {"id":"965"}
     */

    @JsonProperty("code")
    public int code;
    @JsonProperty("msg")
    public String msg;
    @JsonProperty("data")
    public Data data;

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Data {
        /**
         * id : 965
         */

        public String id;
    }
}
