/*
 * Jackson-mapped response with a numeric code, a message and a data payload holding an event plus
 * an auth int. Unknown JSON keys are skipped at all three levels, so extra server fields such as
 * pid, org_id or begin_time are dropped instead of being bound.
 */
package com.melvitra.kcwc.mvp.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/***
 *  "data": {
 "event": {
 "event_id": 312,
 "name": "测试02",
 "pid": 304,
 "org_id": 25,
 "year": 2017,
 "begin_time": "2017-11-25 11:53:50",
 "end_time": "2017-11-26 11:53:50"
 },
 "auth": 1
 }
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class StorJurisdictionBean {
    @JsonProperty("code")
    public int code;
    @JsonProperty("msg")
    public String msg;
    @JsonProperty("data")
    public Data data;

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Data {
        /**
         * No annotation is needed here or on auth because the field names match the JSON keys
         * "event" and "auth".
         */
        public Event event;
        public int auth;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Event {
        @JsonProperty("event_id")
        public int eventId;
        public String name;
    }
}
