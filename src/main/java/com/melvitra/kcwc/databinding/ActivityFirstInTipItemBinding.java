/*
 * Exposes the views of the tip-item layout as public final fields, holds one bindable view-holder
 * variable, and offers static inflate and bind factories that all resolve to the layout
 * activity_yaoyiyao_take_part_in_first_in_tip_item. Each overload without a component argument
 * passes DataBindingUtil.getDefaultComponent() to its sibling, so the overloads that take a
 * component are where inflation or binding happens. A concrete subclass supplies the view
 * references through the constructor and implements setViewHolder.
 */
package com.melvitra.kcwc.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melvitra.kcwc.me.yaoyiyao.takepartin.FirstInViewHolder;
import com.melvitra.kcwc.view.CustomTextView;

public abstract class ActivityFirstInTipItemBinding extends android.databinding.ViewDataBinding {

    @NonNull
    public final TextView tipCount;
    @NonNull
    public final CustomTextView tipContent;

    /**
     * Backing field for the bindable view holder, returned by getViewHolder; it stays null until a
     * subclass's setViewHolder assigns it.
     */
    @android.databinding.Bindable
    protected FirstInViewHolder.RuleItemViewHolder mViewHolder;

    /**
     * Receives the two views that a subclass has already located in the inflated tree. The base
     * class keeps the component, the root view and the number of observed local fields.
     */
    protected ActivityFirstInTipItemBinding(android.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , TextView tipCount
        , CustomTextView tipContent
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tipCount = tipCount;
        this.tipContent = tipContent;
    }

    /**
     * Implementations decide whether a new holder also schedules a rebind;
     * FirstInTipItemBindingImpl only stores it.
     */
    public abstract void setViewHolder(@Nullable FirstInViewHolder.RuleItemViewHolder viewHolder);

    @Nullable
    public FirstInViewHolder.RuleItemViewHolder getViewHolder() {
        return mViewHolder;
    }

    @NonNull
    public static ActivityFirstInTipItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityFirstInTipItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The cast holds because DataBindingUtil builds the binding class registered for this
        // layout. When attachToRoot is false, the root only supplies layout parameters and the new
        // view is not added to it.
        return (ActivityFirstInTipItemBinding)android.databinding.DataBindingUtil.inflate(inflater, com.melvitra.kcwc.R.layout.activity_yaoyiyao_take_part_in_first_in_tip_item, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityFirstInTipItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityFirstInTipItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Passes no parent and attachToRoot false, so the returned root view is detached and gets
        // no layout parameters from a parent.
        return (ActivityFirstInTipItemBinding)android.databinding.DataBindingUtil.inflate(inflater, com.melvitra.kcwc.R.layout.activity_yaoyiyao_take_part_in_first_in_tip_item, null, false, bindingComponent);
    }

    public static ActivityFirstInTipItemBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ActivityFirstInTipItemBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Wraps an already inflated view. The layout id tells the base class which binding class
        // to create, so the view must come from this layout.
        return (ActivityFirstInTipItemBinding)bind(bindingComponent, view, com.melvitra.kcwc.R.layout.activity_yaoyiyao_take_part_in_first_in_tip_item);
    }

}
