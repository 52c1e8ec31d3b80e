/*
 * Builds a mixed feed where each item's type string picks one of four custom item views: road
 * books, activities, car owners and ads. getItemViewType turns a CarFriendModel.ListData type into
 * one of the TYPE constants, and onCreateViewHolder maps that constant to the matching view
 * wrapped in a CommonHolder. Items of another class, or with any other type string, fall back to
 * the base view type.
 */
package com.melvitra.kcwc.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.melvitra.kcwc.base.BaseRVAdapter;
import com.melvitra.kcwc.friend.carfriend.DiscoverADItem;
import com.melvitra.kcwc.friend.carfriend.DiscoverActivityItem;
import com.melvitra.kcwc.friend.carfriend.DiscoverCarOwnertem;
import com.melvitra.kcwc.friend.carfriend.DiscoverRoadBookItem;
import com.melvitra.kcwc.mvp.model.CarFriendModel;

public class DiscoverFriendAdapter extends BaseRVAdapter {
    /**
     * Each value selects one item view in onCreateViewHolder, so the four must stay distinct.
     */
    public static final int TYPE_ACTIVITY = 2001;
    public static final int TYPE_ROADBOOK = 2002;
    public static final int TYPE_USER = 2003;
    public static final int TYPE_AD = 2004;

    private Context context;
    public DiscoverFriendAdapter(Context context) {
        this.context = context;
    }

    @Override
    public CommonHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Logs each requested view type at error level.
        Log.e("--viewType-", viewType+"");
        if (viewType == TYPE_ACTIVITY) {
            return new CommonHolder(new DiscoverActivityItem(context));
        }else if(viewType == TYPE_ROADBOOK){
            return new CommonHolder(new DiscoverRoadBookItem(context));
        }else if(viewType == TYPE_USER){
            return new CommonHolder(new DiscoverCarOwnertem(context));
        }else if(viewType == TYPE_AD){
            return new CommonHolder(new DiscoverADItem(context));
        }
        // Any value other than the four constants gets a bare View, so such rows show nothing.
        return new CommonHolder(new View(context));
    }

    @Override
    public int getItemViewType(int position) {
        Object model = getItem(position);
        // Only ListData items are classified; anything else goes straight to the base type.
        if (model instanceof CarFriendModel.ListData) {
            CarFriendModel.ListData dataItem = (CarFriendModel.ListData) model;

            Log.e("--model.type-", String.valueOf(dataItem.type));
            // Matching is exact and case-sensitive, and TextUtils.equals returns false for a null
            // type, so a null type falls through like an unknown string.
            if (TextUtils.equals("roadbook", dataItem.type)) {
                return TYPE_ROADBOOK;
            } else if (TextUtils.equals("activity", dataItem.type)) {
                return TYPE_ACTIVITY;
            } else if (TextUtils.equals("user", dataItem.type)) {
                return TYPE_USER;
            } else if (TextUtils.equals("ad", dataItem.type)) {
                return TYPE_AD;
            }
        }
        Log.e("--model.type-", "-----");
        // Whatever the base returns reaches onCreateViewHolder, which gives an empty View for any
        // value other than the four constants.
        return super.getItemViewType(position);
    }
}
