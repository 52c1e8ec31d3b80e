package com.melvitra.kcwc.mvp.model;

import java.io.Serializable;

/**
 * 文件描述：骑行 自动同步数据
 */
public class RideAutoData implements Serializable {

    /**
     * count : 3
     * lat : 39.902489
     * lng : 116.403529
     * ride_id : 44
     * ride_time : 36881
     * mileage : 10.22
     * ba : 0
     * speed : 65.00
     * speed_max : 30.94
     * alt : 0
     * city_name : 北京市,东城区
     * add_time : 2017-09-19 12:48:50
     */



    public int    count;
    public double lat;
    public double lng;
    public int    ride_id;
    /**
     * Integer, for example 36881 in the sample.
     */
    public int    ride_time;
    public double mileage;
    public double ba;
    public double speed;
    /**
     * Mapped even though the sample above has no address key.
     */
    public String address;
    public double speed_max;
    public double alt;
    /**
     * Comma-joined names, for example "北京市,东城区".
     */
    public String city_name;
    public String add_time;

}
