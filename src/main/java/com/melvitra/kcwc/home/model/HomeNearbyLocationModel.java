/*
 * Holds nearby organisations with a location text, and latitude and longitude kept as strings.
 */
package com.melvitra.kcwc.home.model;

import com.melvitra.kcwc.mvp.model.HomePageBean;

import java.util.List;

public class HomeNearbyLocationModel {
    public List<HomePageBean.NearOrg> locations;
    public String location;
    public String lat;
    public String lng;
}
