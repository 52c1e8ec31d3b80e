/*
 * Wraps a list of KeyCityModel entries read from JSON, and skips unknown keys.
 */
package com.melvitra.kcwc.mvp.model;

import android.support.annotation.Keep;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

@Keep()
@JsonIgnoreProperties(ignoreUnknown = true)
public class LotteryCityModel {
    public List<KeyCityModel> list;
}
