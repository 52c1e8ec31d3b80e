/*
 * Declares the views and included bindings of fragment_redpackone. These are three child bindings
 * (content, declare and password layouts), a FrameLayout container, a RedpackOneTopView, a back
 * ImageButton and a bindable RedpackOneUnOpenFragment. The constructor stores each reference and
 * registers each child binding with setContainedBinding right after assigning it. Static factories
 * inflate or bind R.layout.fragment_redpackone through DataBindingUtil or ViewDataBinding.bind.
 * They use the default component when none is given, and cast the result.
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
import android.widget.FrameLayout;
import android.widget.ImageButton;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.redpacknew.open.RedpackOneTopView;
import com.melvitra.kcwc.redpacknew.open.RedpackOneUnOpenFragment;

public abstract class RedpackOneFragmentBinding extends ViewDataBinding {
    /**
     * This is the binding of the included fragment_redpackone_content layout; its views are
     * reached through it, for example contentLayout.contentRv.
     */
    @NonNull
    public final RedpackOneContentBinding contentLayout;
    @NonNull
    public final RedpackOneDeclareBinding declareLayout;
    @Bindable
    protected RedpackOneUnOpenFragment fragment;
    @NonNull
    public final FrameLayout frameContainer;
    /**
     * A custom view type taken directly from the layout, not a child binding.
     */
    @NonNull
    public final RedpackOneTopView topView;
    @NonNull
    public final RedpackOnePwdLayoutBinding pwdLayout;
    @NonNull
    public final ImageButton titleBarBack;
    protected RedpackOneFragmentBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, RedpackOneContentBinding contentLayout, RedpackOneDeclareBinding declareLayout, FrameLayout frameContainer, RedpackOneTopView topView, RedpackOnePwdLayoutBinding pwdLayout, ImageButton titleBarBack) {
        super(bindingComponent, root, localFieldCount);
        this.contentLayout = contentLayout;
        // Makes this binding the containing binding of the include, so a rebind requested by the
        // child is handled through this one.
        setContainedBinding(this.contentLayout);
        this.declareLayout = declareLayout;
        setContainedBinding(this.declareLayout);
        this.frameContainer = frameContainer;
        this.topView = topView;
        this.pwdLayout = pwdLayout;
        setContainedBinding(this.pwdLayout);
        this.titleBarBack = titleBarBack;

    }

    /**
     * The subclass implementation only stores the fragment.
     */
    public abstract void setFragment(@Nullable RedpackOneUnOpenFragment Fragment);

    @Nullable
    public RedpackOneUnOpenFragment getFragment() {
        return fragment;
    }

    @NonNull
    public static RedpackOneFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RedpackOneFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (RedpackOneFragmentBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_redpackone, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static RedpackOneFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RedpackOneFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // A null parent with false inflates the view detached and without parent layout params.
        return (RedpackOneFragmentBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_redpackone, null, false, bindingComponent);
    }
    public static RedpackOneFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static RedpackOneFragmentBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Expects view to be the root of an inflated fragment_redpackone layout.
        return (RedpackOneFragmentBinding)bind(bindingComponent, view, R.layout.fragment_redpackone);
    }
}
