/*
 * Jackson fills list with items, each holding a ticket, its sense, the issuing organisation and
 * worker, a count and time limits.
 */
package com.melvitra.kcwc.mvp.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

/**
 * Free tickets offered to the user by organisations.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class FreeTicketListModel {
    public List<FreeTicketItem> list;

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class FreeTicketItem {
        public int id;
        public int nums;
        /**
         * receive_time_limit is an int, while lose_time and now_time are text, so comparing times
         * needs parsing.
         */
        @JsonProperty("receive_time_limit")
        public int receiveTimeLimit;
        @JsonProperty("lose_time")
        public String loseTime;
        /**
         * now_time comes from the server alongside lose_time, so both times in a comparison share
         * the server's clock.
         */
        @JsonProperty("now_time")
        public String nowTime;
        public Ticket ticket;
        public Sense sense;
        @JsonProperty("org_info")
        public OrgModel orgInfo;
        /**
         * worker_info fills workerInfo, which is read through the nested OrgWorkerInfo type.
         */
        @JsonProperty("worker_info")
        public OrgWorkerInfo workerInfo;

        /**
         * The organisation member who handed out the ticket.
         */
        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class OrgWorkerInfo {
            public int id;
            public String nickname;
        }
    }
}
