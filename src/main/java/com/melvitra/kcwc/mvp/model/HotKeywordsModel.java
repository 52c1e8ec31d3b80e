/*
 * Jackson-mapped hot keyword with id, type and text; unknown JSON fields are ignored.
 */
package com.melvitra.kcwc.mvp.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class HotKeywordsModel {

    public int     id;
    public String type;
    public String keyword;
}
