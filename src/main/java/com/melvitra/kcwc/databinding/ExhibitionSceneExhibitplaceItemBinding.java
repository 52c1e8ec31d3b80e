/*
 * Abstract binding for an exhibition-scene list item that exposes a cover drawee view, five
 * TextViews and one bindable item variable of type ExhibitionSceneItemHolder. Callers create it
 * through the inflate or bind overloads, all of which resolve through DataBindingUtil with this
 * layout id. When no component is passed, they use the default DataBindingComponent. item is read
 * through getItem and written only through the abstract setItem, which the concrete subclass
 * implements.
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

import com.melvitra.kcwc.R;

/**
 * Binding for exhibition_scene_exhibitplace_item.
 */
public abstract class ExhibitionSceneExhibitplaceItemBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView commitTv;

    @NonNull
    public final com.facebook.drawee.view.SimpleDraweeView cover;

    @NonNull
    public final android.widget.TextView likeTv;

    @NonNull
    public final android.widget.TextView lookTv;

    @NonNull
    public final android.widget.TextView timeTv;

    @NonNull
    public final android.widget.TextView titleTv;

    @Bindable
    protected com.melvitra.kcwc.see.exhibition.plus.placedetail.ExhibitionSceneItemHolder item;

    /**
     * The subclass supplies the six views in this parameter order; localFieldCount is forwarded to
     * ViewDataBinding unchanged.
     */
    protected ExhibitionSceneExhibitplaceItemBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , android.widget.TextView commitTv
            , com.facebook.drawee.view.SimpleDraweeView cover
            , android.widget.TextView likeTv
            , android.widget.TextView lookTv
            , android.widget.TextView timeTv
            , android.widget.TextView titleTv
            ) {
        super(bindingComponent, root, localFieldCount);
        this.commitTv = commitTv;
        this.cover = cover;
        this.likeTv = likeTv;
        this.lookTv = lookTv;
        this.timeTv = timeTv;
        this.titleTv = titleTv;
    }

    /**
     * The single write path for item; the subclass records the change and schedules a rebind, and
     * null is allowed.
     */
    public abstract void setItem(@Nullable com.melvitra.kcwc.see.exhibition.plus.placedetail.ExhibitionSceneItemHolder item);

    @Nullable
    public com.melvitra.kcwc.see.exhibition.plus.placedetail.ExhibitionSceneItemHolder getItem() {
        // Returns null until setItem has been called.
        return item;
    }

    @NonNull
    public static ExhibitionSceneExhibitplaceItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument form with the library's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ExhibitionSceneExhibitplaceItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The cast depends on the library mapping this layout id to this binding type; root is
        // used only for layout params unless attachToRoot is true.
        return (ExhibitionSceneExhibitplaceItemBinding) DataBindingUtil.inflate(inflater, R.layout.exhibition_scene_exhibitplace_item, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ExhibitionSceneExhibitplaceItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates to the two-argument form using the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ExhibitionSceneExhibitplaceItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // No parent is given, so the caller must add getRoot() to a container.
        return (ExhibitionSceneExhibitplaceItemBinding) DataBindingUtil.inflate(inflater, R.layout.exhibition_scene_exhibitplace_item, null, false, bindingComponent);
    }

    public static ExhibitionSceneExhibitplaceItemBinding bind(@NonNull View view) {
        // Delegates to the two-argument bind with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ExhibitionSceneExhibitplaceItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Binds an existing tree instead of inflating; the view should be the root of this layout.
        return (ExhibitionSceneExhibitplaceItemBinding) bind(bindingComponent, view, R.layout.exhibition_scene_exhibitplace_item);
    }
}
