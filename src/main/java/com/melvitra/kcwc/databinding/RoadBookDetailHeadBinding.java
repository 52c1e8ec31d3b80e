/*
 * Declares the header views of the road book auth detail page and its RoadBookHeaderHolder
 * variable, inflated from R.layout.fragment_koi_manage_auth_road_detail_head. The static inflate
 * and bind overloads pass that layout id to DataBindingUtil or ViewDataBinding, optionally with a
 * parent and a DataBindingComponent, and cast the result. A subclass hands eight views to the
 * protected constructor in a fixed order and implements setRoadBookDetail.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.friend.koi.manage.roadbookauth.roadbookdetail.RoadBookHeaderHolder;

/**
 * @Descrip 路书认证详情
 */
public abstract class RoadBookDetailHeadBinding extends ViewDataBinding {
    /*********************Data Binding********************/
    @Bindable
    protected RoadBookHeaderHolder roadBookDetail;    //表头对象
    /**
     * Filled from the constructor's title parameter, not from a parameter named comment.
     */
    @NonNull
    public final TextView comment;
    @NonNull
    public final SimpleDraweeView cover;    //封面
    @NonNull
    public final View divider;    //分割线
    @NonNull
    public final TextView name;
    @NonNull
    public final TextView praise;
    @NonNull
    public final TextView punch;    //打卡
    @NonNull
    public final LinearLayout punchRoot;    //打卡栏
    @NonNull
    public final TextView see;

    /**
     * Assigns by position. The first view argument (title) becomes comment and the rest match by
     * name, so callers must keep this order.
     */
    protected RoadBookDetailHeadBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, TextView title, SimpleDraweeView cover, View divider, TextView name, TextView praise, TextView punch, LinearLayout punchRoot, TextView see) {
        super(bindingComponent, root, localFieldCount);
        this.comment = title;
        this.cover = cover;
        this.divider = divider;
        this.name = name;
        this.praise = praise;
        this.punch = punch;
        this.punchRoot = punchRoot;
        this.see = see;
    }

    /**
     * RoadBookDetailHeadBindingImpl only stores the holder here; no dirty bit and no rebind
     * follow.
     */
    public abstract void setRoadBookDetail(@Nullable RoadBookHeaderHolder roadBookDetail);

    @Nullable
    public RoadBookHeaderHolder getRoadBookDetail() {
        return roadBookDetail;
    }

    @NonNull
    public static RoadBookDetailHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RoadBookDetailHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return (RoadBookDetailHeadBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_koi_manage_auth_road_detail_head, root, attachToRoot, component);
    }

    @NonNull
    public static RoadBookDetailHeadBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RoadBookDetailHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        return (RoadBookDetailHeadBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_koi_manage_auth_road_detail_head, null, false, component);
    }

    /**
     * The view must be the root of the detail head layout, because the binding is looked up by
     * that layout id.
     */
    public static RoadBookDetailHeadBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static RoadBookDetailHeadBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        return (RoadBookDetailHeadBinding)bind(component, view, R.layout.fragment_koi_manage_auth_road_detail_head);
    }
}
