/*
 * Abstract binding for the marker_pos_tripmap3 layout, exposing its background ImageView,
 * foreground ConstraintLayout, name TextView and root ConstraintLayout, plus one bindable
 * MapRimItem. Subclasses supply the views through the constructor and decide what setMarkerItem
 * does, while getMarkerItem returns the stored item. The static inflate and bind overloads pass
 * the layout id to DataBindingUtil and cast, using the default DataBindingComponent when none is
 * given.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.friend.carplay.roadbook.map.rim.marker.MapRimItem;

public abstract class MarkerPosTripmap3Binding extends ViewDataBinding  {

    @Bindable
    protected MapRimItem markerItem;
    
    @NonNull
    public final ImageView background;
    @NonNull
    public final ConstraintLayout foreground;
    @NonNull
    public final TextView nameText;
    /**
     * Holds the rootLayout argument; the root view kept by ViewDataBinding itself is reached
     * through getRoot.
     */
    @NonNull
    public final ConstraintLayout root;

    protected MarkerPosTripmap3Binding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , ImageView background
        , ConstraintLayout foreground
        , TextView nameText
        , ConstraintLayout rootLayout
        ) {
        // The View parameter root goes to the superclass, while the field with the same name is
        // set from rootLayout.
        super(bindingComponent, root, localFieldCount);
        this.background = background;
        this.foreground = foreground;
        this.nameText = nameText;
        this.root = rootLayout;
    }

    /**
     * In MarkerPosBackgroundBinding this only assigns markerItem, with no rebind.
     */
    public abstract void setMarkerItem(@Nullable MapRimItem markerItem);

    @Nullable
    public MapRimItem getMarkerItem() {
         return this.markerItem;
    }
    @NonNull
    public static MarkerPosTripmap3Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false a non-null root only supplies layout params, and the caller
        // attaches the view.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MarkerPosTripmap3Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (MarkerPosTripmap3Binding)DataBindingUtil.inflate(inflater, R.layout.marker_pos_tripmap3, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static MarkerPosTripmap3Binding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the returned root is detached and its XML layout params are
        // not applied until it is added.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MarkerPosTripmap3Binding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return (MarkerPosTripmap3Binding)DataBindingUtil.inflate(inflater, R.layout.marker_pos_tripmap3, null, false, bindingComponent);
    }
    public static MarkerPosTripmap3Binding bind(@NonNull View view) {
        // Binds a view already inflated from marker_pos_tripmap3; the cast assumes that layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static MarkerPosTripmap3Binding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (MarkerPosTripmap3Binding)bind(bindingComponent, view, R.layout.marker_pos_tripmap3);
    }
}
