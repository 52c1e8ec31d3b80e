/*
 * Jackson data holder for an organization link that RoadbookJsBridge parses from page JSON.
 * Unknown properties are ignored, and @Keep stops code shrinking from removing or renaming the
 * mapped fields.
 */
package com.melvitra.kcwc.view.posts;

import android.support.annotation.Keep;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;

@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
public class OrgLink {

    public int org_id;
    public int id;
    public String name;
    public String cover;
    public String address;
    public String distance;

    public static OrgLink optInstance(String json) {
        try {
            // Creates a new ObjectMapper per call. On IOException it prints the trace and returns
            // null.
            return  new ObjectMapper().readValue(json,OrgLink.class);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
