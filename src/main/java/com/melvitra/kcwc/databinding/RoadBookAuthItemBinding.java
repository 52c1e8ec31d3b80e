/*
 * Declares typed views and an RBAFItemViewHolder variable for one road book auth list item,
 * inflated from R.layout.fragment_koi_manage_auth_road_item. The static inflate and bind overloads
 * go through DataBindingUtil or ViewDataBinding, with or without a parent and a
 * DataBindingComponent, and cast to this type. The subclass passes seven views by position to the
 * protected constructor and implements setItem. getItem returns the stored holder.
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
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.friend.koi.manage.roadbookauth.RBAFItemViewHolder;
import com.melvitra.kcwc.view.CustomTextView;

public abstract class RoadBookAuthItemBinding extends ViewDataBinding {

    /*********************Data Binding********************/
    @Bindable
    protected RBAFItemViewHolder item;
    /***************ViewById declare************************/

    @NonNull
    public final CustomTextView titleView;
    @NonNull
    public final CustomTextView contentView;
    @NonNull
    public final SimpleDraweeView coverView;    //封面
    @NonNull
    public final TextView nameView;
    @NonNull
    public final TextView initiatorView;
    @NonNull
    public final CustomTextView actionView;
    @NonNull
    public final TextView statusView;

    /**
     * Fields are filled in parameter order. The subclass must pass the title, content, cover,
     * name, initiator, action and status views in exactly this sequence.
     */
    protected RoadBookAuthItemBinding(DataBindingComponent bindingComponent, View root,
                                      int localFieldCount,
                                      CustomTextView titleView,
                                      CustomTextView contentView,
                                      SimpleDraweeView coverView,
                                      TextView nameView,
                                      TextView initiatorView,
                                      CustomTextView actionView,
                                      TextView statusView

    ) {

        super(bindingComponent, root, localFieldCount);
        this.titleView = titleView;
        this.contentView = contentView;
        this.coverView = coverView;
        this.nameView = nameView;
        this.initiatorView = initiatorView;
        this.actionView = actionView;
        this.statusView = statusView;
    }

    /**
     * RoadBookAuthItemBindingImpl stores the holder here, marks it dirty, notifies observers and
     * requests a rebind. Writing the item field directly skips all of that.
     */
    public abstract void setItem(@Nullable RBAFItemViewHolder item);

    @Nullable
    public  RBAFItemViewHolder getItem() {
        return item;
    }

    @NonNull
    public static RoadBookAuthItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RoadBookAuthItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return (RoadBookAuthItemBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_koi_manage_auth_road_item, root, attachToRoot, component);
    }

    @NonNull
    public static RoadBookAuthItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RoadBookAuthItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        return (RoadBookAuthItemBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_koi_manage_auth_road_item, null, false, component);
    }

    /**
     * The view has to be the root of the road item layout, because the lookup is keyed by that
     * layout id.
     */
    public static RoadBookAuthItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static RoadBookAuthItemBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        return (RoadBookAuthItemBinding) bind(component, view, R.layout.fragment_koi_manage_auth_road_item);
    }
}
