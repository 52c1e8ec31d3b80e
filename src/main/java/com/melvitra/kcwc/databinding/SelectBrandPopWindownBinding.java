/*
 * Typed handle on select_brand_pop_windown: eight views found by id, namely a RecyclerView, an
 * ImageView, a plain View and five text views, plus a nullable BrandSelectPop variable named
 * brand. Static factories inflate the layout or bind an existing tree and cast the result to this
 * type. setBrand is left to subclasses and must schedule a rebind, while getBrand only returns the
 * field. SelectBrandPopWindownBindingImpl's pass writes nothing from brand into these views.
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

import com.melvitra.kcwc.R;

/**
 * Binding for select_brand_pop_windown.
 */
public abstract class SelectBrandPopWindownBinding extends ViewDataBinding {

    /**
     * All view fields are set once in the constructor, in the order of their ids' slots 1 to 8.
     */
    @NonNull
    public final android.widget.TextView allBrandsText;

    /**
     * Typed as the support RecyclerView, so the subclass cast fails during construction if the
     * view with this id is another class.
     */
    @NonNull
    public final android.support.v7.widget.RecyclerView brandList;

    @NonNull
    public final android.widget.ImageView closeImg;

    @NonNull
    public final android.widget.TextView hotBrandsText;

    @NonNull
    public final android.widget.TextView sideBarHintText;

    @NonNull
    public final android.widget.TextView titleText;

    @NonNull
    public final android.view.View topLine;

    @NonNull
    public final android.widget.TextView unLimitText;

    @Bindable
    protected com.melvitra.kcwc.common.selectbrand.BrandSelectPop brand;

    protected SelectBrandPopWindownBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , android.widget.TextView allBrandsText
            , android.support.v7.widget.RecyclerView brandList
            , android.widget.ImageView closeImg
            , android.widget.TextView hotBrandsText
            , android.widget.TextView sideBarHintText
            , android.widget.TextView titleText
            , android.view.View topLine
            , android.widget.TextView unLimitText
            ) {
        // The subclass passes a localFieldCount of 0 because it has no observable fields.
        super(bindingComponent, root, localFieldCount);
        this.allBrandsText = allBrandsText;
        this.brandList = brandList;
        this.closeImg = closeImg;
        this.hotBrandsText = hotBrandsText;
        this.sideBarHintText = sideBarHintText;
        this.titleText = titleText;
        this.topLine = topLine;
        this.unLimitText = unLimitText;
    }

    /**
     * Null is accepted. Implementations store the value and schedule a rebind.
     */
    public abstract void setBrand(@Nullable com.melvitra.kcwc.common.selectbrand.BrandSelectPop brand);

    @Nullable
    public com.melvitra.kcwc.common.selectbrand.BrandSelectPop getBrand() {
        return brand;
    }

    @NonNull
    public static SelectBrandPopWindownBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SelectBrandPopWindownBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // When attachToRoot is false, root only supplies layout params and the view is not added
        // to it.
        return (SelectBrandPopWindownBinding) DataBindingUtil.inflate(inflater, R.layout.select_brand_pop_windown, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static SelectBrandPopWindownBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SelectBrandPopWindownBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Without a parent, the root's XML size attributes are not applied, so the caller must
        // size the view.
        return (SelectBrandPopWindownBinding) DataBindingUtil.inflate(inflater, R.layout.select_brand_pop_windown, null, false, bindingComponent);
    }

    public static SelectBrandPopWindownBinding bind(@NonNull View view) {
        // Binds a tree already inflated from this layout instead of inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static SelectBrandPopWindownBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (SelectBrandPopWindownBinding) bind(bindingComponent, view, R.layout.select_brand_pop_windown);
    }
}
