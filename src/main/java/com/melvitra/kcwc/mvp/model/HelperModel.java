/*
 * Serializable help list entry of id, title and is_hot, filled by Jackson with unknown keys
 * ignored.
 */
package com.melvitra.kcwc.mvp.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class HelperModel implements Serializable {

    public int    id;
    public String title;
    public int    is_hot;
}
