/*
 * Declares the typed view holder for the activity_me_honer_home layout. Its final fields expose
 * two TextViews, an ImageButton, two FunctionViews, a RelativeLayout, a plain View and a
 * RecyclerView, and a subclass constructor fills them once from the inflated views. Callers get an
 * instance through the static inflate or bind entry points, which pass the layout id to
 * DataBindingUtil or ViewDataBinding and cast the returned binding to this type. The overloads
 * without a DataBindingComponent forward the default component, so every path ends in one of two
 * library calls.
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
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.view.FunctionView;

/**
 * 自己荣誉主界面
 */
public abstract class HonerHomeBinding2 extends ViewDataBinding {
    @NonNull
    public final TextView honerTopYear;
    @NonNull
    public final RecyclerView honerRolls;
    @NonNull
    public final View split;
    @NonNull
    public final ImageButton titleBackButton;
    @NonNull
    public final TextView titleBarText;
    @NonNull
    public final FunctionView titleFunctionHelp;
    @NonNull
    public final FunctionView titleFunctionMore;
    @NonNull
    public final RelativeLayout titleLayout;
    /**
     * localFieldCount goes straight to ViewDataBinding. Parameter order puts honerRolls before
     * honerTopYear, unlike the field order, so a subclass must follow this signature rather than
     * the field list.
     */
    protected HonerHomeBinding2(DataBindingComponent bindingComponent, View root, int localFieldCount, RecyclerView honerRolls, TextView honerTopYear, View split, ImageButton titleBackButton, TextView titleBarText, FunctionView titleFunctionHelp, FunctionView titleFunctionMore, RelativeLayout titleLayout) {
        super(bindingComponent, root, localFieldCount);
        this.honerRolls = honerRolls;
        this.honerTopYear = honerTopYear;
        this.split = split;
        this.titleBackButton = titleBackButton;
        this.titleBarText = titleBarText;
        this.titleFunctionHelp = titleFunctionHelp;
        this.titleFunctionMore = titleFunctionMore;
        this.titleLayout = titleLayout;
    }
    @NonNull
    public static HonerHomeBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                            boolean attachToRoot) {
        // When attachToRoot is false, root only supplies layout parameters and the inflated root
        // is not added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static HonerHomeBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                            boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The cast holds because DataBindingUtil builds the binding registered for this layout id,
        // and that binding is a subclass of this type.
        return (HonerHomeBinding2)DataBindingUtil.inflate(inflater, R.layout.activity_me_honer_home, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static HonerHomeBinding2 inflate(@NonNull LayoutInflater inflater) {
        // This overload inflates with no parent, so the root element's layout attributes have no
        // container to resolve against.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static HonerHomeBinding2 inflate(@NonNull LayoutInflater inflater,
                                            @Nullable DataBindingComponent bindingComponent) {
        return (HonerHomeBinding2)DataBindingUtil.inflate(inflater, R.layout.activity_me_honer_home, null, false, bindingComponent);
    }
    /**
     * The view must be the root of an inflated activity_me_honer_home.
     */
    public static HonerHomeBinding2 bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static HonerHomeBinding2 bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The binding found for this layout id is cast to this type, so the root of a different
        // layout makes the cast throw.
        return (HonerHomeBinding2)bind(bindingComponent, view, R.layout.activity_me_honer_home);
    }
}
