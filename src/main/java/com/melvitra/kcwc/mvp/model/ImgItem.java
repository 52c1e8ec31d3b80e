/*
 * Gallery entry that Jackson fills from JSON, mapping thread_id and link_url onto camel-case
 * fields, and that travels between Android components as a Parcelable. The parcel constructor
 * reads two ints and then two strings, in the exact order writeToParcel writes them, so adding a
 * field means changing both. As an album item it reports linkUrl as its URL. For size, rounding
 * and aspect ratio it returns zero or null.
 */
package com.melvitra.kcwc.mvp.model;

import android.graphics.Rect;
import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.melvitra.kcwc.see.basefragment.AlbumItemViewHolder;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ImgItem implements Parcelable, AlbumItemViewHolder.AlbumItem {

    /**
     * thread_id : 233
     * thread_type : 2
     * name : 马自达CX-4
     */

    @JsonProperty("thread_id")
    public int threadId;
    public int thread_type;
    @JsonProperty("name")
    public String name;
    @JsonProperty("link_url")
    public String linkUrl;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.threadId);
        dest.writeInt(this.thread_type);
        dest.writeString(this.name);
        dest.writeString(this.linkUrl);
    }

    public ImgItem() {
    }

    protected ImgItem(Parcel in) {
        this.threadId = in.readInt();
        this.thread_type = in.readInt();
        this.name = in.readString();
        this.linkUrl = in.readString();
    }

    public static final Creator<ImgItem> CREATOR = new Creator<ImgItem>() {
        @Override
        public ImgItem createFromParcel(Parcel source) {
            return new ImgItem(source);
        }

        @Override
        public ImgItem[] newArray(int size) {
            return new ImgItem[size];
        }
    };

    @Override
    public String getItemUrl() {
        return this.linkUrl;
    }

    /**
     * Width and height are always 0 here, whatever the image.
     */
    @Override
    public int getWidth() {
        return 0;
    }

    @Override
    public int getHeight() {
        return 0;
    }

    @Override
    public Rect getRoundingParams() {
        return null;
    }

    @Override
    public String getdimensionRatio() {
        return null;
    }
}
