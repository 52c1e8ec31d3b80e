/*
 * Exposes the views of the activity_roadpromisepresee layout as typed fields and holds one
 * bindable RoadPromisePreseeActivity variable. Callers get an instance only through the static
 * inflate or bind methods. Each of these goes through DataBindingUtil with that one layout id. The
 * concrete subclass the library creates fills the fields and implements setActivity. The three
 * view fields are final and set once in the constructor, so the activity reference is the only
 * mutable state.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.friend.carplay.roadbook.RoadPromisePreseeActivity;

public abstract class ActivityRoadPromisePreseeBinding extends ViewDataBinding {
    @NonNull
    public final TextView contentText;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView titleText;
    /**
     * Null until setActivity stores a value; getActivity returns it unchanged.
     */
    @Bindable
    protected RoadPromisePreseeActivity activity;

    protected ActivityRoadPromisePreseeBinding(DataBindingComponent bindingComponent, View root,
            int localFieldCount, TextView contentText, RecyclerView recyclerView,
            TextView titleText) {
        // localFieldCount sizes the parent's table of observed fields, and the concrete subclass
        // passes zero for this layout.
        super(bindingComponent, root, localFieldCount);
        this.contentText = contentText;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
    }

    public abstract void setActivity(@Nullable RoadPromisePreseeActivity activity);

    @Nullable
    public RoadPromisePreseeActivity getActivity() {
        return activity;
    }

    public static @NonNull
    ActivityRoadPromisePreseeBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component. With attachToRoot true and a non-null root, the inflated
        // view is added to that parent; otherwise root only supplies layout params.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static @NonNull
    ActivityRoadPromisePreseeBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityRoadPromisePreseeBinding) DataBindingUtil.inflate(inflater, R.layout.activity_roadpromisepresee, root, attachToRoot, bindingComponent);
    }

    /**
     * Inflates with no parent and attachToRoot false, so the caller must attach getRoot() itself,
     * for example through setContentView.
     */
    public static @NonNull
    ActivityRoadPromisePreseeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static @NonNull
    ActivityRoadPromisePreseeBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable DataBindingComponent bindingComponent) {
        return (ActivityRoadPromisePreseeBinding) DataBindingUtil.inflate(inflater, R.layout.activity_roadpromisepresee, null, false, bindingComponent);
    }

    /**
     * Wraps a view that is already inflated. The cast assumes the view came from
     * activity_roadpromisepresee, and a view from any other layout does not yield this type.
     */
    public static ActivityRoadPromisePreseeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityRoadPromisePreseeBinding bind(@NonNull View view,
                                                        @Nullable DataBindingComponent bindingComponent) {
        return (ActivityRoadPromisePreseeBinding) bind(bindingComponent, view, R.layout.activity_roadpromisepresee);
    }
}
