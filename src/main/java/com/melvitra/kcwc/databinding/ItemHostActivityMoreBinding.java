/*
 * Exposes the item_host_activity_more layout's views and its bindable activityInfo model to
 * callers, and creates bindings either by inflating that layout or by attaching to a view that is
 * already inflated. Each inflate and bind overload ends in DataBindingUtil.inflate or the
 * base-class bind, and the result is cast to this type. The setter is abstract, so the concrete
 * subclass decides how storing activityInfo schedules a view refresh. Callers should go through
 * setActivityInfo or setVariable rather than writing the field.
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
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.mvp.model.ActivityInfoL4ActivityLlist;

public abstract class ItemHostActivityMoreBinding extends ViewDataBinding {
    @NonNull
    public final ImageView actionLike;
    @NonNull
    public final TextView activityDay;
    @NonNull
    public final TextView activityMonth;
    /**
     * Model read when the row is bound. It is null until a setter runs, and the Bindable mark lets
     * property-change listeners be keyed to it.
     */
    @android.databinding.Bindable
    protected ActivityInfoL4ActivityLlist activityInfo;

    /**
     * Receives views the subclass has already located and stores them in the public final fields.
     * The view order here is fixed by this parameter list, not by their positions in the layout.
     */
    protected ItemHostActivityMoreBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , ImageView actionLike, TextView activityDay, TextView activityMonth) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionLike = actionLike;
        this.activityDay = activityDay;
        this.activityMonth = activityMonth;
    }

    /**
     * The subclass must store the value and arrange for the views to be refreshed.
     */
    public abstract void setActivityInfo(@Nullable ActivityInfoL4ActivityLlist activityInfo);

    @Nullable
    public ActivityInfoL4ActivityLlist getActivityInfo() {
        return activityInfo;
    }

    @NonNull
    public static ItemHostActivityMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the process-wide default binding component, so any custom binding adapters supplied
        // through DataBindingUtil apply here.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemHostActivityMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The cast holds only while item_host_activity_more stays a data-binding layout, because
        // DataBindingUtil picks the binding class from the layout id.
        return (ItemHostActivityMoreBinding) DataBindingUtil.inflate(inflater, R.layout.item_host_activity_more, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemHostActivityMoreBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemHostActivityMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and does not attach, so the root's layout parameters are not
        // resolved against a container; the caller must add the view itself.
        return (ItemHostActivityMoreBinding) DataBindingUtil.inflate(inflater, R.layout.item_host_activity_more, null, false, bindingComponent);
    }

    public static ItemHostActivityMoreBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemHostActivityMoreBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Binds to a view that was inflated from item_host_activity_more, using the layout id to
        // find the matching binding.
        return (ItemHostActivityMoreBinding) bind(bindingComponent, view, R.layout.item_host_activity_more);
    }
}
