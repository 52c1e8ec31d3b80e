/*
 * Declares the view handles of the road-book detail content section: twelve TextViews and an
 * included month-select binding, plus a bindable RoadBookDetailFragment. Static factories inflate
 * or bind the fragment_koi_manage_auth_road_detail_content layout and cast the result to this
 * type. The month-select binding is registered as contained, so its rebind requests go through
 * this binding.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.friend.koi.manage.roadbookauth.roadbookdetail.RoadBookDetailFragment;

public abstract class RoadBookDetailContentBinding extends ViewDataBinding  {

    @NonNull
    public final android.widget.TextView merchant;
    /**
     * A binding of an included layout, not a plain view.
     */
    @NonNull
    public final MonthSelectBinding monthSelect;
    @NonNull
    public final android.widget.TextView name;
    @NonNull
    public final android.widget.TextView prize;
    @NonNull
    public final android.widget.TextView prizeOur;
    @NonNull
    public final android.widget.TextView quan;
    @NonNull
    public final android.widget.TextView quanOur;
    @NonNull
    public final android.widget.TextView quorum;
    @NonNull
    public final android.widget.TextView time;
    @NonNull
    public final android.widget.TextView xiaosuo;
    @NonNull
    public final android.widget.TextView xiaosuoOur;
    @NonNull
    public final android.widget.TextView zhong;
    @NonNull
    public final android.widget.TextView zhongOur;
    /**
     * Bindable fragment; null until setFragment stores one.
     */
    @android.databinding.Bindable
    protected RoadBookDetailFragment fragment;

    protected RoadBookDetailContentBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.widget.TextView merchant
        , MonthSelectBinding monthSelect
        , android.widget.TextView name
        , android.widget.TextView prize
        , android.widget.TextView prizeOur
        , android.widget.TextView quan
        , android.widget.TextView quanOur
        , android.widget.TextView quorum
        , android.widget.TextView time
        , android.widget.TextView xiaosuo
        , android.widget.TextView xiaosuoOur
        , android.widget.TextView zhong
        , android.widget.TextView zhongOur
    ) {
        // localFieldCount comes from the subclass, which tracks the included month-select binding
        // as its field.
        super(bindingComponent, root, localFieldCount);
        this.merchant = merchant;
        this.monthSelect = monthSelect;
        // Registering the month-select binding as contained ties it to this binding; the TextViews
        // only need to be stored.
        setContainedBinding(this.monthSelect);
        this.name = name;
        this.prize = prize;
        this.prizeOur = prizeOur;
        this.quan = quan;
        this.quanOur = quanOur;
        this.quorum = quorum;
        this.time = time;
        this.xiaosuo = xiaosuo;
        this.xiaosuoOur = xiaosuoOur;
        this.zhong = zhong;
        this.zhongOur = zhongOur;
    }
    /**
     * Implementations decide whether storing the fragment triggers a rebind.
     */
    public abstract void setFragment(@android.support.annotation.Nullable RoadBookDetailFragment fragment);
    @android.support.annotation.Nullable
    public RoadBookDetailFragment getFragment() {
        // May return null.
        return fragment;
    }

    @NonNull
    public static RoadBookDetailContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RoadBookDetailContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
                                                       @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates this layout and adds it to root when attachToRoot is true.
        return (RoadBookDetailContentBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_koi_manage_auth_road_detail_content, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static RoadBookDetailContentBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RoadBookDetailContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates detached, with no parent.
        return (RoadBookDetailContentBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_koi_manage_auth_road_detail_content, null, false, bindingComponent);
    }
    public static RoadBookDetailContentBinding bind(@NonNull View view) {
        // Delegates with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static RoadBookDetailContentBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The cast holds only if the view is the root of this layout.
        return (RoadBookDetailContentBinding)bind(bindingComponent, view, R.layout.fragment_koi_manage_auth_road_detail_content);
    }
}
