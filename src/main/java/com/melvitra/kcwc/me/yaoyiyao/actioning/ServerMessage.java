/*
 * A Jackson data model for a server message, holding an event name, a text message and integer
 * start, delay and game-time values. Unknown JSON fields are ignored at both levels.
 */
package com.melvitra.kcwc.me.yaoyiyao.actioning;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ServerMessage {

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class ShakeData {
        @JsonProperty("startTime")
        public int startTime;

        @JsonProperty("delay")
        public int delay;

        @JsonProperty("gameTime")
        public int gameTime;

    }

    @JsonProperty("event")
    public String event;

    @JsonProperty("msg")
    public String msg;

    @JsonProperty("data")
    public ShakeData data;

}
