/*
 * Maps the full response of a draw call: the status code and message at the top level, and under
 * data the prize's name and id.
 */
package com.melvitra.kcwc.mvp.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * 抽奖并返回抽奖结果
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class TransmitDrawSucceedBean {

    /**
     * code : 0
     * msg :
     * data : {"prize_name":"测试6","prize_id":6}
     */

    @JsonProperty("code")
    public int code;
    @JsonProperty("msg")
    public String msg;
    /**
     * This has the same envelope shape as TransmWinningResultBean, but its Data also carries
     * prizeName. The two classes cannot be swapped without losing that field.
     */
    @JsonProperty("data")
    public Data data;

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Data {
        /**
         * prize_name : 测试6
         * prize_id : 6
         */
        @JsonProperty("prize_name")
        public String prizeName;
        @JsonProperty("prize_id")
        public int prizeId;
    }
}
