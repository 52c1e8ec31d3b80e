/*
 * Holds one image record read from JSON by Jackson, carries it between Android components as a
 * Parcelable and serves it to the album view as an AlbumItem. writeToParcel and the Parcel
 * constructor walk the fifteen fields in one fixed order with matching types, and CREATOR calls
 * that constructor to rebuild the object. Adding a field therefore means adding it at the same
 * place in both, with the same Parcel type.
 */
package com.melvitra.kcwc.mvp.model;

import android.graphics.Rect;
import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.melvitra.kcwc.see.basefragment.AlbumItemViewHolder;

@JsonIgnoreProperties(ignoreUnknown = true)
public class Image implements Parcelable, AlbumItemViewHolder.AlbumItem {
    public String address;
    public String avatar;
    @JsonProperty("create_by")
    public int createBy;
    @JsonProperty("create_time")
    public String createTime;
    public int id;
    @JsonProperty("img_url")
    public String imgUrl;
    @JsonProperty("is_show")
    public boolean isShow;
    @JsonProperty("link_url")
    public String linkUrl;
    public String name;
    public String nickname;
    public String org_car_name;
    public String org_name;
    @JsonProperty("sort_time")
    public long sortTime;
    public int status;
    public String url;


    public Image() {
    }

    /**
     * 0 means the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Write order must match Image(Parcel).
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.address);
        dest.writeString(this.avatar);
        dest.writeInt(this.createBy);
        dest.writeString(this.createTime);
        dest.writeInt(this.id);
        dest.writeString(this.imgUrl);
        // Parcel gets the boolean as one byte, 1 for true and 0 for false; the reader treats any
        // nonzero byte as true.
        dest.writeByte(this.isShow ? (byte) 1 : (byte) 0);
        dest.writeString(this.linkUrl);
        dest.writeString(this.name);
        dest.writeString(this.nickname);
        dest.writeString(this.org_car_name);
        dest.writeString(this.org_name);
        // sortTime is written as a long and must be read with readLong, or every later field is
        // read from the wrong offset.
        dest.writeLong(this.sortTime);
        dest.writeInt(this.status);
        dest.writeString(this.url);
    }

    protected Image(Parcel in) {
        this.address = in.readString();
        this.avatar = in.readString();
        this.createBy = in.readInt();
        this.createTime = in.readString();
        this.id = in.readInt();
        this.imgUrl = in.readString();
        this.isShow = in.readByte() != 0;
        this.linkUrl = in.readString();
        this.name = in.readString();
        this.nickname = in.readString();
        this.org_car_name = in.readString();
        this.org_name = in.readString();
        this.sortTime = in.readLong();
        this.status = in.readInt();
        this.url = in.readString();
    }

    /**
     * Android unparcels by looking up this public static CREATOR field; newArray builds the typed
     * array for lists of images.
     */
    public static final Creator<Image> CREATOR = new Creator<Image>() {
        @Override
        public Image createFromParcel(Parcel source) {
            return new Image(source);
        }

        @Override
        public Image[] newArray(int size) {
            return new Image[size];
        }
    };

    /**
     * The album view shows the image from link_url.
     */
    @Override
    public String getItemUrl() {
        return linkUrl;
    }

    /**
     * Size, rounding and ratio are not known for these images.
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
