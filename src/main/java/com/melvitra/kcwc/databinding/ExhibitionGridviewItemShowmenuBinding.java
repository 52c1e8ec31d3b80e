/*
 * Abstract binding for a grid menu cell that exposes an icon ImageView and a label TextView and
 * declares no bindable variables. Every static inflate and bind overload resolves through
 * DataBindingUtil against the same layout id and casts the result to this type. Where the caller
 * gives no component, they use the library's default DataBindingComponent.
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
 * Binding for exhibition_gridview_item_showmenu.
 */
public abstract class ExhibitionGridviewItemShowmenuBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView menuIcon;

    @NonNull
    public final android.widget.TextView menuText;

    /**
     * The subclass passes both views found in the inflated tree, menuIcon first and then menuText;
     * localFieldCount goes to ViewDataBinding unchanged.
     */
    protected ExhibitionGridviewItemShowmenuBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , android.widget.ImageView menuIcon
            , android.widget.TextView menuText
            ) {
        super(bindingComponent, root, localFieldCount);
        this.menuIcon = menuIcon;
        this.menuText = menuText;
    }

    @NonNull
    public static ExhibitionGridviewItemShowmenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument form using the library's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ExhibitionGridviewItemShowmenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With attachToRoot false, root only supplies layout params and the caller attaches the
        // view later.
        return (ExhibitionGridviewItemShowmenuBinding) DataBindingUtil.inflate(inflater, R.layout.exhibition_gridview_item_showmenu, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ExhibitionGridviewItemShowmenuBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates to the two-argument form with the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ExhibitionGridviewItemShowmenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, so getRoot() comes back detached.
        return (ExhibitionGridviewItemShowmenuBinding) DataBindingUtil.inflate(inflater, R.layout.exhibition_gridview_item_showmenu, null, false, bindingComponent);
    }

    public static ExhibitionGridviewItemShowmenuBinding bind(@NonNull View view) {
        // Delegates to the two-argument bind using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ExhibitionGridviewItemShowmenuBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Wraps an already inflated tree; the view should be the root of this layout.
        return (ExhibitionGridviewItemShowmenuBinding) bind(bindingComponent, view, R.layout.exhibition_gridview_item_showmenu);
    }
}
