/*
 * Jackson model of the ticket-tracking response. It holds the counts of lost and expired tickets,
 * the user the ticket concerns and the list of tracking entries, each mapped from its JSON name,
 * and unknown properties are ignored.
 */
package com.melvitra.kcwc.ticket.manage.track;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.melvitra.kcwc.mvp.model.Account;

import java.util.ArrayList;

/**
 * 门票跟踪响应
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class TicketFellowResponse {

    @JsonProperty("nums_lose")
    public int loseCount;

    @JsonProperty("nums_expire")
    public int expireCount;

    @JsonProperty("user")
    public TicketFellowUser user;

    @JsonProperty("list")
    public ArrayList<TicketFellowItem> items;

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class TicketFellowUser{
        @JsonProperty("id")
        public int id;
        @JsonProperty("nickname")
        public String nickname;
        @JsonProperty("avatar")
        public String avatar;
        @JsonProperty("mobile")
        public String mobile;
    }


    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class TicketFellowItem {

        @JsonProperty("time")
        public String time;

        @JsonProperty("type")
        public String type;


        @JsonProperty("title")
        public String title;

        @JsonProperty("content")
        public String content;

        /**
         * The JSON key "ticket" holds the ticket number, which the list shows only when it is not
         * blank.
         */
        @JsonProperty("ticket")
        public String ticketNo;

        @JsonProperty("nums")
        public int nums;

        /**
         * These two fields have no JSON mapping; the activity fills them from the response user
         * and the signed-in account after parsing.
         */
        public transient TicketFellowUser fellowUser;
        public transient Account.UserInfo userInfo;

        @JsonProperty("msg_type")
        public int msgType;
    }
}
