/*
 * Holds an organization's id and name, skipping unknown JSON keys.
 */
package com.melvitra.kcwc.mvp.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class OrganizationBean {

    public int id;
    public String name;
}
