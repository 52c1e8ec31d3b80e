package com.melvitra.kcwc.mvp.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

/**
 * A please-play (约玩) outing as its detail page shows it (PleaseService.getDetails): what, when,
 * where, who sponsors it, the seats and the first applicants.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class PleaseDetailsBean {
    public int id;
    @JsonProperty("thread_id")
    public int threadId;
    public String title;
    public String cover;
    /** "self_drive", "test_drive" or another kind. */
    public String type;
    public String intro;
    @JsonProperty("begin_time")
    public String beginTime;
    @JsonProperty("end_time")
    public String endTime;
    @JsonProperty("deadline_time")
    public String deadlineTime;
    @JsonProperty("start_city")
    public String startCity;
    public String start;
    @JsonProperty("dest_city")
    public String destCity;
    public String destination;
    @JsonProperty("rend_city")
    public String rendCity;
    public String rendezvous;
    /** Seats; 0 is no limit. */
    public int num;
    @JsonProperty("pass_num")
    public int passNum;
    @JsonProperty("apply_num")
    public int applyNum;
    @JsonProperty("activity_status")
    public int activityStatus;
    public String nickname;
    public String avatar;
    @JsonProperty("apply_list")
    public List<Applicant> applyList;

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Applicant {
        public int id;
        public String nickname;
        public String avatar;
    }
}
