/*
 * Base type for the binding of the activity_car_discovey_detail_title layout. It holds the back
 * button, the share button, the title view and a bindable CarDetailHeader. The static inflate
 * methods create the layout through DataBindingUtil and cast the result to this type. bind
 * attaches to a view already inflated from the same layout. A concrete subclass finds the views
 * and implements setDetailItem.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.cardiscovery.detail.view.CarDetailHeader;

public abstract class CarDiscoveryDetailTitleBinding extends ViewDataBinding {
    /**
     * Header shown by the title bar; it stays null until setDetailItem stores one, and only
     * subclasses write it.
     */
    @android.databinding.Bindable
    protected CarDetailHeader detailItem;
    @NonNull
    public final ImageButton backButton;
    @NonNull
    public final ImageButton shareButton;
    @NonNull
    public final TextView titleText;
    /**
     * Receives views the subclass has already located; _localFieldCount goes to ViewDataBinding
     * unchanged, and each view is kept in a final field for direct caller access.
     */
    protected CarDiscoveryDetailTitleBinding(android.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , ImageButton backButton
        , ImageButton shareButton
        , TextView titleText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.shareButton = shareButton;
        this.titleText = titleText;
    }
    /**
     * The subclass decides whether storing a new header also marks the views for a refresh.
     */
    public abstract void setDetailItem(@Nullable CarDetailHeader detailItem);
    @Nullable
    public CarDetailHeader getDetailItem() {
        return detailItem;
    }
    @NonNull
    public static CarDiscoveryDetailTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CarDiscoveryDetailTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The cast relies on DataBindingUtil returning the binding type registered for this layout
        // id.
        return (CarDiscoveryDetailTitleBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_car_discovey_detail_title, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static CarDiscoveryDetailTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CarDiscoveryDetailTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attach, so the caller must add getRoot() to a container
        // itself.
        return (CarDiscoveryDetailTitleBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_car_discovey_detail_title, null, false, bindingComponent);
    }
    public static CarDiscoveryDetailTitleBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static CarDiscoveryDetailTitleBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // view must be the root inflated from activity_car_discovey_detail_title so the lookup by
        // layout id matches this type.
        return (CarDiscoveryDetailTitleBinding)bind(bindingComponent, view, R.layout.activity_car_discovey_detail_title);
    }
}
