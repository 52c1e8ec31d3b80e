/*
 * Declares the typed handle for the shop toolbar layout: ten views (clickable icons, two page
 * containers, a back button and the root layout) plus a ShopToolbarViewHolder model. The subclass
 * locates each view and passes it through the constructor in a fixed parameter order. It also
 * implements setViewModel so that replacing the model schedules a rebind. Static inflate overloads
 * end in DataBindingUtil calls for the toolbar layout, defaulting the binding component when none
 * is given. bind wraps a view already inflated from that layout.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.Bindable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.melvitra.kcwc.see.shop.view.ShopToolbarViewHolder;

public abstract class ShopToolBarBinding extends android.databinding.ViewDataBinding {
    /**
     * Parameter order must match the subclass's casts; swapping two ImageView arguments would
     * still compile but bind the wrong views.
     */
    protected ShopToolBarBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root, int localFieldCount
            , android.widget.ImageView shareIcon, android.widget.ImageView favoriteIcon, android.widget.LinearLayout homePage, android.widget.ImageView callIcon, android.widget.ImageView chatIcon, android.widget.LinearLayout otherPage, android.widget.ImageView backIcon, android.widget.ImageView menuIcon, android.widget.ImageButton backButton, android.support.constraint.ConstraintLayout rootLayout) {
        super(bindingComponent, root, localFieldCount);
        this.shareIcon = shareIcon;
        this.favoriteIcon = favoriteIcon;
        this.homePage = homePage;
        this.callIcon = callIcon;
        this.chatIcon = chatIcon;
        this.otherPage = otherPage;
        this.backIcon = backIcon;
        this.menuIcon = menuIcon;
        this.backButton = backButton;
        this.rootLayout = rootLayout;
    }
    /**
     * Written by setViewModel; the subclass reads it again on every click, so a model replaced
     * later is the one that receives clicks.
     */
    @Bindable
    protected ShopToolbarViewHolder mViewModel;

    public abstract void setViewModel(@Nullable ShopToolbarViewHolder viewModel);
    @Nullable
    public ShopToolbarViewHolder getViewModel() {
        return mViewModel;
    }

    @NonNull
    public final android.widget.ImageView shareIcon;
    @NonNull
    public final android.widget.ImageView favoriteIcon;
    @NonNull
    public final android.widget.LinearLayout homePage;
    @NonNull
    public final android.widget.ImageView callIcon;
    @NonNull
    public final android.widget.ImageView chatIcon;
    @NonNull
    public final android.widget.LinearLayout otherPage;
    @NonNull
    public final android.widget.ImageView backIcon;
    @NonNull
    public final android.widget.ImageView menuIcon;
    @NonNull
    public final android.widget.ImageButton backButton;
    @NonNull
    public final android.support.constraint.ConstraintLayout rootLayout;
    @NonNull
    public static ShopToolBarBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ShopToolBarBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ShopToolBarBinding>inflate(inflater, com.melvitra.kcwc.R.layout.activity_shop_tool_bar, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ShopToolBarBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ShopToolBarBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ShopToolBarBinding>inflate(inflater, com.melvitra.kcwc.R.layout.activity_shop_tool_bar, null, false, bindingComponent);
    }
    public static ShopToolBarBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Does not inflate; the view must already be the toolbar layout's root for the cast to hold.
     */
    public static ShopToolBarBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (ShopToolBarBinding)bind(bindingComponent, view, com.melvitra.kcwc.R.layout.activity_shop_tool_bar);
    }
}
