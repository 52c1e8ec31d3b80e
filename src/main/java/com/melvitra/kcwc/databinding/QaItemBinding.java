/*
 * Exposes the six views of listitem_user_qa_item and holds one bindable variable, holder, typed as
 * QaItemView. The views are final and come from a concrete subclass. The holder is written through
 * the abstract setHolder, which lets the subclass also mark itself dirty and notify observers. The
 * inflate and bind factories pass R.layout.listitem_user_qa_item to DataBindingUtil or
 * ViewDataBinding and cast the result to this type.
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
 * Binding for listitem_user_qa_item.
 */
public abstract class QaItemBinding extends ViewDataBinding {

    /**
     * Like the other view fields, assigned once in the constructor and never reassigned.
     */
    @NonNull
    public final android.widget.TextView askerTv;

    @NonNull
    public final com.facebook.drawee.view.SimpleDraweeView avatarIv;

    @NonNull
    public final android.widget.TextView contentTv;

    @NonNull
    public final android.widget.TextView diggCountTv;

    /**
     * Typed as a plain View, so only View methods are available without a cast.
     */
    @NonNull
    public final android.view.View imageFlagView;

    @NonNull
    public final android.widget.TextView replyTimeTv;

    /**
     * Written through setHolder. Assigning the field directly, as subclasses can, skips the dirty
     * flag and the change notification that the concrete setHolder adds.
     */
    @Bindable
    protected com.melvitra.kcwc.me.qa.view.QaItemView holder;

    /**
     * Views are stored by position into the same-named fields, so a subclass must pass them in
     * this order.
     */
    protected QaItemBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , android.widget.TextView askerTv
            , com.facebook.drawee.view.SimpleDraweeView avatarIv
            , android.widget.TextView contentTv
            , android.widget.TextView diggCountTv
            , android.view.View imageFlagView
            , android.widget.TextView replyTimeTv
            ) {
        super(bindingComponent, root, localFieldCount);
        this.askerTv = askerTv;
        this.avatarIv = avatarIv;
        this.contentTv = contentTv;
        this.diggCountTv = diggCountTv;
        this.imageFlagView = imageFlagView;
        this.replyTimeTv = replyTimeTv;
    }

    /**
     * Accepts null, which clears the holder.
     */
    public abstract void setHolder(@Nullable com.melvitra.kcwc.me.qa.view.QaItemView holder);

    @Nullable
    public com.melvitra.kcwc.me.qa.view.QaItemView getHolder() {
        return holder;
    }

    @NonNull
    public static QaItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static QaItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // A non-null root with attachToRoot false supplies only layout parameters, which matters
        // when this layout is inflated as a list item inside a parent.
        return (QaItemBinding) DataBindingUtil.inflate(inflater, R.layout.listitem_user_qa_item, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static QaItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static QaItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the item root gets no parent layout parameters.
        return (QaItemBinding) DataBindingUtil.inflate(inflater, R.layout.listitem_user_qa_item, null, false, bindingComponent);
    }

    public static QaItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static QaItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The cast throws ClassCastException if the view's binding is for another layout.
        return (QaItemBinding) bind(bindingComponent, view, R.layout.listitem_user_qa_item);
    }
}
