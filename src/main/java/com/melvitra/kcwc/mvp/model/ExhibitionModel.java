/*
 * Holds one exhibition summary; end_time and start_time keep their JSON names as the field names.
 */
package com.melvitra.kcwc.mvp.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ExhibitionModel {
    public int catid;
    public String cover;
    public String end_time;
    public int id;
    public String name;
    public String start_time;
}
