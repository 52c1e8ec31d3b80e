/*
 * Car series entry, identified by brand, factory and series ids with a name, logo and vehicle
 * type. It is read from JSON in the shape shown in the sample and can be passed as a Parcelable or
 * Serializable. writeToParcel and the Parcel constructor must handle the same six fields in the
 * same order, because a Parcel is read back by position. Android rebuilds the object through
 * CREATOR.
 */
package com.melvitra.kcwc.mvp.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Keep;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

/**
 * "data": [
        {
        "brand_id": 33, #品牌id
        "factory_id": 48, #厂家id
        "car_series_id": 79 #车系id
        "name": "奥迪 A4L（进口）", #车系名称
        "logo":"aaaaa" #logo
        "vehicle_type": "桥车" #车型
        },
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
public class ActivityLimitCarBean implements Parcelable,Serializable {

    public String brand_id;
    public String factory_id;
    public String car_series_id;
    public String name;
    public String logo;
    public String vehicle_type;


    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes six strings in field order. A new field must be added here and in the Parcel
     * constructor at the same position, or every later read gets shifted values.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.brand_id);
        dest.writeString(this.factory_id);
        dest.writeString(this.car_series_id);
        dest.writeString(this.name);
        dest.writeString(this.logo);
        dest.writeString(this.vehicle_type);
    }

    /**
     * No-arg constructor that Jackson needs once the Parcel constructor is declared.
     */
    public ActivityLimitCarBean() {
    }

    protected ActivityLimitCarBean(Parcel in) {
        this.brand_id = in.readString();
        this.factory_id = in.readString();
        this.car_series_id = in.readString();
        this.name = in.readString();
        this.logo = in.readString();
        this.vehicle_type = in.readString();
    }

    public static final Parcelable.Creator<ActivityLimitCarBean> CREATOR = new Parcelable.Creator<ActivityLimitCarBean>() {
        @Override
        public ActivityLimitCarBean createFromParcel(Parcel source) {
            return new ActivityLimitCarBean(source);
        }

        @Override
        public ActivityLimitCarBean[] newArray(int size) {
            return new ActivityLimitCarBean[size];
        }
    };
}
