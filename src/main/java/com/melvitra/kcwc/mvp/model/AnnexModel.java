/*
 * A titled, typed item with a cover image and a place whose coordinates and distance are all kept
 * as text. It is read from JSON with unknown keys ignored and can be stored by Java serialization.
 * Its fields are public and accessors exist for only part of them, so other fields can only be
 * read or written directly.
 */
package com.melvitra.kcwc.mvp.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class AnnexModel implements Serializable {
    public String denomination;

    public String getDenomination() {
        return denomination;
    }

    public String address;
    public String distance;
    public String latitude;
    public String longitude;
    public String cover;
    public int id;
    public String title;
    public String type;

    public String getCover() {
        return cover;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }
}
