/*
 * Maps the whole response of the winning-result call, with code, msg and data, rather than only
 * the payload.
 */
package com.melvitra.kcwc.mvp.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * 获取中奖结果
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class TransmWinningResultBean {
    /**
     * code : 0
     * msg :
     * data : {"prize_id":6}
     * prize_id	3	奖品id
     */

    @JsonProperty("code")
    public int code;
    @JsonProperty("msg")
    public String msg;
    /**
     * data is null when the key is absent, so check it before reading prizeId.
     */
    @JsonProperty("data")
    public Data data;

    @JsonIgnoreProperties(ignoreUnknown=true) public static class Data {
        /**
         * prize_id : 6
         */

        @JsonProperty("prize_id")
        public int prizeId;
    }
}
