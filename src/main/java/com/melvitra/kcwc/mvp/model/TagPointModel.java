/*
 * Jackson reads tag points into this class, skipping unknown JSON keys; x and y bind as floats and
 * node_id and id as ints.
 */
package com.melvitra.kcwc.mvp.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class TagPointModel {

    public String name;
    public float x;
    public float y;
    public String type;
    public int node_id;
    public int id;
    public String address;
    public String location;
}
