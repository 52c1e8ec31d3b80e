/*
 * Serializable holder for a starting point: address, city, name, and latitude and longitude kept
 * as strings.
 */
package com.melvitra.kcwc.mvp.model;

import java.io.Serializable;

/**
 * 限行路线
 */

public class CreateLineParmBeam implements Serializable {
    public String address;  //当前出发点地址
    public String city;
    public String latitude; //纬度
    public String longitude;
    public String name;    //当前出发点名称


}
