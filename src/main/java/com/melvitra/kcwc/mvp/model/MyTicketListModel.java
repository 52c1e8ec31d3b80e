/*
 * Binds the user's ticket list: each MyTicket gathers organisation, order, session and ticket
 * info, its ticket items, and a type with its name. onClickOne is a client-only field, excluded
 * from JSON by JsonIgnore.
 */
package com.melvitra.kcwc.mvp.model;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class MyTicketListModel {
    public List<MyTicketListModel.MyTicket> tickets;

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class MyTicket implements Serializable {
        @JsonProperty("org_info")
        public OrgModel orgInfo;
        /**
         * Has no JsonProperty, so it binds to the JSON key is_preview_buy by its own name.
         */
        public int is_preview_buy;
        @JsonProperty("order_info")
        public Order orderInfo;
        @JsonProperty("sense_info")
        public Sense senseInfo;
        @JsonProperty("ticket_info")
        public Ticket ticketInfo;
        @JsonProperty("ticket_items")
        public List<TicketItem> ticketItems;
        public int type;
        @JsonProperty("type_name")
        public String typeName;
        /**
         * The ticket item the user tapped last (not from the server).
         */
        @JsonIgnore
        public TicketItem onClickOne;
    }
}
