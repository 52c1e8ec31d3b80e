/*
 * Extends Brand with cover, title and fromType, so topic tags and brand tags share one type.
 * Through CREATOR and the Parcel constructor, the object can be written to and rebuilt from an
 * Android Parcel.
 */
package com.melvitra.kcwc.mvp.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class TopicTagDataModel extends Brand {

    public String cover;

    public String title;

    /**
     * 来源分类：1：话题 | 2：品牌
     */
    public String fromType;


    @Override
    public int describeContents() {
        // Returns 0 because the object writes no file descriptors into the Parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parent's fields go first; the Parcel constructor must read them in this same order
        // (super, cover, title, fromType).
        super.writeToParcel(dest, flags);
        dest.writeString(this.cover);
        dest.writeString(this.title);
        dest.writeString(this.fromType);
    }

    public TopicTagDataModel() {
    }

    protected TopicTagDataModel(Parcel in) {
        super(in);
        this.cover = in.readString();
        this.title = in.readString();
        this.fromType = in.readString();
    }

    /**
     * Android looks up this static field by the name CREATOR when rebuilding the object, and it
     * delegates to the protected Parcel constructor. Renaming it or making it non-static breaks
     * unparceling.
     */
    public static final Parcelable.Creator<TopicTagDataModel> CREATOR = new Parcelable.Creator<TopicTagDataModel>() {
        @Override
        public TopicTagDataModel createFromParcel(Parcel source) {
            return new TopicTagDataModel(source);
        }

        @Override
        public TopicTagDataModel[] newArray(int size) {
            return new TopicTagDataModel[size];
        }
    };
}
