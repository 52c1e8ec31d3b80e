/*
 * Jackson target listing ticket types; each TicketTypeBean pairs a ticket_name with a
 * TicketInfoBean that holds an id, colour, price text and notes.
 */
package com.melvitra.kcwc.mvp.model;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class PreTicketModel {
    /** The ticket classes a visitor may register for. */
    @JsonProperty("ticket_type")
    public List<TicketTypeBean> ticketType;

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class TicketTypeBean {
        public TicketInfoBean info;
        @JsonProperty("ticket_name")
        public String ticketName;

        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class TicketInfoBean {
            public int id;
            public String color;
            public String price;
            public String remarks;
            public String ex_notice;
            /**
             * Excluded from JSON in both directions, so it is false after parsing and holds only
             * local selection state.
             */
            @JsonIgnore
            public boolean isSelected;
        }
    }
}
