/*
 * Represents a user entry for an indexed contact list. It extends the index library's pinyin bean,
 * binds from JSON with Jackson, and can move between Android components as a Parcelable or through
 * Java serialization. The Parcel writer and the Parcel constructor walk the same ten fields in the
 * same order, and that shared order is what lets a round trip restore the object.
 */
package com.melvitra.kcwc.mvp.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.mcxtzhang.indexlib.IndexBar.bean.BaseIndexPinyinBean;

import java.io.Serializable;

/**
 * 车友集合   Model
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class User extends BaseIndexPinyinBean implements Parcelable , Serializable{

    public String nickname;
    public int id;
    public int age;
    public  int sex;
    public int level;
    public int isVip;
    public int categroyNum;
    public String avatar;
    /*首字母*/
    public String letter;
    public boolean isSelected;


    @Override
    public boolean isShowSuspension() {
        return true;
    }

    @Override
    public String getTarget() {
        return nickname;
    }

    @Override
    public boolean isNeedToPinyin() {
        // Returns false for every user, which tells the base class that no pinyin conversion is
        // needed for this entry.
        return false;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This field order is the wire format. The Parcel constructor reads the fields back in
        // exactly this order, so adding or reordering a field means changing both places.
        dest.writeString(this.nickname);
        dest.writeInt(this.id);
        dest.writeInt(this.age);
        dest.writeInt(this.sex);
        dest.writeInt(this.level);
        dest.writeInt(this.isVip);
        dest.writeInt(this.categroyNum);
        dest.writeString(this.avatar);
        dest.writeString(this.letter);
        // isSelected is written as byte 1 or 0, and the constructor treats any nonzero byte as
        // true.
        dest.writeByte(this.isSelected ? (byte) 1 : (byte) 0);
    }

    /**
     * Kept alongside the Parcel constructor so that Jackson, which by default builds objects
     * through a no-argument constructor, can still create a User.
     */
    public User() {
    }

    protected User(Parcel in) {
        this.nickname = in.readString();
        this.id = in.readInt();
        this.age = in.readInt();
        this.sex = in.readInt();
        this.level = in.readInt();
        this.isVip = in.readInt();
        this.categroyNum = in.readInt();
        this.avatar = in.readString();
        this.letter = in.readString();
        this.isSelected = in.readByte() != 0;
    }

    /**
     * Android looks up this static CREATOR to rebuild Users from a Parcel, and it delegates to the
     * protected Parcel constructor.
     */
    public static final Parcelable.Creator<User> CREATOR = new Parcelable.Creator<User>() {
        @Override
        public User createFromParcel(Parcel source) {
            return new User(source);
        }

        @Override
        public User[] newArray(int size) {
            return new User[size];
        }
    };
}
