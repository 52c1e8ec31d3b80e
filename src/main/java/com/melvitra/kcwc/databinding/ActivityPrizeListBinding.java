/*
 * Exposes the prize-list layout's background, RecyclerView and title image as public final fields,
 * and holds a bindable RoomInfoViewHolder. The static factories all target
 * activity_yaoyiyao_take_part_in_prize_list. Overloads without a component forward with
 * DataBindingUtil's default component. ActivityTakePartInRoomBinding keeps an instance of this
 * class as its included prize-list binding.
 */
package com.melvitra.kcwc.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.melvitra.kcwc.me.yaoyiyao.takepartin.RoomInfoViewHolder;
import com.melvitra.kcwc.view.CustomTextView;

public abstract class ActivityPrizeListBinding extends android.databinding.ViewDataBinding {

    @NonNull
    public final CustomTextView background;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final ImageView titleImage;

    /**
     * Current holder returned by getHolder; only assigned through setHolder in a subclass.
     */
    @android.databinding.Bindable
    protected RoomInfoViewHolder mHolder;

    /**
     * Stores the view references a subclass found through mapBindings. The super call records the
     * root and the count of observed local fields.
     */
    protected ActivityPrizeListBinding(android.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , CustomTextView background
        , RecyclerView recyclerView
        , ImageView titleImage
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.background = background;
        this.recyclerView = recyclerView;
        this.titleImage = titleImage;
    }

    /**
     * PrizeListBindingImpl only stores the holder and requests no rebind.
     */
    public abstract void setHolder(@Nullable RoomInfoViewHolder holder);

    @Nullable
    public RoomInfoViewHolder getHolder() {
        return mHolder;
    }

    @NonNull
    public static ActivityPrizeListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPrizeListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // With attachToRoot false, root only provides layout parameters. The cast relies on
        // DataBindingUtil creating the binding class mapped to this layout.
        return (ActivityPrizeListBinding)android.databinding.DataBindingUtil.inflate(inflater, com.melvitra.kcwc.R.layout.activity_yaoyiyao_take_part_in_prize_list, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityPrizeListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPrizeListBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent, so the returned view is detached.
        return (ActivityPrizeListBinding)android.databinding.DataBindingUtil.inflate(inflater, com.melvitra.kcwc.R.layout.activity_yaoyiyao_take_part_in_prize_list, null, false, bindingComponent);
    }

    public static ActivityPrizeListBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ActivityPrizeListBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The view must have been inflated from the prize-list layout for the cast to this type to
        // hold.
        return (ActivityPrizeListBinding)bind(bindingComponent, view, com.melvitra.kcwc.R.layout.activity_yaoyiyao_take_part_in_prize_list);
    }

}
