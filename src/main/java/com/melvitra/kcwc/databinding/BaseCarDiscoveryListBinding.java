/*
 * Declares the typed view fields of the fragment_base_car_discovery_list layout. These are a
 * RecyclerView, a tag cloud, a refresh layout, one empty-data header binding and four filter
 * bindings that share a single binding type. A concrete subclass locates them and passes them to
 * the constructor, which stores them and registers the five nested bindings as contained. The one
 * data variable is the fragment, written through the abstract setFragment and read through
 * getFragment. The static inflate and bind methods create the binding for this layout through
 * DataBindingUtil, falling back to the default component when none is given.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public abstract class BaseCarDiscoveryListBinding extends ViewDataBinding {
    @NonNull
    public final android.support.v7.widget.RecyclerView list;
    @NonNull
    public final com.melvitra.kcwc.view.tagcloudview.TagCloudLayout tagCloudLayout;
    /**
     * Nested binding for the empty-data header. list, tagCloudLayout and refreshLayout are plain
     * views, so only this field and the four filter bindings are registered as contained.
     */
    @NonNull
    public final com.melvitra.kcwc.databinding.LayoutEmptydataExhibitonBinding includedHeader;
    @NonNull
    public final cn.bingoogolapple.refreshlayout.BGARefreshLayout refreshLayout;
    /**
     * includedTop, includedMiddle, includedBottom and includedExtra are all
     * CommonFilterLayout0Binding instances, so code that handles one of them must pick the right
     * field by name.
     */
    @NonNull
    public final com.melvitra.kcwc.databinding.CommonFilterLayout0Binding includedTop;
    @NonNull
    public final com.melvitra.kcwc.databinding.CommonFilterLayout0Binding includedMiddle;
    @NonNull
    public final com.melvitra.kcwc.databinding.CommonFilterLayout0Binding includedBottom;
    @NonNull
    public final com.melvitra.kcwc.databinding.CommonFilterLayout0Binding includedExtra;
    @Bindable
    protected com.melvitra.kcwc.cardiscovery.listpattern.CarListBaseFragment mFragment;
    protected BaseCarDiscoveryListBinding(DataBindingComponent bindingComponent, View root,
        int localFieldCount, android.support.v7.widget.RecyclerView list,
        com.melvitra.kcwc.view.tagcloudview.TagCloudLayout tagCloudLayout,
        com.melvitra.kcwc.databinding.LayoutEmptydataExhibitonBinding includedHeader,
        cn.bingoogolapple.refreshlayout.BGARefreshLayout refreshLayout,
        com.melvitra.kcwc.databinding.CommonFilterLayout0Binding includedTop,
        com.melvitra.kcwc.databinding.CommonFilterLayout0Binding includedMiddle,
        com.melvitra.kcwc.databinding.CommonFilterLayout0Binding includedBottom,
        com.melvitra.kcwc.databinding.CommonFilterLayout0Binding includedExtra) {
        super(bindingComponent, root, localFieldCount);
        this.list = list;
        this.tagCloudLayout = tagCloudLayout;
        this.includedHeader = includedHeader;
        // Each nested binding is stored first and then registered, so the registration sees the
        // non-null field just assigned.
        this.setContainedBinding(this.includedHeader);
        this.refreshLayout = refreshLayout;
        this.includedTop = includedTop;
        this.setContainedBinding(this.includedTop);
        this.includedMiddle = includedMiddle;
        this.setContainedBinding(this.includedMiddle);
        this.includedBottom = includedBottom;
        this.setContainedBinding(this.includedBottom);
        this.includedExtra = includedExtra;
        this.setContainedBinding(this.includedExtra);
    }
    /**
     * Left to the concrete binding. getFragment returns mFragment, so the two agree only if the
     * setter writes that field.
     */
    public abstract void setFragment(@Nullable com.melvitra.kcwc.cardiscovery.listpattern.CarListBaseFragment fragment);
    @Nullable
    public com.melvitra.kcwc.cardiscovery.listpattern.CarListBaseFragment getFragment() {
        return mFragment;
    }
    @NonNull
    public static com.melvitra.kcwc.databinding.BaseCarDiscoveryListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static com.melvitra.kcwc.databinding.BaseCarDiscoveryListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // root, when non-null, supplies layout params, and attachToRoot decides whether the
        // inflated view is added to it.
        return DataBindingUtil.<BaseCarDiscoveryListBinding>inflate(inflater, com.melvitra.kcwc.R.layout.fragment_base_car_discovery_list, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static com.melvitra.kcwc.databinding.BaseCarDiscoveryListBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static com.melvitra.kcwc.databinding.BaseCarDiscoveryListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated with no parent and not attached, so the caller must add the view to a container
        // itself.
        return (com.melvitra.kcwc.databinding.BaseCarDiscoveryListBinding)DataBindingUtil.inflate(inflater, com.melvitra.kcwc.R.layout.fragment_base_car_discovery_list, null, false, bindingComponent);
    }
    public static com.melvitra.kcwc.databinding.BaseCarDiscoveryListBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static com.melvitra.kcwc.databinding.BaseCarDiscoveryListBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // view must be the root of an already inflated fragment_base_car_discovery_list layout.
        return (com.melvitra.kcwc.databinding.BaseCarDiscoveryListBinding)bind(bindingComponent, view, com.melvitra.kcwc.R.layout.fragment_base_car_discovery_list);
    }
}
