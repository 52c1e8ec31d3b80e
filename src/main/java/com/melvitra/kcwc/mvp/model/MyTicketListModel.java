package com.melvitra.kcwc.mvp.model;

import java.util.List;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class MyTicketListModel {
    public List<MyTicketListModel.MyTicket> tickets;

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class MyTicket {
        @JsonProperty("org_info")
        public OrgModel orgInfo;
        public int is_preview_buy;
        @JsonProperty("order_info")
        public String orderInfo;
        @JsonProperty("sense_info")
        public String senseInfo;
        @JsonProperty("ticket_info")
        public Ticket ticketInfo;
        @JsonProperty("ticket_items")
        public List<TicketItem> ticketItems;
        public int type;
        @JsonProperty("type_name")
        public String typeName;
    }
}
