/*
 * Abstract binding for the marker_pos_tripmap_select layout, exposing an ImageView as image, a
 * TextView as nameText and the root ConstraintLayout, plus one bindable MapRimItem. Subclasses
 * fill the three view fields through the constructor and decide what setMarkerItem does, while
 * getMarkerItem returns the stored item. The static inflate and bind overloads pass the layout id
 * to DataBindingUtil and cast, using the default DataBindingComponent when none is given.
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

public abstract class MarkerPosTripmapSelectBinding extends ViewDataBinding  {

    @Bindable
    protected MapRimItem markerItem;
    
    @NonNull
    public final ImageView image;
    @NonNull
    public final TextView nameText;
    /**
     * Holds the rootLayout argument; the root view kept by ViewDataBinding itself is reached
     * through getRoot.
     */
    @NonNull
    public final ConstraintLayout root;

    protected MarkerPosTripmapSelectBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , ImageView image
        , TextView nameText
        , ConstraintLayout rootLayout
        ) {
        // The View parameter root goes to the superclass, while the field with the same name is
        // set from rootLayout.
        super(bindingComponent, root, localFieldCount);
        this.image = image;
        this.nameText = nameText;
        this.root = rootLayout;
    }

    public abstract void setMarkerItem(@Nullable MapRimItem markerItem);

    @Nullable
    public MapRimItem getMarkerItem() {
         return this.markerItem;
    }
    @NonNull
    public static MarkerPosTripmapSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false a non-null root only supplies layout params, and the caller
        // attaches the view.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MarkerPosTripmapSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (MarkerPosTripmapSelectBinding)DataBindingUtil.inflate(inflater, R.layout.marker_pos_tripmap_select, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static MarkerPosTripmapSelectBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the returned root is detached and its XML layout params are
        // not applied until it is added.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MarkerPosTripmapSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return (MarkerPosTripmapSelectBinding)DataBindingUtil.inflate(inflater, R.layout.marker_pos_tripmap_select, null, false, bindingComponent);
    }
    public static MarkerPosTripmapSelectBinding bind(@NonNull View view) {
        // Binds a view already inflated from marker_pos_tripmap_select; the cast assumes that
        // layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static MarkerPosTripmapSelectBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (MarkerPosTripmapSelectBinding)bind(bindingComponent, view, R.layout.marker_pos_tripmap_select);
    }
}
