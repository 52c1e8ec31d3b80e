package com.melvitra.kcwc.view.richeditor;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One block of rich-editor content: a text (inputStr) or an image (imagePath on the device,
 * imageUrl where it is shown from).
 */
public class SEditorData implements Parcelable {
    public String inputStr;
    public String imagePath;
    public String imageUrl;

    public SEditorData() {
    }

    protected SEditorData(Parcel in) {
        inputStr = in.readString();
        imagePath = in.readString();
        imageUrl = in.readString();
    }

    public static final Creator<SEditorData> CREATOR = new Creator<SEditorData>() {
        @Override
        public SEditorData createFromParcel(Parcel in) {
            return new SEditorData(in);
        }

        @Override
        public SEditorData[] newArray(int size) {
            return new SEditorData[size];
        }
    };

    public String getInputStr() {
        return inputStr;
    }

    public void setInputStr(String inputStr) {
        this.inputStr = inputStr;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(inputStr);
        dest.writeString(imagePath);
        dest.writeString(imageUrl);
    }
}
