/*
 * Keeps final references to five views of the activity_bookapplylist layout, together with a
 * bindable BookApplylistActivity variable. Each inflate overload fills in a default component or a
 * null parent, then calls DataBindingUtil.inflate for R.layout.activity_bookapplylist. Each bind
 * overload maps an existing view tree. In both cases the result is cast to this type.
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.friend.carplay.roadbook.BookApplylistActivity;
import com.melvitra.kcwc.view.EmptyTitleContentView;

public abstract class ActivityBookapplylistBinding extends ViewDataBinding {

    /**
     * This class never assigns the field, so getActivity returns null until code elsewhere in the
     * hierarchy or package sets it.
     */
    @Bindable
    protected BookApplylistActivity activity;
    @NonNull
    public final EmptyTitleContentView emptyTitleContent;
    @NonNull
    public final TextView headerText;
    @NonNull
    public final SimpleDraweeView avatar;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final RecyclerView recyclerView;
    /**
     * Each view arrives already located by the subclass and is stored once in a final field, so
     * these references stay fixed for the binding's life. localFieldCount goes to ViewDataBinding,
     * which sizes its tracking of observable fields from it.
     */
    protected ActivityBookapplylistBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, EmptyTitleContentView emptyTitleContent, TextView headerText, SimpleDraweeView avatar, TextView subtitleText, RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.emptyTitleContent = emptyTitleContent;
        this.headerText = headerText;
        this.avatar = avatar;
        this.subtitleText = subtitleText;
        this.recyclerView = recyclerView;
    }

    @Nullable
    public BookApplylistActivity getActivity() {
        return activity;
    }

    public abstract void setActivity(@Nullable BookApplylistActivity activity);

    @NonNull
    public static ActivityBookapplylistBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing the default component, which may be null, makes this the same as the
        // two-argument form.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityBookapplylistBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // A null parent with attachToRoot false returns the root unattached, so the caller must
        // add it to a parent. The cast fails with ClassCastException if the binding registered for
        // this layout is not a subclass of this type.
        return (ActivityBookapplylistBinding)DataBindingUtil.inflate(inflater, R.layout.activity_bookapplylist, null, false, bindingComponent);
    }

    @NonNull
    public static ActivityBookapplylistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * When attachToRoot is false, a non-null root only supplies layout params for the inflated
     * view.
     */
    @NonNull
    public static ActivityBookapplylistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityBookapplylistBinding)DataBindingUtil.inflate(inflater, R.layout.activity_bookapplylist, root, attachToRoot, bindingComponent);
    }

    public static ActivityBookapplylistBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The view must be the root of an inflated activity_bookapplylist layout, because the layout
     * id passed here selects which binding class maps it.
     */
    public static ActivityBookapplylistBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityBookapplylistBinding)bind(bindingComponent, view, R.layout.activity_bookapplylist);
    }
}
