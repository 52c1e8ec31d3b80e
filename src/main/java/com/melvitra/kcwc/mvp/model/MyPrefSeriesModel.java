/*
 * Jackson target for a selectable series entry. id, name and cover_out bind same-named keys. The
 * boolean isSelected binds the key isSelected and defaults to false when it is absent, which suits
 * a selection flag.
 */
package com.melvitra.kcwc.mvp.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class MyPrefSeriesModel {
    public int             id;
    public String          name;
    public String          cover_out;
    public boolean isSelected;
}
