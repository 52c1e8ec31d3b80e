/*
 * Declares typed handles for the fourteen views of the activity_prize_forward_list_item row
 * layout, a bindable PFItemViewHolder slot, and static factories that create or attach a binding
 * for that layout. Overloads without a DataBindingComponent pass DataBindingUtil's default
 * component to their sibling. The inflate overloads use DataBindingUtil.inflate and the bind
 * overloads use ViewDataBinding.bind, and each casts the result to this type. The view fields are
 * set once in the constructor, and the holder changes only through a subclass's setHolder.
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
import android.widget.TextView;

import com.melvitra.kcwc.me.prizeforward.list.PFItemViewHolder;
import com.melvitra.kcwc.view.CustomTextView;
import com.melvitra.kcwc.view.XRTextView;

public abstract class PrizeForwardListItemBinding extends ViewDataBinding {
    @NonNull
    public final CustomTextView caoGaoText;
    @NonNull
    public final com.facebook.drawee.view.SimpleDraweeView coverImage;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView editText;
    @NonNull
    public final XRTextView titleText;
    @NonNull
    public final TextView timeText;
    @NonNull
    public final TextView postNameText;
    @NonNull
    public final TextView statusShowText;
    @NonNull
    public final TextView deleteText;
    @NonNull
    public final TextView moreText;
    @NonNull
    public final android.support.constraint.Guideline rightLine;
    @NonNull
    public final CustomTextView statusReasonText;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final TextView timeLabelText;
    /**
     * Target of the row's click callbacks in the subclass; null until setHolder runs, and returned
     * unchanged by getHolder.
     */
    @Bindable
    protected PFItemViewHolder holder;

    /**
     * Only stores the resolved views in the order given; the subclass decides which array slot
     * feeds each parameter.
     */
    protected PrizeForwardListItemBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, CustomTextView caoGaoText, com.facebook.drawee.view.SimpleDraweeView coverImage, TextView nameText, TextView editText, XRTextView titleText, TextView timeText, TextView postNameText, TextView statusShowText, TextView deleteText, TextView moreText, android.support.constraint.Guideline rightLine, CustomTextView statusReasonText, TextView statusText, TextView timeLabelText) {
        super(bindingComponent, root, localFieldCount);
        this.caoGaoText = caoGaoText;
        this.coverImage = coverImage;
        this.nameText = nameText;
        this.editText = editText;
        this.titleText = titleText;
        this.timeText = timeText;
        this.postNameText = postNameText;
        this.statusShowText = statusShowText;
        this.deleteText = deleteText;
        this.moreText = moreText;
        this.rightLine = rightLine;
        this.statusReasonText = statusReasonText;
        this.statusText = statusText;
        this.timeLabelText = timeLabelText;
    }

    /**
     * The subclass shown stores the holder, sets dirty bit 0x1, announces property 50 and requests
     * a rebind.
     */
    public abstract void setHolder(@Nullable PFItemViewHolder holder);

    @Nullable
    public PFItemViewHolder getHolder() {
        return holder;
    }

    @NonNull
    public static PrizeForwardListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PrizeForwardListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With attachToRoot false, root only provides layout params, which a list container
        // typically needs for its row; the caller attaches the view.
        return (PrizeForwardListItemBinding) DataBindingUtil.inflate(inflater, com.melvitra.kcwc.R.layout.activity_prize_forward_list_item, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static PrizeForwardListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PrizeForwardListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the row gets no parent layout params.
        return (PrizeForwardListItemBinding) DataBindingUtil.inflate(inflater, com.melvitra.kcwc.R.layout.activity_prize_forward_list_item, null, false, bindingComponent);
    }

    public static PrizeForwardListItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static PrizeForwardListItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // For a view already inflated from the row layout; the layout id selects which binding
        // class is created.
        return (PrizeForwardListItemBinding)bind(bindingComponent, view, com.melvitra.kcwc.R.layout.activity_prize_forward_list_item);
    }
}
