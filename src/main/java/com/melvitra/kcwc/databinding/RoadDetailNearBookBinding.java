/*
 * Base type for bindings of layout_roaddetail_nearbook, holding that layout's RecyclerView and a
 * bindable DetailPuchItemView. Subclasses set the DetailPuchItemView with setItemView, and
 * getItemView reads it back. The inflate overloads create the layout through DataBindingUtil, and
 * the bind overloads wrap a view already inflated from it. Overloads that take no
 * DataBindingComponent use the default one.
 */
package com.melvitra.kcwc.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melvitra.kcwc.friend.carplay.roadbook.detail.view.DetailPuchItemView;

public abstract class RoadDetailNearBookBinding extends android.databinding.ViewDataBinding {

    /**
     * Null until a subclass stores a value through setItemView.
     */
    @android.databinding.Bindable
    protected DetailPuchItemView mItemView;

    /**
     * Fixed at construction to the RecyclerView the subclass found in the layout.
     */
    @NonNull
    public final android.support.v7.widget.RecyclerView mRecyclerView;
    /**
     * localFieldCount is forwarded to the base as the number of observed fields; the shown
     * subclass passes zero.
     */
    protected RoadDetailNearBookBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount

        , android.support.v7.widget.RecyclerView mRecyclerView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.mRecyclerView = mRecyclerView;
    }

    /**
     * A subclass must write the value to mItemView for getItemView to return it; setVariable sends
     * variable id 50 here.
     */
    public abstract void setItemView(@Nullable DetailPuchItemView ItemView);


	@Nullable
	public DetailPuchItemView getItemView() {
		return mItemView;
	}

    @NonNull
    public static RoadDetailNearBookBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component. With attachToRoot true, the new view is added to root.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RoadDetailNearBookBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.inflate(inflater, com.melvitra.kcwc.R.layout.layout_roaddetail_nearbook, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static RoadDetailNearBookBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with the default component, so no parent and no attaching are used.
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RoadDetailNearBookBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A null parent and attachToRoot false mean the caller adds the returned root itself.
        return android.databinding.DataBindingUtil.inflate(inflater, com.melvitra.kcwc.R.layout.layout_roaddetail_nearbook, null, false, bindingComponent);
    }
    public static RoadDetailNearBookBinding bind(@NonNull View view) {
        // Uses the default component.
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static RoadDetailNearBookBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Casts the base result to this type; the view must be the root of
        // layout_roaddetail_nearbook.
        return (RoadDetailNearBookBinding)bind(bindingComponent, view, com.melvitra.kcwc.R.layout.layout_roaddetail_nearbook);
    }
}
