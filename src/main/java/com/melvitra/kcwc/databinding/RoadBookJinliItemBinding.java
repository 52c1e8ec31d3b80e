/*
 * Abstract binding for the item_roadbook_jinli layout. It holds the bindable list item and eight
 * public view references that a subclass constructor fills, and it offers static inflate and bind
 * factories. Every factory goes through DataBindingUtil, falls back to the default component when
 * none is given, and casts the result to this type. setItem is left to the subclass, which decides
 * how the item reaches the views.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.melvitra.kcwc.R;

public abstract class RoadBookJinliItemBinding extends ViewDataBinding {

    /**
     * Bindable, so notifyPropertyChanged calls from a subclass setItem reach observers of this
     * binding. It stays null until setItem runs.
     */
    @Bindable
    protected com.melvitra.kcwc.mvp.model.JinliModel.ListBean item;
    // containing views
    @NonNull
    public final android.widget.LinearLayout actionContainer;  @NonNull
    public final com.facebook.drawee.view.SimpleDraweeView activityCover;  @NonNull
    public final com.facebook.drawee.view.SimpleDraweeView avatarOne;  @NonNull
    public final com.facebook.drawee.view.SimpleDraweeView avatarThree;  @NonNull
    public final com.facebook.drawee.view.SimpleDraweeView avatarTwo;  @NonNull
    public final android.widget.TextView logText;  @NonNull
    public final android.widget.RelativeLayout logFrame;  @NonNull
    public final com.melvitra.kcwc.view.FlowLayout tagsLayout;
    // getters & implement
    @Nullable
    public com.melvitra.kcwc.mvp.model.JinliModel.ListBean getItem() {
        // Returns the last value passed to setItem, which may be null.
        return item;
    }

    /**
     * The views arrive already cast from the subclass's bindings array. They are stored unchanged
     * and, being final, are never reassigned.
     */
    protected RoadBookJinliItemBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
        com.facebook.drawee.view.SimpleDraweeView avatarOne,
        com.facebook.drawee.view.SimpleDraweeView avatarTwo,
        com.facebook.drawee.view.SimpleDraweeView avatarThree,
        android.widget.LinearLayout actionContainer,
        com.facebook.drawee.view.SimpleDraweeView activityCover,
        android.widget.TextView logText,
        android.widget.RelativeLayout logFrame,
        com.melvitra.kcwc.view.FlowLayout tagsLayout) {
        // localFieldCount sizes the parent's table of watched observables;
        // RoadBookJinliTagsBinding passes 0.
        super(bindingComponent, root, localFieldCount);
        this.avatarOne = avatarOne;
        this.avatarTwo = avatarTwo;
        this.avatarThree = avatarThree;
        this.actionContainer = actionContainer;
        this.activityCover = activityCover;
        this.logText = logText;
        this.logFrame = logFrame;
        this.tagsLayout = tagsLayout;
    }
    /**
     * RoadBookJinliTagsBinding implements this by storing the item, setting dirty bit 0x1 and
     * requesting a rebind.
     */
    public abstract void setItem(@Nullable com.melvitra.kcwc.mvp.model.JinliModel.ListBean item);

    @NonNull
    public static RoadBookJinliItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the process-wide default DataBindingComponent, which may be null if none was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RoadBookJinliItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // When attachToRoot is true the new row is added to root. The cast succeeds only if the
        // layout's binding class extends this type.
        return (RoadBookJinliItemBinding)DataBindingUtil.inflate(inflater, R.layout.item_roadbook_jinli, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static RoadBookJinliItemBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RoadBookJinliItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attach, so no parent layout params are applied and the
        // caller must add the root view itself.
        return (RoadBookJinliItemBinding)DataBindingUtil.inflate(inflater, R.layout.item_roadbook_jinli, null, false, bindingComponent);
    }
    public static RoadBookJinliItemBinding bind(@NonNull View view) {
        // Delegates to the two-argument bind with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static RoadBookJinliItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Binds a view that is already inflated; the view must be the root of item_roadbook_jinli
        // for the layout lookup to match.
        return (RoadBookJinliItemBinding)bind(bindingComponent, view, R.layout.item_roadbook_jinli);
    }
}
