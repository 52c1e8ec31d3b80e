/*
 * Holds typed references to the views of the activity_car_color_find_list layout, and offers
 * static factories that either inflate that layout or attach to a view already inflated from it,
 * each returning this type. The overloads without a DataBindingComponent fetch the default
 * component from DataBindingUtil and delegate, so every path ends in DataBindingUtil.inflate or
 * ViewDataBinding.bind with the same layout id. Subclasses pass the located views to the protected
 * constructor, which stores each one once in a final field. The class declares no bindable
 * variables.
 */
package com.melvitra.kcwc.databinding;

public abstract class ActivityCarColorFindListBinding extends android.databinding.ViewDataBinding {
    @android.support.annotation.NonNull
    public final LayoutEmptydataExhibitonBinding titleBar;
    @android.support.annotation.NonNull
    public final android.support.constraint.Guideline guideline;
    @android.support.annotation.NonNull
    public final cn.bingoogolapple.refreshlayout.BGARefreshLayout refreshLayout;
    @android.support.annotation.NonNull
    public final android.support.v7.widget.RecyclerView recyclerView;
    @android.support.annotation.NonNull
    public final android.widget.TextView titleTv;
    @android.support.annotation.NonNull
    public final android.widget.ImageButton backButton;
    @android.support.annotation.NonNull
    public final android.widget.TextView rightTv;
    /**
     * Receives views already located by a subclass and passes localFieldCount unchanged to
     * ViewDataBinding before storing them.
     */
    protected ActivityCarColorFindListBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root_, int localFieldCount
        , LayoutEmptydataExhibitonBinding titleBar, android.support.constraint.Guideline guideline
        , cn.bingoogolapple.refreshlayout.BGARefreshLayout refreshLayout, android.support.v7.widget.RecyclerView recyclerView
        , android.widget.TextView titleTv, android.widget.ImageButton backButton, android.widget.TextView rightTv
    ) {
        super(bindingComponent, root_, localFieldCount);
        this.titleBar = titleBar;
        // Registers titleBar as contained in this binding so the library links it to this parent;
        // it reads this.titleBar, so it must run after that field is assigned.
        setContainedBinding(this.titleBar);
        this.guideline = guideline;
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
        this.titleTv = titleTv;
        this.backButton = backButton;
        this.rightTv = rightTv;
    }
    @android.support.annotation.NonNull
    public static ActivityCarColorFindListBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static ActivityCarColorFindListBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Passes a null parent and false for attachToRoot, so the returned root view is not added
        // to any ViewGroup and the caller must attach it.
        return (ActivityCarColorFindListBinding)android.databinding.DataBindingUtil.inflate(inflater, com.melvitra.kcwc.R.layout.activity_car_color_find_list, null, false, bindingComponent);
    }
    @android.support.annotation.NonNull
    public static ActivityCarColorFindListBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static ActivityCarColorFindListBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (ActivityCarColorFindListBinding)android.databinding.DataBindingUtil.inflate(inflater, com.melvitra.kcwc.R.layout.activity_car_color_find_list, root, attachToRoot, bindingComponent);
    }
    public static ActivityCarColorFindListBinding bind(@android.support.annotation.NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityCarColorFindListBinding bind(@android.support.annotation.NonNull android.view.View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The cast relies on view having come from activity_car_color_find_list, the layout id
        // handed to ViewDataBinding.bind here.
        return (ActivityCarColorFindListBinding)bind(bindingComponent, view, com.melvitra.kcwc.R.layout.activity_car_color_find_list);
    }
}
