/*
 * Abstract binding for listview_item_exhibitpalce: it holds a TextSwitcher, a cover ImageView and
 * two TextViews, plus one variable, an EDAVenueItemHolder named viewModel. getViewModel reads the
 * protected field, while setViewModel is abstract so the concrete class can mark itself dirty and
 * schedule a rebind when the value changes. Static factories inflate the layout or bind an
 * existing root, using DataBindingUtil.getDefaultComponent() when no component is given.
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
 * Binding for listview_item_exhibitpalce.
 */
public abstract class ListviewItemExhibitpalceBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextSwitcher adContainer;

    @NonNull
    public final android.widget.ImageView coverImage;

    @NonNull
    public final android.widget.TextView descriptionText;

    @NonNull
    public final android.widget.TextView nameText;

    @Bindable
    protected com.melvitra.kcwc.see.exhibition.detail.views.EDAVenueItemHolder viewModel;

    /**
     * The four views arrive already cast by the subclass, in the order adContainer, coverImage,
     * descriptionText, nameText.
     */
    protected ListviewItemExhibitpalceBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , android.widget.TextSwitcher adContainer
            , android.widget.ImageView coverImage
            , android.widget.TextView descriptionText
            , android.widget.TextView nameText
            ) {
        super(bindingComponent, root, localFieldCount);
        this.adContainer = adContainer;
        this.coverImage = coverImage;
        this.descriptionText = descriptionText;
        this.nameText = nameText;
    }

    /**
     * Implementations store the value and request a rebind. Null is accepted.
     */
    public abstract void setViewModel(@Nullable com.melvitra.kcwc.see.exhibition.detail.views.EDAVenueItemHolder viewModel);

    @Nullable
    public com.melvitra.kcwc.see.exhibition.detail.views.EDAVenueItemHolder getViewModel() {
        // Returns the last value stored through setViewModel, or null if none has been set.
        return viewModel;
    }

    @NonNull
    public static ListviewItemExhibitpalceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ListviewItemExhibitpalceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The layout id selects the concrete class. root supplies layout parameters and is the
        // parent only when attachToRoot is true.
        return (ListviewItemExhibitpalceBinding) DataBindingUtil.inflate(inflater, R.layout.listview_item_exhibitpalce, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ListviewItemExhibitpalceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ListviewItemExhibitpalceBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The tree is inflated without a parent, so the caller attaches the returned root.
        return (ListviewItemExhibitpalceBinding) DataBindingUtil.inflate(inflater, R.layout.listview_item_exhibitpalce, null, false, bindingComponent);
    }

    public static ListviewItemExhibitpalceBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ListviewItemExhibitpalceBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // view must be the root of an inflated listview_item_exhibitpalce. Otherwise the cast
        // fails.
        return (ListviewItemExhibitpalceBinding) bind(bindingComponent, view, R.layout.listview_item_exhibitpalce);
    }
}
