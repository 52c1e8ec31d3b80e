/*
 * Gives typed access to the item_lotter_secect_roadbook layout: it exposes a delete image, a
 * Fresco cover, a number text view and a title text view as final fields, and holds one
 * LotteryRoadBookModel.ListBean. Its static factories inflate or bind the layout through
 * DataBindingUtil. ItemLotterSecectRoadbookBindingImpl locates the views, implements setItem and
 * writes the item's title into itemTitle. getItem returns the stored value, which may be null.
 */
package com.melvitra.kcwc.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melvitra.kcwc.mvp.model.LotteryRoadBookModel;

abstract public class ItemLotterSecectRoadbookBinding extends android.databinding.ViewDataBinding {

   /**
    * The subclass never writes this view; it is exposed for callers to set up.
    */
   @NonNull
   public final ImageView itemActionDelete;

   /**
    * A Fresco drawee view. No image is bound to it in the subclass.
    */
   @NonNull
   public final SimpleDraweeView itemCover;

   @NonNull
   public final TextView itemNum;

   /**
    * Receives item.title, or null when no item is set.
    */
   @NonNull
   public final TextView itemTitle;

/**
 * Holds the value last passed to setItem; it is null until then.
 */
@android.databinding.Bindable protected LotteryRoadBookModel.ListBean mItem;

/**
 * The four views arrive already found by the subclass. localFieldCount is the number of observable
 * fields watched, and the subclass passes zero.
 */
protected ItemLotterSecectRoadbookBinding(android.databinding.DataBindingComponent bindingComponent, View root_, int localFieldCount
, ImageView itemActionDelete
, SimpleDraweeView itemCover
, TextView itemNum
, TextView itemTitle
) {
super(bindingComponent, root_, localFieldCount);
 this.itemActionDelete = itemActionDelete;
 this.itemCover = itemCover;
 this.itemNum = itemNum;
 this.itemTitle = itemTitle;
}
/**
 * The subclass stores the value, marks it dirty and requests a rebind, so itemTitle changes on a
 * later pass.
 */
public abstract void setItem(@Nullable LotteryRoadBookModel.ListBean Item);

@Nullable
public LotteryRoadBookModel.ListBean getItem() {
return mItem;
}

    @NonNull
    public static ItemLotterSecectRoadbookBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component and delegates to the four-argument overload.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemLotterSecectRoadbookBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The cast holds because DataBindingUtil builds the binding class tied to
        // item_lotter_secect_roadbook. When attachToRoot is false, root only supplies layout
        // params.
        return (ItemLotterSecectRoadbookBinding)android.databinding.DataBindingUtil.inflate(inflater, com.melvitra.kcwc.R.layout.item_lotter_secect_roadbook, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemLotterSecectRoadbookBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemLotterSecectRoadbookBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and false, so the root view is detached and has no parent layout
        // params.
        return (ItemLotterSecectRoadbookBinding)android.databinding.DataBindingUtil.inflate(inflater, com.melvitra.kcwc.R.layout.item_lotter_secect_roadbook, null, false, bindingComponent);
    }
    public static ItemLotterSecectRoadbookBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemLotterSecectRoadbookBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Creates the binding for a view that was already inflated from this layout.
        return (ItemLotterSecectRoadbookBinding)bind(bindingComponent, view, com.melvitra.kcwc.R.layout.item_lotter_secect_roadbook);
    }

}
