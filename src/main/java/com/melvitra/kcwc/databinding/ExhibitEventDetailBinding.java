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
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.see.exhibition.ExhibitionEventDetailActivity;
import com.melvitra.kcwc.view.CustomTextView;
import com.melvitra.kcwc.view.ObservableScrollView;

/**
 * Holds typed references to the views of R.layout.activity_exhibiteventdetail and one bindable
 * activity. No binding expression reads the activity. The views are only exposed for code that
 * drives them directly. Every factory below casts the DataBindingUtil result to this type, so only
 * views built from that layout can be used.
 */
public abstract class ExhibitEventDetailBinding extends ViewDataBinding {

    /**
     * The sixteen views are passed by position. Inserting, removing or reordering a parameter
     * changes which view each field receives, unless every caller is changed in the same way.
     */
    protected ExhibitEventDetailBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , ObservableScrollView scrollView, ListView listA, ListView listB, SimpleDraweeView coverImage
        , TextView titleTv, TextView subtitleTv, TextView dateTv, TextView numTv, ImageView iconIv
        , RelativeLayout numLayout, CustomTextView descTv, RelativeLayout qzoneLayout, ImageButton moreBtn
        , TextView moreTv, RelativeLayout titleLayout, WebView webView) {
        super(bindingComponent, root, localFieldCount);
        this.scrollView = scrollView;
        this.listA = listA;
        this.listB = listB;
        this.coverImage = coverImage;
        this.titleTv = titleTv;
        this.subtitleTv = subtitleTv;
        this.dateTv = dateTv;
        this.numTv = numTv;
        this.iconIv = iconIv;
        this.numLayout = numLayout;
        this.descTv = descTv;
        this.qzoneLayout = qzoneLayout;
        this.moreBtn = moreBtn;
        this.moreTv = moreTv;
        this.titleLayout = titleLayout;
        this.webView = webView;
    }
    @Nullable
    public ExhibitionEventDetailActivity getActivity() {
        return activity;
    }

    /**
     * In the implementation this only stores the reference. No rebind is scheduled and no property
     * change is announced.
     */
    public abstract void setActivity(@Nullable ExhibitionEventDetailActivity activity);

    @Bindable
    protected ExhibitionEventDetailActivity activity;
    @NonNull
    public final ObservableScrollView scrollView;
    @NonNull
    public final ListView listA;
    @NonNull
    public final ListView listB;
    @NonNull
    public final SimpleDraweeView coverImage;
    @NonNull
    public final TextView titleTv;
    @NonNull
    public final TextView subtitleTv;
    @NonNull
    public final TextView dateTv;
    @NonNull
    public final TextView numTv;
    @NonNull
    public final ImageView iconIv;
    @NonNull
    public final RelativeLayout numLayout;
    @NonNull
    public final CustomTextView descTv;
    @NonNull
    public final RelativeLayout qzoneLayout;
    @NonNull
    public final ImageButton moreBtn;
    @NonNull
    public final TextView moreTv;
    @NonNull
    public final RelativeLayout titleLayout;
    @NonNull
    public final WebView webView;

    @NonNull
    public static ExhibitEventDetailBinding inflate(@NonNull LayoutInflater inflater,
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
     * @return The ExhibitEventDetailBinding for the inflated View.
     */
    @NonNull
    public static ExhibitEventDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable DataBindingComponent bindingComponent) {
        return (ExhibitEventDetailBinding)DataBindingUtil.inflate(inflater,
            R.layout.activity_exhibiteventdetail, root,
            attachToRoot, bindingComponent);
    }

    /**
     * This method receives an {@link LayoutInflater} that is used to inflate the layout.
     * <p>
     * It uses the default {@link DataBindingComponent}, no parent and attachToRoot false.
     * @param inflater The LayoutInflater used to inflate the binding layout.
     * @return The ExhibitEventDetailBinding for the inflated View.
     */
    @NonNull
    public static ExhibitEventDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives an {@link LayoutInflater} that is used to inflate the layout.
     * <p>
     * The layout is inflated without a parent and attachToRoot is false.
     * @param inflater The LayoutInflater used to inflate the binding layout.
     * @return The ExhibitEventDetailBinding for the inflated View.
     */
    @NonNull
    public static ExhibitEventDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent bindingComponent) {
        return (ExhibitEventDetailBinding)DataBindingUtil.inflate(inflater, R.layout.activity_exhibiteventdetail, null, false, bindingComponent);
    }

    /**
     * This method receives an {@link View} that is used to by the data binding layout.
     * @param view The View that is used by the binding layout.
     * @return The ExhibitEventDetailBinding for the View.
     */
    public static ExhibitEventDetailBinding bind(@NonNull View view) {
        // Uses the default component, which may be null, in the same way as the inflate overloads.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives an {@link View} that is used to by the data binding layout.
     * @param view The View that is used by the binding layout.
     * @param bindingComponent The DataBindingComponent to be used with the binding layout.
     * @return The ExhibitEventDetailBinding for the View.
     */
    public static ExhibitEventDetailBinding bind(@NonNull View view,
            @Nullable DataBindingComponent bindingComponent) {
        // Nothing is inflated here. The view must already be the root of an inflated
        // activity_exhibiteventdetail hierarchy, or the cast to this type fails.
        return (ExhibitEventDetailBinding)bind(bindingComponent, view, R.layout.activity_exhibiteventdetail);
    }

}
