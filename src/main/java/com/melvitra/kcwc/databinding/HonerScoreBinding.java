/*
 * Declares the typed handle to the item_honer_score layout. It exposes the root view, an icon, a
 * name text and a user logo as public fields, plus one bindable HonerRollModel.List entry. The
 * inflate overloads inflate the layout and the bind overloads wrap a view already inflated from
 * it; both go through DataBindingUtil and cast the result to this type. The entry changes only
 * through the abstract setter, so the subclass can schedule a rebind. The getter returns the last
 * entry set, or null before any.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melvitra.kcwc.R;

/**
 * Binding for item_honer_score.
 */
public abstract class HonerScoreBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView modelIconView;

    @NonNull
    public final android.widget.TextView modelNameText;

    /**
     * Holds the layout's root view itself, which is slot 0 of the subclass's mapped array, and not
     * a child view.
     */
    @NonNull
    public final android.view.View rootLayout;

    @NonNull
    public final android.widget.ImageView userLogoView;

    @Bindable
    protected com.melvitra.kcwc.me.honorroll.model.HonerRollModel.List honerRollList;

    /**
     * The four views arrive in field order from the subclass's mapped array; localFieldCount is
     * the number of observable fields tracked.
     */
    protected HonerScoreBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , android.widget.ImageView modelIconView
            , android.widget.TextView modelNameText
            , android.view.View rootLayout
            , android.widget.ImageView userLogoView
            ) {
        super(bindingComponent, root, localFieldCount);
        this.modelIconView = modelIconView;
        this.modelNameText = modelNameText;
        this.rootLayout = rootLayout;
        this.userLogoView = userLogoView;
    }

    public abstract void setHonerRollList(@Nullable com.melvitra.kcwc.me.honorroll.model.HonerRollModel.List honerRollList);

    @Nullable
    public com.melvitra.kcwc.me.honorroll.model.HonerRollModel.List getHonerRollList() {
        return honerRollList;
    }

    @NonNull
    public static HonerScoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static HonerScoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With attachToRoot false, a non-null root only provides layout params.
        return (HonerScoreBinding) DataBindingUtil.inflate(inflater, R.layout.item_honer_score, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static HonerScoreBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static HonerScoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, so the row is not attached and gets no parent layout params.
        return (HonerScoreBinding) DataBindingUtil.inflate(inflater, R.layout.item_honer_score, null, false, bindingComponent);
    }

    public static HonerScoreBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static HonerScoreBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Wraps a view already inflated from item_honer_score; the layout id tells DataBindingUtil
        // which binding to create.
        return (HonerScoreBinding) bind(bindingComponent, view, R.layout.item_honer_score);
    }
}
