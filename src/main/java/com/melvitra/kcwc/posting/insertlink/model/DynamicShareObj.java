/*
 * Carries the data for a shared item as parsed from JSON by Jackson, which ignores unknown
 * properties. DynamicLinkObj reads it to build a row.
 */
package com.melvitra.kcwc.posting.insertlink.model;

import android.support.annotation.Keep;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.List;

/**
 * FILE NAME: DynamicShareObj<br>
 * PACKAGE  : com.melvitra.kcwc.posting.insertlink.model
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
public class DynamicShareObj  implements Serializable{


    public int id;
    public String title;
    public String desc;
    public String cover;
    public String content;
    public String source_model;
    public List<Integer> topic;
    public List<String> source_images;




    /**
     * Which of these fields are read depends on the source model: price for goods, begin_time,
     * end_time and hold for activity, and start_time, end_time and org_name for eventActivity.
     */
    public String price;
    public String begin_time;
    public String end_time;
    public String hold;

    public String org_name;
    public String start_time;

    public String star;
    public String node_name;


}
