/*
 * Holds the typed views of the punch management screen from fragment_koi_manage_punch: a list
 * inside a refresh container, a header image, a title text and a back button. There are no
 * included layouts, so the constructor only stores each handle once in a public final field. The
 * subclass writes a bindable PunchManageFragment through the abstract setter, and the getter reads
 * it back. The inflate and bind overloads that take no DataBindingComponent pass
 * DataBindingUtil.getDefaultComponent() to the ones that do.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.Guideline;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.friend.koi.manage.punch.PunchManageFragment;

public abstract class PunchManageFragmentBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView punchRecyclerView;
    @NonNull
    public final TextView punchTitleText;
    @NonNull
    public final ImageView headerImage;
    @NonNull
    public final BGARefreshLayout refreshLayout;
    @NonNull
    public final ImageButton backButton;
    @NonNull
    public final TextView titleBarText;
    @NonNull
    public final Guideline topLine;
    /**
     * Bindable field written by the subclass setter; the getter returns it as is, which is null
     * until a fragment is set.
     */
    @Bindable
    protected PunchManageFragment punchManageFragment;

    /**
     * With no included bindings there is nothing to register; the arguments are stored in the
     * order given, and localFieldCount goes to the base class.
     */
    protected PunchManageFragmentBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, RecyclerView punchRecyclerView, TextView punchTitleText, ImageView headerImage, BGARefreshLayout refreshLayout, ImageButton backButton, TextView titleBarText, Guideline topLine) {
        super(bindingComponent, root, localFieldCount);
        this.punchRecyclerView = punchRecyclerView;
        this.punchTitleText = punchTitleText;
        this.headerImage = headerImage;
        this.refreshLayout = refreshLayout;
        this.backButton = backButton;
        this.titleBarText = titleBarText;
        this.topLine = topLine;
    }

    public abstract void setPunchManageFragment(@Nullable PunchManageFragment punchManageFragment);

    @Nullable
    public PunchManageFragment getPunchManageFragment() {
        return punchManageFragment;
    }

    @NonNull
    public static PunchManageFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PunchManageFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With attachToRoot false, the inflated view stays out of root, which only supplies layout
        // parameters.
        return (PunchManageFragmentBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_koi_manage_punch, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static PunchManageFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PunchManageFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // No parent and no attachment, so the caller has to add the returned root view itself.
        return (PunchManageFragmentBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_koi_manage_punch, null, false, bindingComponent);
    }

    public static PunchManageFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Wraps an existing view inflated from this layout, using the given component or the default
     * one.
     */
    public static PunchManageFragmentBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (PunchManageFragmentBinding)bind(bindingComponent, view, R.layout.fragment_koi_manage_punch);
    }
}
