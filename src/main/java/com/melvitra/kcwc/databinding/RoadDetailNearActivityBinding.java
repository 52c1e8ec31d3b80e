/*
 * Base type for bindings of layout_roaddetail_nearactivity, holding the layout's RecyclerView and
 * a bindable DetailNearActivityView. Subclasses set the DetailNearActivityView through setDetail,
 * and getDetail reads it back. The static inflate overloads create the layout through
 * DataBindingUtil, and the bind overloads wrap a view already inflated from it. Overloads that
 * take no DataBindingComponent use the default one.
 */
package com.melvitra.kcwc.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melvitra.kcwc.friend.carplay.roadbook.detail.view.DetailNearActivityView;

public abstract class RoadDetailNearActivityBinding extends android.databinding.ViewDataBinding {

    /**
     * Null until a subclass stores a value through setDetail.
     */
    @android.databinding.Bindable
    protected DetailNearActivityView mDetail;

    @NonNull
    public final android.support.v7.widget.RecyclerView mRecyclerView;
    /**
     * The subclass passes the RecyclerView it found in the layout. localFieldCount is the number
     * of observed fields, and the shown subclass passes zero.
     */
    protected RoadDetailNearActivityBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount

        , android.support.v7.widget.RecyclerView mRecyclerView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.mRecyclerView = mRecyclerView;
    }

    /**
     * A subclass must write the value to mDetail for getDetail to return it; setVariable routes
     * variable id 50 here.
     */
    public abstract void setDetail(@Nullable DetailNearActivityView mDetail);


	@Nullable
	public DetailNearActivityView getDetail() {
		return mDetail;
	}

    @NonNull
    public static RoadDetailNearActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload with the default component. With attachToRoot
        // true, the inflated view is also added to root.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RoadDetailNearActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.inflate(inflater, com.melvitra.kcwc.R.layout.layout_roaddetail_nearactivity, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static RoadDetailNearActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with the default component, so no parent and no attaching are used.
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RoadDetailNearActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with a null parent and attachToRoot false, so the caller must add the returned
        // root view itself.
        return android.databinding.DataBindingUtil.inflate(inflater, com.melvitra.kcwc.R.layout.layout_roaddetail_nearactivity, null, false, bindingComponent);
    }
    public static RoadDetailNearActivityBinding bind(@NonNull View view) {
        // Same as the two-argument bind, using the default component.
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static RoadDetailNearActivityBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Casts the base result to this type; the view must be the root of
        // layout_roaddetail_nearactivity.
        return (RoadDetailNearActivityBinding)bind(bindingComponent, view, com.melvitra.kcwc.R.layout.layout_roaddetail_nearactivity);
    }
}
