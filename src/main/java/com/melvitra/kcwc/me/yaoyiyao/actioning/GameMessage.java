/*
 * A Jackson-mapped game socket message with an event name, a text message and a nested game-info
 * payload. Incoming text is read into it and dispatch() routes it by event name to one of five
 * callbacks. An outgoing instance is reused: serializeWithEvent() writes the count into data.times
 * and turns the whole object into JSON. Unknown JSON fields are ignored on read.
 */
package com.melvitra.kcwc.me.yaoyiyao.actioning;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.melvitra.kcwc.common.SimpleCallback;
import com.melvitra.kcwc.common.SuccessCallback;

@JsonIgnoreProperties(ignoreUnknown = true)
public class GameMessage {

    public static final String HEARTBEAT = "{\"event\": \"@heart@\"}";

    /**
     * Requires data to be non-null. On a Jackson failure it prints the stack trace and returns an
     * empty string, so the caller sends that instead of JSON.
     */
    public String serializeWithEvent(String times) {
        data.times = times;

        try {
            return new ObjectMapper().writeValueAsString(this);
        } catch (JsonProcessingException e) {
            e.printStackTrace();
            return "";
        }
    }


    // 次数为 0 时按 1 上报
    public String serializeWithValue(int numbers) {
        // Example: 0 is sent as "1" and 7 as "7".
        return serializeWithEvent((numbers == 0 ? 1 : numbers) + "");
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class GameInfo {
        @JsonProperty("start")
        public long start;

        @JsonProperty("shakeid")
        public String shakeId;

        @JsonProperty("phone")
        public String phone;

        /**
         * Seconds: the fragment multiplies it by 1000 before adding it to a millisecond time.
         */
        @JsonProperty("delay")
        public int delay;

        @JsonProperty("gameTime")
        public int gameTime; // 秒

        @JsonProperty("title")
        public String title;

        /**
         * Sent as a string and overwritten on each serialization.
         */
        @JsonProperty("times")
        public String times;
    }

    @JsonProperty("event")
    public String event;

    @JsonProperty("msg")
    public String msg;

    @JsonProperty("data")
    public GameInfo data;

    /**
     * Marked transient so Jackson leaves these constants out of the serialized JSON.
     */
    public final transient String startEvent = "gameStart";
    private final transient String stopEvent = "gameStop";
    private final transient String errorEvent = "error";
    private final transient String connectedEvent = "connected";
    private final transient String disconnectEvent = "disconnect";

    public GameMessage() {
    }

    /**
     * Event names are compared ignoring case, so "GAMESTART" also matches. A null or unrecognised
     * event calls no callback. Only the callback for the matching branch must be non-null; the
     * start callback gets data as parsed, which may be null.
     */
    public void dispatch(
            SimpleCallback connectedCallback,
            SuccessCallback<GameInfo> startCallback,
            SimpleCallback stopCallback,
            SuccessCallback<String> errorCallback,
            SimpleCallback disconnectedCallback
    ) {
        if (startEvent.equalsIgnoreCase(event)) {
            startCallback.onSuccess(data);
        } else if (stopEvent.equalsIgnoreCase(event)) {
            stopCallback.callBack();
        } else if (errorEvent.equalsIgnoreCase(event)) {
            errorCallback.onSuccess(msg);
        } else if (connectedEvent.equalsIgnoreCase(event)) {
            connectedCallback.callBack();
        } else if (disconnectEvent.equalsIgnoreCase(event)) {
            disconnectedCallback.callBack();
        }
    }
}
