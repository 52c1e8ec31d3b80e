/*
 * Holds the single SimpleDraweeView of the item_join_jinli layout and a bindable
 * LotteryInfoModel.JoinListsBean item. A concrete subclass implements setItem. The inflate and
 * bind overloads all resolve to that layout and use DataBindingUtil.getDefaultComponent() when no
 * component is given. Each casts its result to this type.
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

public abstract class JoinJinliItemBinding extends ViewDataBinding {
    /**
     * Hands the root and field count to ViewDataBinding and keeps the image view that the subclass
     * resolved from the layout.
     */
    protected JoinJinliItemBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, com.facebook.drawee.view.SimpleDraweeView draweeView) {
        super(bindingComponent, root, localFieldCount);
        this.draweeView = draweeView;
    }
    @NonNull
    public final com.facebook.drawee.view.SimpleDraweeView draweeView;
    /**
     * Returned by getItem. It is null until assigned, so callers of getItem must handle null.
     */
    @Bindable
    protected com.melvitra.kcwc.mvp.model.LotteryInfoModel.JoinListsBean mItem;

    /**
     * Abstract, so the subclass decides whether storing a new item marks the binding dirty. Null
     * is accepted.
     */
    public abstract void setItem(@Nullable com.melvitra.kcwc.mvp.model.LotteryInfoModel.JoinListsBean item);
    @Nullable
    public com.melvitra.kcwc.mvp.model.LotteryInfoModel.JoinListsBean getItem() {
        return mItem;
    }

    @NonNull
    public static com.melvitra.kcwc.databinding.JoinJinliItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates item_join_jinli under root and attaches it only when attachToRoot is true.
     */
    @NonNull
    public static com.melvitra.kcwc.databinding.JoinJinliItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (com.melvitra.kcwc.databinding.JoinJinliItemBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, com.melvitra.kcwc.R.layout.item_join_jinli, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static com.melvitra.kcwc.databinding.JoinJinliItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Uses a null parent and false, so the inflated view comes back unattached.
     */
    @NonNull
    public static com.melvitra.kcwc.databinding.JoinJinliItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return (com.melvitra.kcwc.databinding.JoinJinliItemBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, com.melvitra.kcwc.R.layout.item_join_jinli, null, false, bindingComponent);
    }
    public static com.melvitra.kcwc.databinding.JoinJinliItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Binds an existing item_join_jinli view rather than inflating one. The cast fails if that
     * layout maps to a different binding class.
     */
    public static com.melvitra.kcwc.databinding.JoinJinliItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (com.melvitra.kcwc.databinding.JoinJinliItemBinding)bind(bindingComponent, view, com.melvitra.kcwc.R.layout.item_join_jinli);
    }

}
