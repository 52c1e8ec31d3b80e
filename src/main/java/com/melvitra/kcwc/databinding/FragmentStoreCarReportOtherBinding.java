/*
 * Gives the fragment_store_car_report_other layout a typed handle: five view references fixed at
 * construction, a bindable OtherEditHolder, and static factories that return an instance. Every
 * inflate overload ends in DataBindingUtil.inflate with R.layout.fragment_store_car_report_other,
 * and every bind overload ends in the base bind with that layout. Storing the holder is left to
 * the abstract setHolder, while getHolder only reads the protected field.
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.see.orgcar.report.view.OtherEditHolder;
import com.melvitra.kcwc.view.CustomTextView;

/**
 * Abstract: setHolder, dirty tracking and executeBindings come from a subclass.
 */
public abstract class FragmentStoreCarReportOtherBinding extends ViewDataBinding {
    
    @NonNull
    public final EditText edit;
    @NonNull
    public final TextView editCount;
    @NonNull
    public final CustomTextView infoBg;
    @NonNull
    public final TextView other;
    @NonNull
    public final ImageView otherSelectBtn;
    
    /**
     * Null until setHolder stores a holder; getHolder returns it unchanged.
     */
    @Bindable
    protected OtherEditHolder mHolder;
    
    /**
     * Views must arrive in this order, and each is stored unchanged in the field of the same name.
     */
    protected FragmentStoreCarReportOtherBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , EditText edit
        , TextView editCount
        , CustomTextView infoBg
        , TextView other
        , ImageView otherSelectBtn
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.edit = edit;
        this.editCount = editCount;
        this.infoBg = infoBg;
        this.other = other;
        this.otherSelectBtn = otherSelectBtn;
    }
    
    public abstract void setHolder(@Nullable OtherEditHolder Holder);
    
    @Nullable
    public OtherEditHolder getHolder() {
        return mHolder;
    }
    
    /**
     * Uses the default DataBindingComponent; with attachToRoot false, a non-null root only
     * supplies layout params.
     */
    @NonNull
    public static FragmentStoreCarReportOtherBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static FragmentStoreCarReportOtherBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentStoreCarReportOtherBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_store_car_report_other, root, attachToRoot, bindingComponent);
    }
    
    @NonNull
    public static FragmentStoreCarReportOtherBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
        }
    
    /**
     * Passes a null parent and attachToRoot false, so the inflated root is detached.
     */
    @NonNull
    public static FragmentStoreCarReportOtherBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentStoreCarReportOtherBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_store_car_report_other, null, false, bindingComponent);
    }
    
    public static FragmentStoreCarReportOtherBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    
    /**
     * The cast assumes the view was inflated from fragment_store_car_report_other.
     */
    public static FragmentStoreCarReportOtherBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentStoreCarReportOtherBinding)bind(bindingComponent, view, R.layout.fragment_store_car_report_other);
    }
}
