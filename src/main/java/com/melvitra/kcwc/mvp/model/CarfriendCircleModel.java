/*
 * Jackson model holding three MyCircle lists keyed my_community, hot_car and city, plus a category
 * list. Every list is created empty, so a key missing from the response leaves an empty list
 * rather than null. mTagList has no JSON key annotation and the constructor fills it with default
 * Interest entries.
 */
package com.melvitra.kcwc.mvp.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;

@JsonIgnoreProperties(ignoreUnknown = true)
public class CarfriendCircleModel {

    @JsonProperty("my_community")
    public ArrayList<MyCircle> mMyCircleList = new ArrayList<MyCircle>();
    @JsonProperty("hot_car")
    public ArrayList<MyCircle> mHotCircleList = new ArrayList<MyCircle>();
    @JsonProperty("city")
    public ArrayList<MyCircle> mCityCircleList = new ArrayList<MyCircle>();
    @JsonProperty("category")
    public ArrayList<Category> mCategoryList = new ArrayList<Category>();

    public ArrayList<Interest> mTagList = new ArrayList<Interest>();

    /**
     * Each new instance starts with three Interest entries, each titled "test" with the default
     * colour and id 0.
     */
    public CarfriendCircleModel() {
        mTagList.add(new Interest());
        mTagList.add(new Interest());
        mTagList.add(new Interest());

    }

    public static class Interest {
        public String title = "test";
        public String color = "#f4b357";
        public int id;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class MyCircle implements IFellowInterface {
        public String cover;
        public int id;
        public String title;
        @JsonProperty("msg_num")
        public int msgNum;
        @JsonProperty("bc_image")
        public String bcImage;
        public String intro;
        /**
         * Fan count arrives as a string, not an int.
         */
        public String fans_num;
        public ArrayList<Tag> tags;
        public int is_follow;

        @Override
        public int getFellowUniqueId() {
            return id;
        }

        @Override
        public boolean getIsfellow() {
            return is_follow == 1;
        }

        @Override
        public void setIsfellow(boolean isfellow) {
            is_follow = isfellow ? 1 : 0;
        }
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Category implements Parcelable {

        public int id;
        public String name;
        public String type;
        public String icon;

        /**
         * The public no-argument constructor lets Jackson create instances, since the other
         * constructor needs a Parcel.
         */
        public Category() {

        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.id);
            dest.writeString(this.name);
            dest.writeString(this.type);
            dest.writeString(this.icon);
        }

        protected Category(Parcel in) {
            this.id = in.readInt();
            this.name = in.readString();
            this.type = in.readString();
            this.icon = in.readString();
        }

        public static final Parcelable.Creator<Category> CREATOR = new Parcelable.Creator<Category>() {
            @Override
            public Category createFromParcel(Parcel source) {
                return new Category(source);
            }

            @Override
            public Category[] newArray(int size) {
                return new Category[size];
            }
        };
    }
}
