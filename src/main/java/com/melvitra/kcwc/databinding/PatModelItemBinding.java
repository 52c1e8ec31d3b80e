/*
 * Gives typed access to the twenty-three views of the activity_pat_model_item layout and holds a
 * bindable PatModelItemViewHolder. The static inflate and bind overloads create the layout or wrap
 * a view that is already inflated. They fill in DataBindingUtil's default component where none is
 * passed and cast the result to this type. The constructor copies each view reference into a final
 * field. Setting the holder is left to the subclass, which also decides which of these views react
 * to clicks.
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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.me.patmodel.PatModelItemViewHolder;

/**
 * Abstract so that a layout-specific subclass supplies executeBindings and the holder setter.
 */
public abstract class PatModelItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView brandText;
    @NonNull
    public final TextView bwhText;
    /**
     * In PatModelItemBindingImpl, viewDetailLayout, cancelLayout, codeImage, editLayout,
     * picsLayout, postLayout, publishLayout and scanImage each get a click listener; the remaining
     * fields get nothing from the bindings.
     */
    @NonNull
    public final FrameLayout viewDetailLayout;
    @NonNull
    public final FrameLayout cancelLayout;
    @NonNull
    public final TextView cancelText;
    @NonNull
    public final ImageView codeImage;
    @NonNull
    public final FrameLayout editLayout;
    @NonNull
    public final TextView editText;
    @NonNull
    public final FrameLayout picsLayout;
    @NonNull
    public final TextView heightText;
    @NonNull
    public final SimpleDraweeView modelCover;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView phoneText;
    @NonNull
    public final TextView postPeopleText;
    @NonNull
    public final TextView postTimeText;
    @NonNull
    public final FrameLayout postLayout;
    @NonNull
    public final FrameLayout publishLayout;
    @NonNull
    public final TextView releaseCancelText;
    @NonNull
    public final ImageView scanImage;
    @NonNull
    public final TextView picText;
    @NonNull
    public final TextView postText;
    @NonNull
    public final TextView upPeopleText;
    @NonNull
    public final TextView upTimeText;
    /**
     * Null until the subclass stores a holder; click handling reads it at click time.
     */
    @Bindable
    protected PatModelItemViewHolder modelItemViewHolder;

    /**
     * Views are matched by position only, and most share the TextView type, so swapping two
     * arguments still compiles yet stores the wrong view in a field.
     */
    protected PatModelItemBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
                                  TextView brandText, TextView bwhText, FrameLayout viewDetailLayout,
                                  FrameLayout cancelLayout, TextView cancelText, ImageView codeImage,
                                  FrameLayout editLayout, TextView editText, FrameLayout picsLayout,
                                  TextView heightText, SimpleDraweeView modelCover, TextView nameText,
                                  TextView phoneText, TextView postPeopleText, TextView postTimeText,
                                  FrameLayout postLayout, FrameLayout publishLayout,
                                  TextView releaseCancelText, ImageView scanImage, TextView picText,
                                  TextView postText, TextView upPeopleText, TextView upTimeText) {
        super(bindingComponent, root, localFieldCount);
        this.brandText = brandText;
        this.bwhText = bwhText;
        this.viewDetailLayout = viewDetailLayout;
        this.cancelLayout = cancelLayout;
        this.cancelText = cancelText;
        this.codeImage = codeImage;
        this.editLayout = editLayout;
        this.editText = editText;
        this.picsLayout = picsLayout;
        this.heightText = heightText;
        this.modelCover = modelCover;
        this.nameText = nameText;
        this.phoneText = phoneText;
        this.postPeopleText = postPeopleText;
        this.postTimeText = postTimeText;
        this.postLayout = postLayout;
        this.publishLayout = publishLayout;
        this.releaseCancelText = releaseCancelText;
        this.scanImage = scanImage;
        this.picText = picText;
        this.postText = postText;
        this.upPeopleText = upPeopleText;
        this.upTimeText = upTimeText;
    }

    /**
     * Whether assigning a holder schedules a rebind is up to the implementation.
     */
    public abstract void setModelItemViewHolder(@Nullable PatModelItemViewHolder modelItemViewHolder);

    @Nullable
    public PatModelItemViewHolder getModelItemViewHolder() {
        return modelItemViewHolder;
    }

    @NonNull
    public static PatModelItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PatModelItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With attachToRoot false, a non-null root only supplies layout parameters, as
        // LayoutInflater does.
        return (PatModelItemBinding) DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_pat_model_item, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static PatModelItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PatModelItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // itself.
        return (PatModelItemBinding) DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_pat_model_item, null, false, bindingComponent);
    }

    public static PatModelItemBinding bind(@NonNull View view) {
        // Wraps an existing view using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static PatModelItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Binds an already inflated activity_pat_model_item view rather than creating one.
        return (PatModelItemBinding) bind(bindingComponent, view, R.layout.activity_pat_model_item);
    }
}
