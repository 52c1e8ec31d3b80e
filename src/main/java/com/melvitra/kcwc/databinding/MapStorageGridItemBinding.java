/*
 * Abstract binding for the map_storage_grid_item layout, exposing its SimpleDraweeView as image
 * and one bindable JustOnePicViewHolder variable. Subclasses decide what setViewHolder does with
 * the holder, while getViewHolder only returns the stored field. The static inflate and bind
 * overloads hand the layout id to DataBindingUtil and cast the result, using the default
 * DataBindingComponent when none is passed.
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.common.rv.JustOnePicViewHolder;

public abstract class MapStorageGridItemBinding extends ViewDataBinding  {

    @Bindable
    protected JustOnePicViewHolder viewHolder;
    
    @NonNull
    public final SimpleDraweeView image;

    protected MapStorageGridItemBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , SimpleDraweeView image
        ) {
        super(bindingComponent, root, localFieldCount);
        this.image = image;
    }

    /**
     * In MapStorageIconBinding this only assigns viewHolder, with no rebind.
     */
    public abstract void setViewHolder(@Nullable JustOnePicViewHolder viewHolder);

    @Nullable
    public JustOnePicViewHolder getViewHolder() {
         return this.viewHolder;
    }
    @NonNull
    public static MapStorageGridItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false a non-null root only supplies layout params, and the caller must
        // attach the view.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MapStorageGridItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (MapStorageGridItemBinding)DataBindingUtil.inflate(inflater, R.layout.map_storage_grid_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static MapStorageGridItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root comes back detached and its XML layout params are
        // ignored until it is added.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MapStorageGridItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return (MapStorageGridItemBinding)DataBindingUtil.inflate(inflater, R.layout.map_storage_grid_item, null, false, bindingComponent);
    }
    public static MapStorageGridItemBinding bind(@NonNull View view) {
        // Binds a view already inflated from map_storage_grid_item; the cast assumes that layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static MapStorageGridItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (MapStorageGridItemBinding)bind(bindingComponent, view, R.layout.map_storage_grid_item);
    }
}
