/*
 * Holds direct references to the views of the activity_business_attention layout and offers static
 * ways to create or attach that binding. Every inflate overload ends in DataBindingUtil.inflate
 * with R.layout.activity_business_attention, and both bind overloads end in ViewDataBinding.bind
 * with the same layout id. Each result is cast to this abstract type, so the concrete subclass is
 * whatever the data binding library supplies for that layout. No bindable variables are declared,
 * so the class serves only as a typed view holder.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.view.FunctionView;

public abstract class ActivityBusinessAttentionBinding extends ViewDataBinding {

    @NonNull
    public final ListView listView;



    @NonNull
    public final ImageView backIcon;



    @NonNull
    public final RelativeLayout toolbar;



    @NonNull
    public final TextView titleText;



    @NonNull
    public final ImageView rightIcon;



    @NonNull
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout;



    @NonNull
    public final EditText searchInput;



    @NonNull
    public final ImageButton clearButton;



    @NonNull
    public final TextView emptyText;



    @NonNull
    public final FunctionView functionView;



    @NonNull
    public final RelativeLayout contentLayout;



    /**
     * Called by a subclass once the views are located. It passes the component, root and
     * observed-field count to ViewDataBinding and stores each view as given. The fields are final,
     * so the subclass must supply the views in this exact parameter order.
     */
    protected ActivityBusinessAttentionBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , ListView listView
            , ImageView backIcon
            , RelativeLayout toolbar
            , TextView titleText
            , ImageView rightIcon
            , com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout
            , EditText searchInput
            , ImageButton clearButton
            , TextView emptyText
            , FunctionView functionView
            , RelativeLayout contentLayout
    ) {
        super(bindingComponent, root, localFieldCount);
        this.listView = listView;

        this.backIcon = backIcon;

        this.toolbar = toolbar;

        this.titleText = titleText;

        this.rightIcon = rightIcon;

        this.refreshLayout = refreshLayout;

        this.searchInput = searchInput;

        this.clearButton = clearButton;

        this.emptyText = emptyText;

        this.functionView = functionView;

        this.contentLayout = contentLayout;


    }



    /**
     * Delegates to the four-argument overload with DataBindingUtil.getDefaultComponent(), so a
     * globally configured component is applied.
     */
    @NonNull
    public static ActivityBusinessAttentionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                           boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityBusinessAttentionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                           boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityBusinessAttentionBinding) DataBindingUtil.inflate(inflater, R.layout.activity_business_attention, root, attachToRoot, bindingComponent);
    }

    /**
     * Inflates with no parent and without attaching, so no parent layout params are applied and
     * the caller must add the root view itself.
     */
    @NonNull
    public static ActivityBusinessAttentionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityBusinessAttentionBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityBusinessAttentionBinding) DataBindingUtil.inflate(inflater, R.layout.activity_business_attention, null, false, bindingComponent);
    }

    /**
     * Attaches to a view already inflated from activity_business_attention; the cast throws
     * ClassCastException if the view's binding belongs to another layout.
     */
    public static ActivityBusinessAttentionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityBusinessAttentionBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityBusinessAttentionBinding) bind(bindingComponent, view, R.layout.activity_business_attention);
    }

}
