/*
 * Jackson holder for three integer id lists, covering locations, linked organizations and linked
 * coupons, parsed from JSON with unknown properties ignored.
 */
package com.melvitra.kcwc.view.posts;

import android.support.annotation.Keep;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
public class RoadbookElementDataIds {
    public List<Integer> location_ids;

    public List<Integer> link_org_ids;

    public List<Integer> link_coupon_ids;

    public static RoadbookElementDataIds optInstance(String json) {
        try {
            // On IOException it returns an empty instance whose lists are all null, where OrgLink
            // returns null instead.
            return new ObjectMapper().readValue(json, RoadbookElementDataIds.class);
        } catch (IOException e) {
            e.printStackTrace();
            return new RoadbookElementDataIds();
        }
    }
}
