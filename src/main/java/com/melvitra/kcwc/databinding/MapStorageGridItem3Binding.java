/*
 * Abstract binding for the map_storage_grid_item3 layout, exposing a SimpleDraweeView as image, an
 * ImageView as icon and one bindable AlbumItemHolder. Subclasses fill the two views through the
 * constructor and define setAlbumItem; getAlbumItem returns whatever was last stored. The static
 * inflate and bind overloads pass the layout id to DataBindingUtil and cast, using the default
 * DataBindingComponent when none is given.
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.me.album.AlbumItemHolder;

public abstract class MapStorageGridItem3Binding extends ViewDataBinding  {

    @Bindable
    protected AlbumItemHolder albumItem;
    
    @NonNull
    public final SimpleDraweeView image;
    @NonNull
    public final ImageView icon;

    protected MapStorageGridItem3Binding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , SimpleDraweeView image
        , ImageView icon
        ) {
        super(bindingComponent, root, localFieldCount);
        this.image = image;
        this.icon = icon;
    }

    /**
     * In MapStorageGridItem3ClickBinding this stores the holder, marks it dirty, notifies
     * observers and requests a rebind.
     */
    public abstract void setAlbumItem(@Nullable AlbumItemHolder albumItem);

    @Nullable
    public AlbumItemHolder getAlbumItem() {
         return this.albumItem;
    }
    @NonNull
    public static MapStorageGridItem3Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false a non-null root only supplies layout params, and the caller
        // attaches the view.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MapStorageGridItem3Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (MapStorageGridItem3Binding)DataBindingUtil.inflate(inflater, R.layout.map_storage_grid_item3, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static MapStorageGridItem3Binding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the returned root is detached and its XML layout params are
        // not applied until it is added.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MapStorageGridItem3Binding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return (MapStorageGridItem3Binding)DataBindingUtil.inflate(inflater, R.layout.map_storage_grid_item3, null, false, bindingComponent);
    }
    public static MapStorageGridItem3Binding bind(@NonNull View view) {
        // Binds a view already inflated from map_storage_grid_item3; the cast assumes that layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static MapStorageGridItem3Binding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (MapStorageGridItem3Binding)bind(bindingComponent, view, R.layout.map_storage_grid_item3);
    }
}
