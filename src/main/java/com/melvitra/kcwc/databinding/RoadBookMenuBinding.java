/*
 * Declares the view holder for item_road_book_menu, exposing its logo image and name text. No
 * bindable variable is declared, so callers fill these views directly through the fields. The
 * inflate overloads create the layout, the bind overloads wrap an existing root, and the shorter
 * forms of each supply DataBindingUtil's default component.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.melvitra.kcwc.R;

public abstract class RoadBookMenuBinding extends ViewDataBinding {

    @NonNull
    public final ImageView itemActivityLogo;
    @NonNull
    public final TextView itemActivityName;

    /**
     * The subclass supplies the logo and then the name, which come from the view slots it mapped.
     */
    protected RoadBookMenuBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , ImageView itemActivityLogo
        , TextView itemActivityName
        ) {
        super(bindingComponent, root, localFieldCount);
        this.itemActivityLogo = itemActivityLogo;
        this.itemActivityName = itemActivityName;
    }


    @NonNull
    public static  RoadBookMenuBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static  RoadBookMenuBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The cast relies on the library returning the concrete binding class for
        // item_road_book_menu.
        return (RoadBookMenuBinding)DataBindingUtil.inflate(inflater, R.layout.item_road_book_menu, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static  RoadBookMenuBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with the default component to the overload that inflates without a parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static  RoadBookMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The returned root is not attached to anything, so the caller adds it where needed.
        return (RoadBookMenuBinding)DataBindingUtil.inflate(inflater, R.layout.item_road_book_menu, null, false, bindingComponent);
    }
    public static  RoadBookMenuBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static  RoadBookMenuBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The view must be an item_road_book_menu root, or this cast does not get a binding of
        // this type.
        return (RoadBookMenuBinding)bind(bindingComponent, view, R.layout.item_road_book_menu);
    }
}
