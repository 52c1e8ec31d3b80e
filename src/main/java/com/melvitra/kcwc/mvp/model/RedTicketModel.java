/*
 * Jackson target for a list of red-ticket entries, each linking an event and a free-ticket record
 * through nested objects.
 */
package com.melvitra.kcwc.mvp.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;

@JsonIgnoreProperties(ignoreUnknown = true)
public class RedTicketModel {

    /**
     * Null when the response omits list.
     */
    public ArrayList<RedTicketModelItem> list;

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class RedTicketModelItem {
        public int id;
        public int event_id;
        public int tf_id;
        public int ht_user_nums;
        public int nums;
        /**
         * Maps the JSON key event_info onto the camel-case field. Renaming the Java field keeps
         * the mapping working, but changing the annotation value breaks it.
         */
        @JsonProperty("event_info")
        public EventInfo eventInfo;
        /**
         * Same mapping rule for ticketfree_info onto ticketInfo.
         */
        @JsonProperty("ticketfree_info")
        public TicketInfo ticketInfo;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class EventInfo {
        public int id;
        public String name;
        public String cover;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class TicketInfo {
        public int id;
        public int tid;
        public String ticket_name;
        public int status;
    }

}
