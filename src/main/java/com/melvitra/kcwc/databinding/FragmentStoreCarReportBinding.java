/*
 * Gives the store car report layout a typed handle: fourteen view references fixed at
 * construction, a bindable StoreCarReportFragment, and static factories that return an instance.
 * Each inflate overload ends in DataBindingUtil.inflate with R.layout.fragment_store_car_report,
 * and each bind overload ends in the base bind with the same layout, so the object returned is the
 * concrete subclass registered for that layout. Storing the fragment and scheduling a rebind is
 * left to the subclass through the abstract setFragment, while getFragment only reads the
 * protected field.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.Guideline;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.see.orgcar.report.StoreCarReportFragment;
import com.melvitra.kcwc.view.CustomTextView;

/**
 * Abstract because dirty tracking, click listeners and executeBindings are supplied by a subclass,
 * so callers need only this type.
 */
public abstract class FragmentStoreCarReportBinding extends ViewDataBinding {
    
    @NonNull
    public final TextView addPicTitle;
    @NonNull
    public final TextView carName;
    @NonNull
    public final RecyclerView contentRv;
    @NonNull
    public final SimpleDraweeView cover;
    @NonNull
    public final CustomTextView infoBg;
    @NonNull
    public final Guideline leftLine;
    @NonNull
    public final TextView orgDes;
    @NonNull
    public final RecyclerView picRv;
    @NonNull
    public final TextView submit;
    @NonNull
    public final TextView reportDes;
    @NonNull
    public final ImageButton backButton;
    @NonNull
    public final TextView titleBarText;
    @NonNull
    public final TextView titleName;
    @NonNull
    public final Guideline topLine;
    
    @Bindable
    protected StoreCarReportFragment mFragment;
    
    /**
     * Each view argument is assigned once to a final field, and four are renamed on the way in:
     * textView15 becomes submit, titlebarImageLeft becomes backButton, titlebarText becomes
     * titleBarText and titlebarText1 becomes titleName. Views must arrive in exactly this order,
     * since several share the TextView type and a swap would compile but wire the wrong view.
     */
    protected FragmentStoreCarReportBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , TextView addPicTitle
        , TextView carName
        , RecyclerView contentRv
        , SimpleDraweeView cover
        , CustomTextView infoBg
        , Guideline leftLine
        , TextView orgDes
        , RecyclerView picRv
        , TextView textView15
        , TextView reportDes
        , ImageButton titlebarImageLeft
        , TextView titlebarText
        , TextView titlebarText1
        , Guideline topLine
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addPicTitle = addPicTitle;
        this.carName = carName;
        this.contentRv = contentRv;
        this.cover = cover;
        this.infoBg = infoBg;
        this.leftLine = leftLine;
        this.orgDes = orgDes;
        this.picRv = picRv;
        this.submit = textView15;
        this.reportDes = reportDes;
        this.backButton = titlebarImageLeft;
        this.titleBarText = titlebarText;
        this.titleName = titlebarText1;
        this.topLine = topLine;
    }
    
    public abstract void setFragment(@Nullable StoreCarReportFragment Fragment);
    
    @Nullable
    public StoreCarReportFragment getFragment() {
        return mFragment;
    }
    
    /**
     * Uses the default DataBindingComponent; with attachToRoot false, a non-null root only
     * supplies layout params.
     */
    @NonNull
    public static FragmentStoreCarReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static FragmentStoreCarReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentStoreCarReportBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_store_car_report, root, attachToRoot, bindingComponent);
    }
    
    /**
     * Inflates with no parent, so the returned root is detached and has no layout params from a
     * container.
     */
    @NonNull
    public static FragmentStoreCarReportBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
        }
    
    @NonNull
    public static FragmentStoreCarReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentStoreCarReportBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_store_car_report, null, false, bindingComponent);
    }
    
    /**
     * For a view already inflated from this layout; the cast assumes it really came from
     * fragment_store_car_report.
     */
    public static FragmentStoreCarReportBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    
    public static FragmentStoreCarReportBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentStoreCarReportBinding)bind(bindingComponent, view, R.layout.fragment_store_car_report);
    }
}
