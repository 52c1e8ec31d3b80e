/*
 * Gives typed access to the views of the activity_personal_events layout: a create text view, a
 * SmartRefreshLayout, an empty-state image and its container, and two RecyclerViews. Callers get
 * an instance only through the static inflate or bind methods. These hand the layout resource to
 * DataBindingUtil and cast the result to this type. The concrete subclass then fills the final
 * fields once through the protected constructor, so they can be read directly as soon as inflate
 * or bind returns.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.melvitra.kcwc.R;

public abstract class ActivityPersonalEventsBinding extends ViewDataBinding {

    @NonNull
    public final TextView createActivityTv;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final ImageView emptyIv;

    @NonNull
    public final LinearLayout emptyLayout;

    @NonNull
    public final RecyclerView friendActivityRv;

    @NonNull
    public final RecyclerView personalActivityRv;

    /**
     * localFieldCount is the number of observed fields the subclass tracks;
     * ActivityPersonalEventsBindingImpl passes 0, since this layout observes nothing. Each view
     * argument is stored once in its final field.
     */
    protected ActivityPersonalEventsBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
                                            TextView createActivityTv, SmartRefreshLayout refreshLayout, 
                                            ImageView emptyIv, LinearLayout emptyLayout, 
                                            RecyclerView friendActivityRv, RecyclerView personalActivityRv
    ) {
        super(bindingComponent, root, localFieldCount);
        this.createActivityTv = createActivityTv;
        this.refreshLayout = refreshLayout;
        this.emptyIv = emptyIv;
        this.emptyLayout = emptyLayout;
        this.friendActivityRv = friendActivityRv;
        this.personalActivityRv = personalActivityRv;
    }

    /**
     * Uses the default DataBindingComponent. When attachToRoot is true the inflated tree is added
     * to root; otherwise root only supplies layout parameters for the new root view.
     */
    @NonNull
    public static ActivityPersonalEventsBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPersonalEventsBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The cast relies on DataBindingUtil returning the binding class it maps to
        // R.layout.activity_personal_events.
        return (ActivityPersonalEventsBinding) DataBindingUtil.inflate(inflater, R.layout.activity_personal_events, root, attachToRoot, bindingComponent);
    }

    /**
     * Inflates with no parent and without attaching, so the returned root gets no container layout
     * parameters until the caller adds it somewhere.
     */
    @NonNull
    public static ActivityPersonalEventsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPersonalEventsBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable DataBindingComponent bindingComponent) {
        return (ActivityPersonalEventsBinding) DataBindingUtil.inflate(inflater, R.layout.activity_personal_events, null, false, bindingComponent);
    }

    /**
     * Wraps a view that was already inflated from this layout instead of inflating a new tree;
     * view should be that layout's root.
     */
    public static ActivityPersonalEventsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityPersonalEventsBinding bind(@NonNull View view,
                                                     @Nullable DataBindingComponent bindingComponent) {
        return (ActivityPersonalEventsBinding) bind(bindingComponent, view, R.layout.activity_personal_events);
    }
}
