/*
 * Serializable id and name pair read by Jackson, with a select flag kept alongside.
 */
package com.melvitra.kcwc.mvp.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class BuyCarPurposeModel implements Serializable{
    public int id;
    public String name;

    public boolean select;
}
