/*
 * Gives the fragment_store_car_report_pic_item layout a typed handle: a SimpleDraweeView, an
 * ImageView and a TextView fixed at construction, plus a bindable PicItemHolder. Inflate overloads
 * end in DataBindingUtil.inflate, and bind overloads end in the base bind, both with
 * R.layout.fragment_store_car_report_pic_item. The subclass supplies setHolder, while getHolder
 * only reads the protected field.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.see.orgcar.report.view.PicItemHolder;

/**
 * Abstract: click wiring, dirty tracking and executeBindings come from a subclass.
 */
public abstract class FragmentStoreCarReportPicItemBinding extends ViewDataBinding {
    
    @NonNull
    public final SimpleDraweeView picView;
    @NonNull
    public final ImageView deleteButton;
    @NonNull
    public final TextView picTitle;
    
    /**
     * Null until setHolder is called; getHolder returns it unchanged.
     */
    @Bindable
    protected PicItemHolder mHolder;
    
    /**
     * Order matters: picView, deleteButton, picTitle, each stored unchanged in its final field.
     */
    protected FragmentStoreCarReportPicItemBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , SimpleDraweeView picView
        , ImageView deleteButton
        , TextView picTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.picView = picView;
        this.deleteButton = deleteButton;
        this.picTitle = picTitle;
    }
    
    public abstract void setHolder(@Nullable PicItemHolder Holder);
    
    @Nullable
    public PicItemHolder getHolder() {
        return mHolder;
    }
    
    /**
     * Uses the default DataBindingComponent; with attachToRoot false, a non-null root only
     * supplies layout params.
     */
    @NonNull
    public static FragmentStoreCarReportPicItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static FragmentStoreCarReportPicItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentStoreCarReportPicItemBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_store_car_report_pic_item, root, attachToRoot, bindingComponent);
    }
    
    @NonNull
    public static FragmentStoreCarReportPicItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
        }
    
    /**
     * Null parent and no attaching, so the root comes back detached.
     */
    @NonNull
    public static FragmentStoreCarReportPicItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentStoreCarReportPicItemBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_store_car_report_pic_item, null, false, bindingComponent);
    }
    
    public static FragmentStoreCarReportPicItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    
    /**
     * The cast assumes the view was inflated from the pic item layout.
     */
    public static FragmentStoreCarReportPicItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentStoreCarReportPicItemBinding)bind(bindingComponent, view, R.layout.fragment_store_car_report_pic_item);
    }
}
