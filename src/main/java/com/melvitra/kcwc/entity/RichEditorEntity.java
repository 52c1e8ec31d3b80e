/*
 * Rich-editor content, a title and a list of SEditorData blocks, that can travel both through a
 * Parcel and through Java serialization.
 */
package com.melvitra.kcwc.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.melvitra.kcwc.view.richeditor.SEditorData;

import java.io.Serializable;
import java.util.List;

/**
 * Jackson ignores unknown JSON fields when it builds this type.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class RichEditorEntity implements Parcelable, Serializable {

    public List<SEditorData> mEditorDatas;

    public String title;

    /**
     * Reads the list before the title, matching the order in writeToParcel, and rebuilds the list
     * through SEditorData.CREATOR.
     */
    protected RichEditorEntity(Parcel in) {
        mEditorDatas = in.createTypedArrayList(SEditorData.CREATOR);
        title = in.readString();
    }

    public RichEditorEntity() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The list goes first and the title second; changing this order means changing the Parcel
        // constructor too.
        dest.writeTypedList(mEditorDatas);
        dest.writeString(title);
    }

    public static final Parcelable.Creator<RichEditorEntity> CREATOR = new Parcelable.Creator<RichEditorEntity>() {
        @Override
        public RichEditorEntity createFromParcel(Parcel in) {
            return new RichEditorEntity(in);
        }

        @Override
        public RichEditorEntity[] newArray(int size) {
            return new RichEditorEntity[size];
        }
    };
}
