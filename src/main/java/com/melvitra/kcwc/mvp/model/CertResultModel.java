/*
 * Maps the details JSON object into DetailsBean, whose code, remarks and rules strings bind by
 * field name.
 */
package com.melvitra.kcwc.mvp.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class CertResultModel {
    /**
     * details : {"code":"","remarks":"","rules":""}
     */

    @JsonProperty("details")
    public DetailsBean detail;

    /**
     * Unknown keys inside details are ignored as well, so extra fields still parse.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class DetailsBean{
        public String code;
        public String remarks;
        public String rules;
    }
}
