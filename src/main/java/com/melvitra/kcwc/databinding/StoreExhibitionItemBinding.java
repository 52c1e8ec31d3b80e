/*
 * Declares the abstract binding type for the activity_store_exhibition_item layout: it holds 25 of
 * the layout's views, plus a bindable viewHolder. The subclass maps the views, passes them to the
 * protected constructor and implements setViewHolder. The inflate and bind overloads all end in
 * data-binding calls keyed to R.layout.activity_store_exhibition_item. Those without a component
 * argument use DataBindingUtil.getDefaultComponent(). Callers set the viewHolder after creating
 * the binding; until then getViewHolder() returns null.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.me.exhibition.PatEventCarItemViewHolder;

public abstract class StoreExhibitionItemBinding extends ViewDataBinding {
    /**
     * Written only through the subclass's setViewHolder; the generated click handlers read this
     * field when a click arrives, so a later swap takes effect without rebinding.
     */
    @android.databinding.Bindable
    protected PatEventCarItemViewHolder viewHolder;
    @NonNull
    public final FrameLayout stateOneFrame;
    @NonNull
    public final FrameLayout stateTwoFrame;
    @NonNull
    public final TextView chexiaoText;
    @NonNull
    public final TextView drivdetailsTitle;
    @NonNull
    public final FrameLayout frameThree;
    @NonNull
    public final TextView editQueryText;
    @NonNull
    public final TextView facadeText;
    @NonNull
    public final SimpleDraweeView facadeImage;
    @NonNull
    public final FrameLayout frameFour;
    @NonNull
    public final LinearLayout innerColorFrame;
    @NonNull
    public final TextView name1Text;
    @NonNull
    public final TextView name2Text;
    @NonNull
    public final TextView name3Text;
    @NonNull
    public final FrameLayout frameFive;
    @NonNull
    public final FrameLayout frameSix;
    @NonNull
    public final TextView releaseCancelText;
    @NonNull
    public final RelativeLayout stateOneLayout;
    @NonNull
    public final RelativeLayout stateTwoLayout;
    @NonNull
    public final TextView time1Text;
    @NonNull
    public final TextView time2Text;
    @NonNull
    public final TextView time3Text;
    @NonNull
    public final TextView tvPicText;
    @NonNull
    public final TextView tvPostText;
    @NonNull
    public final TextView upholsteryText;
    @NonNull
    public final SimpleDraweeView upholsteryImage;

    /**
     * Stores each mapped view in the field of the same role; the subclass is responsible for
     * passing them in this exact parameter order.
     */
    protected StoreExhibitionItemBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount,
            FrameLayout stateOneFrame,
            FrameLayout stateTwoFrame, TextView chexiaoText, TextView drivdetailsTitle, FrameLayout frameThree,
            TextView editQueryText, TextView facadeText, SimpleDraweeView facadeImage, FrameLayout frameFour,
            LinearLayout innerColorFrame, TextView name1Text, TextView name2Text, TextView name3Text,
            FrameLayout frameFive, FrameLayout frameSix, TextView releaseCancelText, RelativeLayout stateOneLayout,
            RelativeLayout stateTwoLayout, TextView time1Text, TextView time2Text, TextView time3Text,
            TextView tvPicText, TextView tvPostText, TextView upholsteryText, SimpleDraweeView upholsteryImage) {
        super(bindingComponent, root, localFieldCount);
        this.stateOneFrame = stateOneFrame;
        this.stateTwoFrame = stateTwoFrame;
        this.chexiaoText = chexiaoText;
        this.drivdetailsTitle = drivdetailsTitle;
        this.frameThree = frameThree;
        this.editQueryText = editQueryText;
        this.facadeText = facadeText;
        this.facadeImage = facadeImage;
        this.frameFour = frameFour;
        this.innerColorFrame = innerColorFrame;
        this.name1Text = name1Text;
        this.name2Text = name2Text;
        this.name3Text = name3Text;
        this.frameFive = frameFive;
        this.frameSix = frameSix;
        this.releaseCancelText = releaseCancelText;
        this.stateOneLayout = stateOneLayout;
        this.stateTwoLayout = stateTwoLayout;
        this.time1Text = time1Text;
        this.time2Text = time2Text;
        this.time3Text = time3Text;
        this.tvPicText = tvPicText;
        this.tvPostText = tvPostText;
        this.upholsteryText = upholsteryText;
        this.upholsteryImage = upholsteryImage;
    }

    /**
     * Implemented by the subclass, which stores the holder, marks the binding dirty and notifies
     * observers of the property change.
     */
    public abstract void setViewHolder(@Nullable PatEventCarItemViewHolder viewHolder);

    @Nullable
    public PatEventCarItemViewHolder getViewHolder() {
        return viewHolder;
    }

    @NonNull
    public static StoreExhibitionItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Delegates with the default component so the caller need not supply one.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static StoreExhibitionItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The cast expects DataBindingUtil to map this layout id to a subclass of this type; a
        // different mapping raises ClassCastException here.
        return (StoreExhibitionItemBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_store_exhibition_item,
                root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static StoreExhibitionItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with the default component and no parent.
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static StoreExhibitionItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // With a null parent and attachToRoot false, the item view is returned detached, which
        // suits list adapters that attach it later.
        return (StoreExhibitionItemBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_store_exhibition_item,
                null, false, bindingComponent);
    }

    public static StoreExhibitionItemBinding bind(@NonNull View view) {
        // Wraps an existing view instead of inflating, using the default component.
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static StoreExhibitionItemBinding bind(@NonNull View view,
            @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The view must have been inflated from activity_store_exhibition_item, since the layout
        // id selects which binding class is created.
        return (StoreExhibitionItemBinding)bind(bindingComponent, view, R.layout.activity_store_exhibition_item);
    }
}
