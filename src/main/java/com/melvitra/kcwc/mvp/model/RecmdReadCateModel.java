/*
 * Reads the discovery column lists cate and bd and merges them on demand into allCate. CateItem is
 * Parcelable so items can be passed between Android components.
 */
package com.melvitra.kcwc.mvp.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.ArrayList;

/**
 * 发现，推荐阅读栏目列表
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class RecmdReadCateModel
{
    /** 普通栏目*/
    public ArrayList<CateItem> cate;

    /** 首页内纵驴驰骋*/
    public ArrayList<CateItem> bd;

    /**
     * Starts empty rather than null, so getAllCate can test its size directly.
     */
    public ArrayList<CateItem> allCate = new ArrayList<>();

    public ArrayList<CateItem> getAllCate()
    {
        // Merges only while allCate is empty. With 2 cate items and 1 bd item, the first call
        // gives 3 items with cate first, and later calls return that list unchanged even if cate
        // or bd change.
        if(allCate.size()==0){
            if(null!=cate && cate.size()!=0){
                allCate.addAll(cate);
            }
            if(null!=bd && bd.size()!=0){
                allCate.addAll(bd);
            }
        }
        return allCate;
    }

    public static class CateItem implements  Parcelable{
        public String title;

        public String type;

        public int id;

        @Override
        public int describeContents()
        {
            return 0;
        }

        /**
         * Fields are written as title, type, id; the Parcel constructor must read them in this
         * same order.
         */
        @Override
        public void writeToParcel(Parcel dest,
                                  int flags)
        {
            dest.writeString(this.title);
            dest.writeString(this.type);
            dest.writeInt(this.id);
        }

        public CateItem()
        {}

        protected CateItem(Parcel in)
        {
            this.title = in.readString();
            this.type = in.readString();
            this.id = in.readInt();
        }

        public static final Creator<CateItem> CREATOR = new Creator<CateItem>() {
            @Override
            public CateItem createFromParcel(Parcel source) {return new CateItem(source);}

            @Override
            public CateItem[] newArray(int size) {return new CateItem[size];}
        };
    }
}
