/*
 * Holds typed references to the views of the listitem_publicpraise_kobei_star layout: a background
 * view, a second background image, five star images and a text view, plus a bindable
 * StarRatingHolder slot. Callers get an instance through the static inflate or bind methods, which
 * pass that layout id to DataBindingUtil or ViewDataBinding and cast the result. A concrete
 * subclass supplies the located views through the protected constructor and implements setItem.
 * The view fields are final and set once, so a binding stays tied to the view tree it was built
 * from.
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

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.cardiscovery.praise.list.StarRatingHolder;
import com.melvitra.kcwc.view.CustomTextView;

public abstract class KobeiStarBinding extends ViewDataBinding {
    // views
    @NonNull
    public final ImageView bg2;
    @NonNull
    public final ImageView star0;
    @NonNull
    public final ImageView star1;
    @NonNull
    public final ImageView star2;
    @NonNull
    public final ImageView star3;
    @NonNull
    public final ImageView star4;
    @NonNull
    public final CustomTextView starText;
    @NonNull
    public final View bg;
    // variables
    @Bindable
    protected StarRatingHolder item;

    /**
     * Receives views the subclass has already located; localFieldCount goes to ViewDataBinding and
     * sets how many observable fields it can track for this binding.
     */
    protected KobeiStarBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, View bg, ImageView bg2, ImageView star0, ImageView star1, ImageView star2, ImageView star3, ImageView star4, CustomTextView starText) {
        super(bindingComponent, root, localFieldCount);
        this.bg = bg;
        this.bg2 = bg2;
        this.star0 = star0;
        this.star1 = star1;
        this.star2 = star2;
        this.star3 = star3;
        this.star4 = star4;
        this.starText = starText;
    }

    @Nullable
    public StarRatingHolder getItem() {
        return item;
    }

    /**
     * The subclass decides whether assigning the item also schedules a rebind; getItem just
     * returns whatever was last stored.
     */
    public abstract void setItem(@Nullable StarRatingHolder item);

    /**
     * Inflates the layout and adds it to root only when attachToRoot is true; uses the component
     * registered with DataBindingUtil, which may be null.
     */
    @NonNull
    public static KobeiStarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static KobeiStarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.listitem_publicpraise_kobei_star, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static KobeiStarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent, so the new root is not attached and gets no layout params from a
     * container.
     */
    @NonNull
    public static KobeiStarBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.listitem_publicpraise_kobei_star, null, false, bindingComponent);
    }

    public static KobeiStarBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Returns a binding for view built for this layout id; the cast assumes view came from
     * listitem_publicpraise_kobei_star.
     */
    public static KobeiStarBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (KobeiStarBinding) bind(bindingComponent, view, R.layout.listitem_publicpraise_kobei_star);
    }
}
