/*
 * Jackson target for one nearby organization, with coordinates kept as strings and distance as a
 * number.
 */
package com.melvitra.kcwc.mvp.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class NearOrg {
    public int id;
    public String org_name;
    public String longitude;//经度
    public String latitude;//纬度
    public double distance;//距离
    public int is_exist;

}
