/*
 * Pairs a trip stop's name with a refuel flag, and the constructor sets both.
 */
package com.melvitra.kcwc.mvp.model;

//车轮行程
public class AddTravelSpotBean {
    public String name; //景点名称
    public boolean istyre; //是否是能加油的

    public AddTravelSpotBean(String name, boolean istyre) {
        this.name = name;
        this.istyre = istyre;
    }
}
