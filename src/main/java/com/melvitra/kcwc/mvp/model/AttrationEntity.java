/*
 * Carries a topic's id, type, title and rich-editor content blocks. Jackson fills it from JSON and
 * skips unknown keys, and Android passes it between components as a Parcelable. writeToParcel and
 * the Parcel constructor form a pair: fields go out and come back in the same order, so a new
 * field has to be added to both.
 */
package com.melvitra.kcwc.mvp.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.melvitra.kcwc.view.richeditor.SEditorData;

import java.util.ArrayList;

@JsonIgnoreProperties(ignoreUnknown = true)
public class AttrationEntity implements Parcelable {
    /**
     * 主题id
     */
    public int                        org_id      = 0;
    /**
     * 主题类型
     */
    public int                        type;
    /**
     * 标题
     */
    public String                     title;

    /**
     * Rich-editor blocks, parcelled as a typed list through SEditorData.CREATOR; a null list is
     * written as a marker and read back as null.
     */
    public ArrayList<SEditorData>     content;

    public static final Creator<AttrationEntity> CREATOR     = new Creator<AttrationEntity>() {
        @Override
        public AttrationEntity createFromParcel(Parcel in) {
            return new AttrationEntity(in);
        }

        @Override
        public AttrationEntity[] newArray(int size) {
            return new AttrationEntity[size];
        }
    };

    public AttrationEntity() {

    }

    /**
     * Reads in exactly writeToParcel's order (int, int, string, typed list); reading out of order
     * would put values into the wrong fields.
     */
    protected AttrationEntity(Parcel in) {
        org_id = in.readInt();
        type = in.readInt();
        title = in.readString();
        content = in.createTypedArrayList(SEditorData.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(org_id);
        dest.writeInt(type);
        dest.writeString(title);
        // Must stay last, matching the createTypedArrayList call that ends the constructor.
        dest.writeTypedList(content);
    }
}
