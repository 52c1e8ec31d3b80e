/*
 * Plain Jackson data holder with a nested ticket's display fields and count, a list of banners and
 * a text, ignoring unknown JSON properties at both levels.
 */
package com.melvitra.kcwc.ticket.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.melvitra.kcwc.mvp.model.Banner;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class TicketSuccessInfo {

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Ticket{

        public String ticket_name;
        public String price;
        public String color;
        public String remarks;
        public String alpha;
        public int can_get_nums;

    }
    public Ticket ticket;
    public List<Banner> banner;
    public String text;

}
