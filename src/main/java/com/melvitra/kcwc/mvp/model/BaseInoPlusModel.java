/*
 * Carries a name with two content strings, content and content_plus. The setters let code build an
 * instance by hand as well as Jackson from JSON.
 */
package com.melvitra.kcwc.mvp.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class BaseInoPlusModel {
    public String content;
    @JsonProperty("content_plus")
    public String contentPlus;
    public String name;

    public void setContent(String content) {
        this.content = content;
    }

    public void setContentPlus(String contentPlus) {
        this.contentPlus = contentPlus;
    }

    public void setName(String name) {
        this.name = name;
    }
}
