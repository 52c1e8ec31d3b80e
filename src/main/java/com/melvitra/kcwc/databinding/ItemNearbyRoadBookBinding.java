/*
 * Holds the two view handles of the item_nearby_road_book layout plus one bindable roadbookInfo
 * value, and provides static inflate and bind factories for that layout. The setter is abstract
 * and implemented by the concrete subclass. The getter reads the protected field that the setter
 * writes. Every factory resolves to R.layout.item_nearby_road_book and casts its result to this
 * type, using DataBindingUtil's default component when none is passed.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.mvp.model.ActivityInfoL4RoadbookList;

public abstract class ItemNearbyRoadBookBinding extends android.databinding.ViewDataBinding {
    @Bindable
    protected ActivityInfoL4RoadbookList roadbookInfo;
    @NonNull
    public final SimpleDraweeView itemNearbyBookCover;
    @NonNull
    public final TextView itemNearbyBookTitle;
    
    /**
     * The cover comes first and the title second. The subclass passes slot 2 then slot 1, so this
     * order decides which view each field gets.
     */
    protected ItemNearbyRoadBookBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , SimpleDraweeView itemNearbyBookCover
        , TextView itemNearbyBookTitle
    ) {
        // The observed-field count goes straight to the base class. The concrete subclass passes
        // 0.
        super(bindingComponent, root, localFieldCount);
        this.itemNearbyBookCover = itemNearbyBookCover;
        this.itemNearbyBookTitle = itemNearbyBookTitle;
    }
    public abstract void setRoadbookInfo(@Nullable ActivityInfoL4RoadbookList roadbookInfo);
    @Nullable
    public ActivityInfoL4RoadbookList getRoadbookInfo() {
        // Returns the last value assigned, possibly null, without locking.
        return roadbookInfo;
    }
    @NonNull
    public static ItemNearbyRoadBookBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemNearbyRoadBookBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // When attachToRoot is true, the inflated layout is added to root. root may be null.
        return (ItemNearbyRoadBookBinding)DataBindingUtil.inflate(inflater, R.layout.item_nearby_road_book, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemNearbyRoadBookBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemNearbyRoadBookBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // No parent and no attaching: the caller must place the returned root view.
        return (ItemNearbyRoadBookBinding)DataBindingUtil.inflate(inflater, R.layout.item_nearby_road_book, null, false, bindingComponent);
    }
    public static ItemNearbyRoadBookBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemNearbyRoadBookBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The cast assumes the view came from item_nearby_road_book.
        return (ItemNearbyRoadBookBinding)bind(bindingComponent, view, R.layout.item_nearby_road_book);
    }
    
}
