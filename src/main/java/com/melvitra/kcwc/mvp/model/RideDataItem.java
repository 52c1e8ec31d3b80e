/*
 * Ride data node that can move between Android components as a Parcelable, through Java
 * serialization, or be read from JSON. Only title, address, lat, lng, orders and id go into a
 * Parcel. content, max, progress and progressColorId are transient display state that neither Java
 * serialization nor the parcel keeps.
 */
package com.melvitra.kcwc.mvp.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class RideDataItem implements Parcelable,Serializable {

    public String title="";    //广播节点和地址接点   title=null 则标记为起点    gps 经度  油量 里程  时长
    public  transient  String  content="";  //内容
    public String address;


    public String lat ;
    public String lng ;
    public String orders;

    /**
     * After Java deserialization max is 0 and content is null, because the field initializers do
     * not run. The Parcel constructor does run them, so there max is 100 and content is empty.
     */
    public transient int max  =100;   //进度条的最大值

    public transient int progress;  //进度值
    public transient int progressColorId; //进度颜色   RGB 值

    public RideDataItem() {
    }

    public int id;


    /**
     * Reads fields in exactly the order writeToParcel writes them; changing one without the other
     * shifts every later value.
     */
    protected RideDataItem(Parcel in) {
        title = in.readString();
        address = in.readString();
        lat = in.readString();
        lng = in.readString();
        orders = in.readString();
        id = in.readInt();
    }

    public static final Creator<RideDataItem> CREATOR = new Creator<RideDataItem>() {
        @Override
        public RideDataItem createFromParcel(Parcel in) {
            return new RideDataItem(in);
        }

        @Override
        public RideDataItem[] newArray(int size) {
            return new RideDataItem[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(address);
        dest.writeString(lat);
        dest.writeString(lng);
        dest.writeString(orders);
        dest.writeInt(id);
    }
}
