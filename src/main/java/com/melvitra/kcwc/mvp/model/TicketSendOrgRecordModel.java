/*
 * Holds a list of groups, each pairing a time string with user entries that carry contact details
 * and a count. JSON keys must match the public field names exactly.
 */
package com.melvitra.kcwc.mvp.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.ArrayList;

@JsonIgnoreProperties(ignoreUnknown = true)
public class TicketSendOrgRecordModel {
    public ArrayList<OrgRecordItem> list;


    public static class OrgRecordItem {
        public String time;
        public ArrayList<OrgRecordUser> items;
    }

    public static class OrgRecordUser {
        public String avatar;
        public int nums;
        public String real_name;
        public String tel;
        public int user_id;
    }
}
