/*
 * Abstract binding for item_roadbook_recommend that holds a bindable
 * RoadBookHomeModel.RecommendListsBean and two public view references, a TextView and an
 * OvalImageView. Static inflate and bind factories create or attach the binding through
 * DataBindingUtil, use the default component when none is passed, and cast to this type.
 * Subclasses supply the views and implement setItem.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.melvitra.kcwc.R;

public abstract class RoadBookRecommendItemBinding extends ViewDataBinding {

    /**
     * Bindable, so a subclass can announce changes with notifyPropertyChanged. It stays null until
     * setItem runs.
     */
    @Bindable
    protected com.melvitra.kcwc.mvp.model.RoadBookHomeModel.RecommendListsBean item;
    // containing views
    @NonNull
    public final com.melvitra.kcwc.view.OvalImageView cover;  @NonNull
    public final android.widget.TextView title;
    // getters & implement
    @Nullable
    public com.melvitra.kcwc.mvp.model.RoadBookHomeModel.RecommendListsBean getItem() {
        // Returns the last value passed to setItem, which may be null.
        return item;
    }

    /**
     * The parameters come title first, then cover, while the assignments run cover first, then
     * title. Callers must pass the views in parameter order.
     */
    protected RoadBookRecommendItemBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
        android.widget.TextView title,
        com.melvitra.kcwc.view.OvalImageView cover) {
        super(bindingComponent, root, localFieldCount);
        this.cover = cover;
        this.title = title;
    }
    /**
     * RoadBookRecommendTitleBinding implements this and triggers the rebind that writes
     * item.title.
     */
    public abstract void setItem(@Nullable com.melvitra.kcwc.mvp.model.RoadBookHomeModel.RecommendListsBean item);

    @NonNull
    public static RoadBookRecommendItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component. When attachToRoot is true the new root is added
        // under root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RoadBookRecommendItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (RoadBookRecommendItemBinding)DataBindingUtil.inflate(inflater, R.layout.item_roadbook_recommend, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static RoadBookRecommendItemBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RoadBookRecommendItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, so the caller must attach the returned root view.
        return (RoadBookRecommendItemBinding)DataBindingUtil.inflate(inflater, R.layout.item_roadbook_recommend, null, false, bindingComponent);
    }
    public static RoadBookRecommendItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static RoadBookRecommendItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Expects view to be the root of an inflated item_roadbook_recommend; otherwise the
        // binding lookup does not match this layout.
        return (RoadBookRecommendItemBinding)bind(bindingComponent, view, R.layout.item_roadbook_recommend);
    }
}
