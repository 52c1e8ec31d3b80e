/*
 * Describes a ticket purchase page: the event, its cover, its rules and the ticket types on offer.
 */
package com.melvitra.kcwc.mvp.model;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class BuyTicketModel {
    /** The show or event the tickets are for. */
    public String name;
    public String cover;
    /** Purchase rules, HTML. */
    public String rule;
    public List<TicketBean> tickets;

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class TicketBean {
        public int id;
        public String name;
        /**
         * The price is a string, so any sum or comparison must parse it first.
         */
        public String price;
        public String remarks;
        /** Tickets left. */
        public int stock;
        /**
         * Parsing leaves this false; code sets it to mark a chosen ticket type.
         */
        @JsonIgnore
        public boolean selected;
    }
}
