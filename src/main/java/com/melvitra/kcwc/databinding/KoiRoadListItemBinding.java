/*
 * Holds typed references to the views of the fragment_koi_manage_road_list_item layout and one
 * bindable fragment variable, and offers static factories that inflate or bind that layout through
 * DataBindingUtil. The overloads that take no DataBindingComponent fill in
 * DataBindingUtil.getDefaultComponent() and forward to the overloads that name the layout
 * resource, and the returned ViewDataBinding is cast to this type. A subclass supplies the views
 * once through the constructor and implements setFragment; getFragment only reads the protected
 * field that setter writes.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.friend.koi.manage.takepartinroadbook.TakePartInBookListFragment;

/**
 * Every view field is final and set once in the constructor, so a binding instance stays tied to
 * the one inflated view tree it was built for.
 */
public abstract class KoiRoadListItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView commentText;
    @NonNull
    public final SimpleDraweeView coverImage;
    @NonNull
    public final View divider;
    @NonNull
    public final TextView faquanText;
    @NonNull
    public final ImageView iconBackground;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView praiseText;
    @NonNull
    public final TextView prizeText;
    @NonNull
    public final TextView punchText;
    @NonNull
    public final LinearLayout punchRoot;
    @NonNull
    public final TextView quitIcon;
    @NonNull
    public final TextView seeText;
    @NonNull
    public final TextView storeText;
    /**
     * Written only through the subclass's setFragment and returned by getFragment; null until a
     * fragment is set.
     */
    @Bindable
    protected TakePartInBookListFragment fragment;

    /**
     * Arguments are stored in the order given, so the subclass must pass each view in this exact
     * parameter order or the fields point at the wrong views; localFieldCount goes to
     * ViewDataBinding unchanged.
     */
    protected KoiRoadListItemBinding(DataBindingComponent bindingComponent, View root,
            int localFieldCount, TextView commentText, SimpleDraweeView coverImage, View div,
            TextView faquanText, ImageView iconBg, TextView name, TextView praise,
            TextView prize, TextView punch, LinearLayout punchRoot,
            TextView quitIcon, TextView see, TextView store) {
        super(bindingComponent, root, localFieldCount);
        this.commentText = commentText;
        this.coverImage = coverImage;
        this.divider = div;
        this.faquanText = faquanText;
        this.iconBackground = iconBg;
        this.nameText = name;
        this.praiseText = praise;
        this.prizeText = prize;
        this.punchText = punch;
        this.punchRoot = punchRoot;
        this.quitIcon = quitIcon;
        this.seeText = see;
        this.storeText = store;
    }

    public abstract void setFragment(@Nullable TakePartInBookListFragment fragment);

    @Nullable
    public TakePartInBookListFragment getFragment() {
        return fragment;
    }

    @NonNull
    public static KoiRoadListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Passing the default component keeps this overload equivalent to the four-argument one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static KoiRoadListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // attachToRoot decides whether the inflated layout is added to root or root only supplies
        // layout parameters; the cast assumes the layout's binding is of this type.
        return (KoiRoadListItemBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_koi_manage_road_list_item, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static KoiRoadListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static KoiRoadListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, so the caller must add binding.getRoot() to a
        // container itself.
        return (KoiRoadListItemBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_koi_manage_road_list_item, null, false, bindingComponent);
    }

    public static KoiRoadListItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static KoiRoadListItemBinding bind(@NonNull View view,
            @Nullable DataBindingComponent bindingComponent) {
        // For a view that is already inflated, ViewDataBinding.bind looks up or creates the
        // binding for this layout id rather than inflating anything.
        return (KoiRoadListItemBinding)bind(bindingComponent, view, R.layout.fragment_koi_manage_road_list_item);
    }
}
