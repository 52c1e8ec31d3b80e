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
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.see.exhibition.detail.views.ExhibitionViewHolder;
import com.melvitra.kcwc.view.bannerview.Banner;

/**
 * Holds typed references to the views of R.layout.activity_exhibitdetail_top and one bindable view
 * model. Every factory below casts the result of DataBindingUtil to this type, so it only works
 * for views built from that layout. A binding of another type fails the cast with a
 * ClassCastException.
 */
public abstract class ExhibitDetailTopBinding extends ViewDataBinding {

    /**
     * The views arrive already resolved from the inflated hierarchy and are stored once.
     * localFieldCount is the number of observable local fields the base class tracks.
     */
    protected ExhibitDetailTopBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , TextView actionTv, TextView dateTv, TextView titleTv, Banner banner) {
        super(bindingComponent, root, localFieldCount);
        this.actionTv = actionTv;
        this.dateTv = dateTv;
        this.titleTv = titleTv;
        this.banner = banner;
    }
    @Nullable
    public ExhibitionViewHolder getViewModel() {
        return viewModel;
    }

    /**
     * A null model is accepted. In the implementation a null model makes later clicks on the
     * action view do nothing.
     */
    public abstract void setViewModel(@Nullable ExhibitionViewHolder viewModel);

    @Bindable
    protected ExhibitionViewHolder viewModel;
    @NonNull
    public final TextView actionTv;
    @NonNull
    public final TextView dateTv;
    @NonNull
    public final TextView titleTv;
    @NonNull
    public final Banner banner;

    @NonNull
    public static ExhibitDetailTopBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument overload, using the default component held by DataBindingUtil.
        // That component may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives an {@link LayoutInflater} that is used to inflate the layout.
     * @param inflater The LayoutInflater used to inflate the binding layout.
     * @param root A view group to be the parent of the generated hierarchy (if <code>attachToRoot</code>
     *             is true), or else simply an object that provides a set of LayoutParams values for
     *             the root of the returned hierarchy (if <code>attachToRoot</code> is false.)
     * @param attachToRoot True if the inflated view hierarchy should be attached to the
     *                     <code>root</code> parameter.
     * @return The ExhibitDetailTopBinding for the inflated View.
     */
    @NonNull
    public static ExhibitDetailTopBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable DataBindingComponent bindingComponent) {
        return (ExhibitDetailTopBinding)DataBindingUtil.inflate(inflater,
            R.layout.activity_exhibitdetail_top, root,
            attachToRoot, bindingComponent);
    }

    /**
     * This method receives an {@link LayoutInflater} that is used to inflate the layout.
     * <p>
     * It uses the default {@link DataBindingComponent}, no parent and attachToRoot false.
     * @param inflater The LayoutInflater used to inflate the binding layout.
     * @return The ExhibitDetailTopBinding for the inflated View.
     */
    @NonNull
    public static ExhibitDetailTopBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives an {@link LayoutInflater} that is used to inflate the layout.
     * <p>
     * The layout is inflated without a parent and attachToRoot is false.
     * @param inflater The LayoutInflater used to inflate the binding layout.
     * @return The ExhibitDetailTopBinding for the inflated View.
     */
    @NonNull
    public static ExhibitDetailTopBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent bindingComponent) {
        return (ExhibitDetailTopBinding)DataBindingUtil.inflate(inflater, R.layout.activity_exhibitdetail_top, null, false, bindingComponent);
    }

    /**
     * This method receives an {@link View} that is used to by the data binding layout.
     * @param view The View that is used by the binding layout.
     * @return The ExhibitDetailTopBinding for the View.
     */
    public static ExhibitDetailTopBinding bind(@NonNull View view) {
        // Uses the default component, which may be null, in the same way as the inflate overloads.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives an {@link View} that is used to by the data binding layout.
     * @param view The View that is used by the binding layout.
     * @param bindingComponent The DataBindingComponent to be used with the binding layout.
     * @return The ExhibitDetailTopBinding for the View.
     */
    public static ExhibitDetailTopBinding bind(@NonNull View view,
            @Nullable DataBindingComponent bindingComponent) {
        // Nothing is inflated here. The view must already be the root of an inflated
        // activity_exhibitdetail_top hierarchy, or the cast to this type fails.
        return (ExhibitDetailTopBinding)bind(bindingComponent, view, R.layout.activity_exhibitdetail_top);
    }

}
