/*
 * Holds the views of R.layout.fragment_koi_manage_auth_quan_rc together with a bindable
 * QuanRecordFragment, and provides static inflate and bind factories for that layout. Factories
 * that take no DataBindingComponent forward to their twins with
 * DataBindingUtil.getDefaultComponent(). The twins hand the layout id to DataBindingUtil or to
 * ViewDataBinding.bind and cast the result. The fragment is written only through the abstract
 * setFragment, which QuanRecordAuthBindingImpl implements by flagging the change and notifying
 * observers. getFragment returns whatever was last set.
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

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.friend.koi.manage.quan.QuanRecordFragment;

public abstract class QuanRecordAuthBinding extends ViewDataBinding {
    // views
    @NonNull
    public final android.support.v7.widget.RecyclerView carList;
    /**
     * A pull-to-refresh container from the cn.bingoogolapple library. QuanRecordAuthBindingImpl
     * fills it from slot 4, id rl_modulename_refresh.
     */
    @NonNull
    public final cn.bingoogolapple.refreshlayout.BGARefreshLayout refreshLayout;
    /**
     * QuanRecordAuthBindingImpl attaches its click listener here. A click calls dismissDialog on
     * the fragment when one is set.
     */
    @NonNull
    public final android.widget.ImageButton backButton;
    @NonNull
    public final android.widget.TextView titleBarText;
    /**
     * Filled from slot 3, id top_line.
     */
    @NonNull
    public final android.support.constraint.Guideline topLine;
    // variables
    @Bindable
    protected QuanRecordFragment fragment;

    /**
     * Views arrive in declaration order. QuanRecordAuthBindingImpl takes them from slots 5, 4, 1,
     * 2 and 3.
     */
    protected QuanRecordAuthBinding(DataBindingComponent bindingComponent,
                                    android.view.View root,
                                    int localFieldCount,
                                    android.support.v7.widget.RecyclerView carList,
                                    cn.bingoogolapple.refreshlayout.BGARefreshLayout refreshLayout,
                                    android.widget.ImageButton backButton,
                                    android.widget.TextView titleBarText,
                                    android.support.constraint.Guideline topLine) {
        super(bindingComponent, root, localFieldCount);
        this.carList = carList;
        this.refreshLayout = refreshLayout;
        this.backButton = backButton;
        this.titleBarText = titleBarText;
        this.topLine = topLine;
    }
    /**
     * Abstract, so the subclass can mark the change and schedule a rebind. The value may be null.
     */
    public abstract void setFragment(@Nullable QuanRecordFragment fragment);

    @Nullable
    public QuanRecordFragment getFragment() {
        // Reads the field directly. It is null until setFragment stores a fragment.
        return fragment;
    }

    @NonNull
    public static QuanRecordAuthBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static QuanRecordAuthBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With attachToRoot true, the view is added to root. Otherwise root only supplies layout
        // parameters.
        return (QuanRecordAuthBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_koi_manage_auth_quan_rc, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static QuanRecordAuthBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static QuanRecordAuthBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return (QuanRecordAuthBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_koi_manage_auth_quan_rc, null, false, bindingComponent);
    }

    public static QuanRecordAuthBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static QuanRecordAuthBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The cast to this type relies on the layout id passed to ViewDataBinding's bind helper.
        return (QuanRecordAuthBinding) bind(bindingComponent, view, R.layout.fragment_koi_manage_auth_quan_rc);
    }
}
