/*
 * Holds the views of R.layout.fragment_koi_manage_auth_road and a bindable RoadBookAuthFragment,
 * and provides static factories that inflate or bind that layout. Each factory that takes no
 * DataBindingComponent forwards to its twin with DataBindingUtil.getDefaultComponent(). The twins
 * pass the layout id to DataBindingUtil or to ViewDataBinding.bind and cast the result to this
 * type. A concrete subclass supplies all nine views through the protected constructor and
 * implements setFragment, and getFragment returns the stored value.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.friend.koi.manage.roadbookauth.RoadBookAuthFragment;

public abstract class RoadBookAuthBinding extends ViewDataBinding {
    // views
    @NonNull
    public final android.support.v7.widget.RecyclerView recordList;
    @NonNull
    public final android.widget.TextView title;
    /**
     * A pull-to-refresh container from the cn.bingoogolapple library, the same type
     * QuanRecordAuthBinding uses.
     */
    @NonNull
    public final cn.bingoogolapple.refreshlayout.BGARefreshLayout refreshLayout;
    @NonNull
    public final android.widget.TextView description;
    @NonNull
    public final android.widget.ImageView avatar;
    @NonNull
    public final android.widget.TextView status;
    @NonNull
    public final android.widget.ImageButton closeButton;
    /**
     * Declared through the imported TextView, so it has the same type as title, description and
     * status.
     */
    @NonNull
    public final TextView actionText;
    @NonNull
    public final android.support.constraint.Guideline topGuideline;
    // variables
    @Bindable
    protected RoadBookAuthFragment fragment;

    /**
     * Four parameters are TextViews: title, description, status and actionText. A subclass that
     * passes them in another order still compiles, so the argument order must follow this
     * parameter list.
     */
    protected RoadBookAuthBinding(DataBindingComponent bindingComponent,
                                  android.view.View root,
                                  int localFieldCount,
                                  android.support.v7.widget.RecyclerView recordList,
                                  android.widget.TextView title,
                                  cn.bingoogolapple.refreshlayout.BGARefreshLayout refreshLayout,
                                  android.widget.TextView description,
                                  android.widget.ImageView avatar,
                                  android.widget.TextView status,
                                  android.widget.ImageButton closeButton,
                                  TextView actionText,
                                  android.support.constraint.Guideline topGuideline) {
        // localFieldCount goes to ViewDataBinding unchanged, and each view is stored once in its
        // final field.
        super(bindingComponent, root, localFieldCount);
        this.recordList = recordList;
        this.title = title;
        this.refreshLayout = refreshLayout;
        this.description = description;
        this.avatar = avatar;
        this.status = status;
        this.closeButton = closeButton;
        this.actionText = actionText;
        this.topGuideline = topGuideline;
    }
    /**
     * Abstract, so whether a new fragment marks the binding dirty or notifies observers depends on
     * the subclass. The value may be null.
     */
    public abstract void setFragment(@Nullable RoadBookAuthFragment fragment);

    @Nullable
    public RoadBookAuthFragment getFragment() {
        // Returns the field as stored. It stays null until setFragment assigns it.
        return fragment;
    }

    @NonNull
    public static RoadBookAuthBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RoadBookAuthBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With attachToRoot true, the view is added to root. With false, root only supplies layout
        // parameters.
        return (RoadBookAuthBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_koi_manage_auth_road, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static RoadBookAuthBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RoadBookAuthBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // A null parent with attachToRoot false returns a detached root that has no parent layout
        // parameters.
        return (RoadBookAuthBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_koi_manage_auth_road, null, false, bindingComponent);
    }

    public static RoadBookAuthBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static RoadBookAuthBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The cast holds only if ViewDataBinding's bind helper yields a binding of this type for
        // fragment_koi_manage_auth_road.
        return (RoadBookAuthBinding) bind(bindingComponent, view, R.layout.fragment_koi_manage_auth_road);
    }
}
