/*
 * Abstract typed handle on the discount details header layout. It holds ten views as final fields
 * and two independent bindable holders, a DiscountTagsHolder and a DetailHeaderHolder. An
 * implementation sets each holder through an abstract setter, and the getters return whatever was
 * last stored, or null before any set. Every inflate and bind overload targets the same header
 * layout resource. The overloads without a component use DataBindingUtil's default component, and
 * those without a parent inflate detached.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melvitra.kcwc.finddiscount.limitdiscount.view.DetailHeaderHolder;
import com.melvitra.kcwc.finddiscount.limitdiscount.view.DiscountTagsHolder;
import com.melvitra.kcwc.view.countdown.EXCountdownView;

public abstract class LimitDiscountHeadBinding extends ViewDataBinding {

    @NonNull
    public final SimpleDraweeView brandLogo;
    @NonNull
    public final TextView brandName;
    @NonNull
    public final SimpleDraweeView cover;
    @NonNull
    public final TextView headTitle;
    @NonNull
    public final EXCountdownView countdownView;
    @NonNull
    public final TextView countdownTitle;
    @NonNull
    public final View maodian;
    @NonNull
    public final RecyclerView gridView;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ImageView timeIcon;

    /**
     * A subclass must pass the views in exactly this order. The constructor only forwards the
     * first three arguments to ViewDataBinding and stores each view unchanged.
     */
    protected LimitDiscountHeadBinding(android.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , SimpleDraweeView brandLogo
        , TextView brandName
        , SimpleDraweeView cover
        , TextView headTitle
        , EXCountdownView countdownView
        , TextView countdownTitle
        , View maodian
        , RecyclerView gridView
        , ConstraintLayout rootLayout
        , ImageView timeIcon
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.brandLogo = brandLogo;
        this.brandName = brandName;
        this.cover = cover;
        this.headTitle = headTitle;
        this.countdownView = countdownView;
        this.countdownTitle = countdownTitle;
        this.maodian = maodian;
        this.gridView = gridView;
        this.rootLayout = rootLayout;
        this.timeIcon = timeIcon;
    }
    /**
     * Setting the tags holder does not touch the head holder. Each holder has its own variable id
     * in the implementation's setVariable.
     */
    public abstract void setTagsHolder(@Nullable DiscountTagsHolder TagsHolder);
    @Nullable
    public DiscountTagsHolder getTagsHolder() {
        return tagsHolder;
    }
    public abstract void setHeadHolder(@Nullable DetailHeaderHolder HeadHolder);
    @Nullable
    public DetailHeaderHolder getHeadHolder() {
        return headHolder;
    }
    /**
     * Marked Bindable so that change notifications can refer to these properties. Both start as
     * null.
     */
    @android.databinding.Bindable
    protected DiscountTagsHolder tagsHolder;
    @android.databinding.Bindable
    protected DetailHeaderHolder headHolder;

    @NonNull
    public static LimitDiscountHeadBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Falls back to DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LimitDiscountHeadBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // With attachToRoot true the header is added to root at once. With false, root only
        // provides layout parameters.
        return (LimitDiscountHeadBinding)android.databinding.DataBindingUtil
            .inflate(inflater, com.melvitra.kcwc.R.layout.fragment_limit_discount_details_head, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static LimitDiscountHeadBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // No parent is given, so this delegates to the detached two-argument form.
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LimitDiscountHeadBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attaching, so the caller must add the returned root view
        // itself.
        return (LimitDiscountHeadBinding)android.databinding.DataBindingUtil
            .inflate(inflater, com.melvitra.kcwc.R.layout.fragment_limit_discount_details_head, null, false, bindingComponent);
    }
    public static LimitDiscountHeadBinding bind(@NonNull android.view.View view) {
        // Uses the default component, the same as the parameterless inflate.
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static LimitDiscountHeadBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Wraps a view already inflated from the header layout instead of creating a new one.
        return (LimitDiscountHeadBinding)bind(bindingComponent, view, com.melvitra.kcwc.R.layout.fragment_limit_discount_details_head);
    }
}
