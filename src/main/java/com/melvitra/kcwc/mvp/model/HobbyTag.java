/*
 * Interest tag that Jackson fills from JSON and Android carries as a Parcelable, with child tags
 * in second forming a nested tree. The Parcel constructor and writeToParcel form one contract, and
 * the selection flags travel with the tag.
 */
package com.melvitra.kcwc.mvp.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.List;

/**
 * 兴趣标签
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class HobbyTag implements Parcelable {

    /**
     * Rebuilds each tag through the protected Parcel constructor, and newArray returns an array of
     * nulls for the platform to fill.
     */
    public static final Parcelable.Creator<HobbyTag> CREATOR = new Parcelable.Creator<HobbyTag>() {
        @Override
        public HobbyTag createFromParcel(Parcel in) {
            return new HobbyTag(in);
        }

        @Override
        public HobbyTag[] newArray(int size) {
            return new HobbyTag[size];
        }
    };

    public int id;
    public String name;
    @JsonProperty("parent_id")
    public int parentId;
    public int checked;
    public String icon;
    public List<HobbyTag> second;

    /**
     * Both flags start false and are written to the parcel, so selection state survives parceling.
     */
    public boolean isSelected = false;

    public boolean isAll = false;

    public HobbyTag() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them, so changing one side without
     * the other misreads every later field.
     */
    protected HobbyTag(Parcel in) {
        id = in.readInt();
        name = in.readString();
        parentId = in.readInt();
        checked = in.readInt();
        icon = in.readString();
        // Unparceling always yields a non-null list, even when second was null on the sending
        // side, because the empty list exists before readList adds the items.
        second = new ArrayList<>();
        in.readList(second, HobbyTag.class.getClassLoader());
        // Each boolean travels as one byte, 1 for true and 0 for false, so any non-zero byte reads
        // back as true.
        isSelected = in.readByte() != 0;
        isAll = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeInt(parentId);
        dest.writeInt(checked);
        dest.writeString(icon);
        dest.writeList(second);
        dest.writeByte((byte) (isSelected ? 1 : 0));
        dest.writeByte((byte) (isAll ? 1 : 0));
    }

}
