/*
 * Gives typed access to the choose_pop_window layout: two divider views, left and right texts, a
 * RecyclerView and a title background. A ChoosePopWindow is held as the bindable popWindow
 * property and is set only through an abstract setter that a subclass supplies. The static inflate
 * and bind overloads create or wrap the layout through DataBindingUtil, filling in the default
 * component when none is given.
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
import com.melvitra.kcwc.view.window.ChoosePopWindow;

public abstract class ChoosePopWindowBinding extends ViewDataBinding {
    @NonNull
    public final View div0;
    @NonNull
    public final View div2;
    @NonNull
    public final TextView leftText;
    @NonNull
    public final TextView rightText;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final View titleBg;
    /**
     * Bindable so that a setter can notify its property id. It is null until a window is set, and
     * getPopWindow returns null until then.
     */
    @Bindable
    protected ChoosePopWindow popWindow;

    /**
     * Three parameters are plain Views and two are TextViews, so the order must match the
     * subclass's call; otherwise views land in the wrong fields without a compile error.
     */
    protected ChoosePopWindowBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
                                     View div0, View div2, TextView leftText, TextView rightText,
                                     RecyclerView recyclerView, View titleBg) {
        super(_bindingComponent, _root, _localFieldCount);
        this.div0 = div0;
        this.div2 = div2;
        this.leftText = leftText;
        this.rightText = rightText;
        this.recyclerView = recyclerView;
        this.titleBg = titleBg;
    }

    /**
     * Left to the subclass, so that it can mark its dirty state and request a rebind when the
     * window changes.
     */
    public abstract void setPopWindow(@Nullable ChoosePopWindow popWindow);

    @Nullable
    public ChoosePopWindow getPopWindow() {
        return popWindow;
    }

    @NonNull
    public static ChoosePopWindowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                 boolean attachToRoot) {
        // Delegates using DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ChoosePopWindowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                 boolean attachToRoot,
                                                 @Nullable DataBindingComponent bindingComponent) {
        // The cast depends on this layout id resolving to a subclass of this type.
        return (ChoosePopWindowBinding) DataBindingUtil.inflate(inflater, R.layout.choose_pop_window,
                root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ChoosePopWindowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ChoosePopWindowBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable DataBindingComponent bindingComponent) {
        // Creates the view with no parent, so the caller must place it somewhere.
        return (ChoosePopWindowBinding) DataBindingUtil.inflate(inflater, R.layout.choose_pop_window, null, false, bindingComponent);
    }

    public static ChoosePopWindowBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ChoosePopWindowBinding bind(@NonNull View view,
                                              @Nullable DataBindingComponent bindingComponent) {
        // Wraps an existing view of this layout instead of inflating a new one.
        return (ChoosePopWindowBinding) bind(bindingComponent, view, R.layout.choose_pop_window);
    }
}
