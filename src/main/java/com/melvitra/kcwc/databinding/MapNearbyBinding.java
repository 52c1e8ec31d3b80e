/*
 * Typed handle to the activity_commom_map_nearby layout. The layout combines a com.amap.api.maps
 * MapView, a search bar with an EditText, two ImageView buttons, a tip label, and a TabLayout
 * paired with a ViewPager. A subclass fills the final fields through the protected constructor,
 * whose parameter order differs from the order the fields are declared in. The static inflate and
 * bind overloads create or attach instances through DataBindingUtil with this layout id. When the
 * caller gives no binding component, they use the default one.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.amap.api.maps.MapView;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.view.tablayout.TabLayout;

public abstract class MapNearbyBinding extends ViewDataBinding {

    @NonNull
    public final ImageView locationButton;
    @NonNull
    public final MapView mapView;
    @NonNull
    public final ImageView closeButton;
    @NonNull
    public final TextView tipText;
    /**
     * Tab
     */
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final ViewPager viewPager;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final RelativeLayout searchLayout;
    @NonNull
    public final EditText searchInput;

    
    /**
     * Parameters arrive as content layout, search layout, location button, map, search input,
     * close button, tip, tab layout, pager. A subclass must pass views in exactly this order,
     * because the two ImageViews share a type and swapping them would raise no error.
     */
    protected MapNearbyBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, LinearLayout contentLayout, RelativeLayout searchLayout, ImageView locationButton, MapView mapView, EditText searchInput, ImageView closeButton, TextView tipText, TabLayout tabLayout, ViewPager viewPager) {
        super(bindingComponent, root, localFieldCount);
        this.contentLayout = contentLayout;
        this.searchLayout = searchLayout;
        this.locationButton = locationButton;
        this.mapView = mapView;
        this.searchInput = searchInput;
        this.closeButton = closeButton;
        this.tipText = tipText;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }
    
    @NonNull
    public static MapNearbyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the default DataBindingComponent so that registered adapters still apply.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MapNearbyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The cast throws ClassCastException if the layout is registered to an unrelated binding
        // class.
        return (MapNearbyBinding)DataBindingUtil.inflate(inflater, R.layout.activity_commom_map_nearby, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static MapNearbyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MapNearbyBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Uses no parent and does not attach, so the caller must add the root view itself.
        return (MapNearbyBinding)DataBindingUtil.inflate(inflater, R.layout.activity_commom_map_nearby, null, false, bindingComponent);
    }
    public static MapNearbyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static MapNearbyBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Wraps a view already inflated from this layout instead of inflating a new one.
        return (MapNearbyBinding)bind(bindingComponent, view, R.layout.activity_commom_map_nearby);
    }
}
