/*
 * Carries a notice's title and content, plus the event name read from event_name.
 */
package com.melvitra.kcwc.mvp.model;

import com.fasterxml.jackson.annotation.JsonProperty;

public class ApplyHintModel {
    public String title;
    public String content;
    @JsonProperty("event_name")
    public String eventName;
}
