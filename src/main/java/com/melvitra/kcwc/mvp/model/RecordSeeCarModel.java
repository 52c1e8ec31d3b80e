/*
 * Jackson target for a user plus ListItem rows, where each row carries a car name, colours,
 * description, create_time and a nested order_offer_item; unlike the other record models, the user
 * key here is plain user.
 */
package com.melvitra.kcwc.mvp.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import java.util.ArrayList;

@JsonIgnoreProperties(ignoreUnknown = true)
public class RecordSeeCarModel {

    /**
     * UserItem declares no fields, so this is an empty object, or null when the key is missing.
     */
    public UserItem user;

    public ArrayList<ListItem> list;

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class ListItem {
        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class OrderOfferItem {
            @JsonProperty("offer_status")
            public int offerStatus;
            @JsonProperty("order_id")
            public int orderId;
            @JsonProperty("saler_name")
            public String salerName;
        }

        @JsonProperty("appearance_color")
        public String appearanceColor;
        @JsonProperty("car_name")
        public String carName;
        @JsonProperty("create_time")
        public String createTime;
        public String description;
        @JsonProperty("interior_color")
        public String interiorColor;
        /**
         * Null when order_offer_item is absent, so check it before reading offer_status, order_id
         * or saler_name.
         */
        @JsonProperty("order_offer_item")
        public OrderOfferItem orderOfferItem;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class UserItem {
    }
}
