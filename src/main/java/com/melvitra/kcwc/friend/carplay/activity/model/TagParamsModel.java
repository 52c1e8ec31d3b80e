/*
 * Plain data holder for a tag type and its list of names, read from JSON with unknown fields
 * ignored.
 */
package com.melvitra.kcwc.friend.carplay.activity.model;

import android.support.annotation.Keep;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
public class TagParamsModel {
    public String      type;
    public List<String> names;
}
