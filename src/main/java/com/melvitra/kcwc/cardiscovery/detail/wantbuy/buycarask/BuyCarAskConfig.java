/*
 * Maps the server's reply to a buy-car inquiry save into an id, a show_page value and a list of
 * key/value purpose options; unknown JSON fields are ignored.
 */
package com.melvitra.kcwc.cardiscovery.detail.wantbuy.buycarask;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class BuyCarAskConfig {
    @JsonProperty( "id" )
    public int askId;

    @JsonProperty( "show_page" )
    public int showPage;

    @JsonProperty( "purpose" )
    public List<PurposeOption> purposes;

    /**
     * Marked transient, so it does not travel with the serialized object.
     */
    public transient BuyCarAskFragment.BuyCarParams askOptions;

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class PurposeOption {
        @JsonProperty("key")
        public int optionKey;

        @JsonProperty("value")
        public String optionValue;
    }

}
