/*
 * Abstract binding for the common insert-image item. It exposes a drawee image, a plain image
 * view, a title text and a container as final fields, with no bindable variable. The static
 * factories inflate or bind item_common_insert_image, and the library supplies the concrete
 * subclass. Subclasses such as ItemCoverBinding fill the fields through the protected constructor.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melvitra.kcwc.R;

public abstract class ItemCommonInsertImageBinding extends ViewDataBinding {
    @NonNull
    public final SimpleDraweeView sdvImage;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final LinearLayout container;

    // =====================================================================================================================
    // = Constructors 
    // =====================================================================================================================
    // ------------------------------------------------ Constructor Entries ------------------------------------------------

    protected ItemCommonInsertImageBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, SimpleDraweeView sdvImage, ImageView imageView, TextView titleView, LinearLayout container) {
        // The fields are final and set only here, so a subclass must pass every view into this
        // constructor. No contained binding is registered because the item has no included layout.
        super(bindingComponent, root, localFieldCount);
        this.sdvImage = sdvImage;
        this.imageView = imageView;
        this.titleView = titleView;
        this.container = container;
    }

    @NonNull
    public static ItemCommonInsertImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Delegates to the four-argument form with the process-wide default component.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemCommonInsertImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable DataBindingComponent bindingComponent) {
        // The cast assumes item_common_insert_image resolves to a subclass of this type.
        // attachToParent decides whether the root is added to the parent.
        return (ItemCommonInsertImageBinding) DataBindingUtil.inflate(inflater, R.layout.item_common_insert_image, parent, attachToParent, bindingComponent);
    }

    @NonNull
    public static ItemCommonInsertImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemCommonInsertImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // With a null parent and no attach, the root is returned detached.
        return (ItemCommonInsertImageBinding) DataBindingUtil.inflate(inflater, R.layout.item_common_insert_image, null, false, bindingComponent);
    }

    public static ItemCommonInsertImageBinding bind(@NonNull View view) {
        // For a view already inflated from this layout. The default component is used.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemCommonInsertImageBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The layout id selects the concrete binding the library creates around the existing view.
        return (ItemCommonInsertImageBinding) bind(bindingComponent, view, R.layout.item_common_insert_image);
    }

}
