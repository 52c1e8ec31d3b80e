/*
 * Serializable headline category that Jackson reads from JSON, skipping unknown keys.
 */
package com.melvitra.kcwc.mvp.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class HeadlineCategoryModel implements Serializable {
    public int id;
    public String title;
    public String model;
    public String intro;

    /**
     * Starts false, and no code in this class changes it.
     */
    public  boolean n_isSelected ;
}
