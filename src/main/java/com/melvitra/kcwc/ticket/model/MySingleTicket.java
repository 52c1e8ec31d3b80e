/*
 * Pairs one TicketItem with the MyTicket it belongs to, so a list can show one row per item while
 * each row can still reach its parent.
 */
package com.melvitra.kcwc.ticket.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.melvitra.kcwc.mvp.model.MyTicketListModel;
import com.melvitra.kcwc.mvp.model.TicketItem;

import java.util.ArrayList;

@JsonIgnoreProperties(ignoreUnknown = true)
public class MySingleTicket {

    public MyTicketListModel.MyTicket parent;
    public TicketItem value;

    /**
     * Returns one entry per item, in the items' order, all sharing the same parent: a ticket with
     * 3 items gives 3 entries. ticketItems must be non-null here.
     */
    public static ArrayList<MySingleTicket> trans(MyTicketListModel.MyTicket ticket) {
        ArrayList<MySingleTicket> singleTickets = new ArrayList<MySingleTicket>();
        for (TicketItem ticketItem : ticket.ticketItems) {
            MySingleTicket singleTicket = new MySingleTicket();
            singleTicket.parent = ticket;
            singleTicket.value = ticketItem;
            singleTickets.add(singleTicket);
        }
        return singleTickets;
    }
}
