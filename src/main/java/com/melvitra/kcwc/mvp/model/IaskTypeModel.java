/*
 * Jackson-mapped question category; isSelected defaults to false unless set.
 */
package com.melvitra.kcwc.mvp.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class IaskTypeModel {


    public int id;
    public String description;
    public String name;
    public String icon;
    public boolean isSelected;
}
