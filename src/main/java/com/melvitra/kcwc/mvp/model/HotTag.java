/*
 * Search tag holding text, type and value strings. Jackson fills it from JSON, and Android can
 * pass it between components as a Parcelable. The parcel constructor reads the three strings in
 * the same order that writeToParcel writes them, so the two must change together. The tag also
 * plugs into the index-bar library's pinyin bean, with pinyin conversion and suspension headers
 * switched off and an empty string returned as its target.
 */
package com.melvitra.kcwc.mvp.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.mcxtzhang.indexlib.IndexBar.bean.BaseIndexPinyinBean;

@JsonIgnoreProperties(ignoreUnknown = true)
public class HotTag extends BaseIndexPinyinBean implements Parcelable {

    /**
     * text : 翼虎
     * type : series
     * value : 0
     */

    public String text;
    public String type;
    public String value;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.text);
        dest.writeString(this.type);
        dest.writeString(this.value);
    }

    public HotTag() {
    }

    protected HotTag(Parcel in) {
        this.text = in.readString();
        this.type = in.readString();
        this.value = in.readString();
    }

    public static final Creator<HotTag> CREATOR = new Creator<HotTag>() {
        @Override
        public HotTag createFromParcel(Parcel source) {
            return new HotTag(source);
        }

        @Override
        public HotTag[] newArray(int size) {
            return new HotTag[size];
        }
    };

    @Override
    public boolean isNeedToPinyin() {
        return false;
    }

    @Override
    public String getTarget() {
        return "";
    }

    @Override
    public boolean isShowSuspension() {
        return false;
    }
}
