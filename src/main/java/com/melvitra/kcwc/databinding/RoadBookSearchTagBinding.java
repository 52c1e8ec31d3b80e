/*
 * Abstract binding for item_roadbook_search_tag that holds a bindable RoadBookSearchTagPolo and
 * one public ImageView named logo. Static inflate and bind factories route through
 * DataBindingUtil, use the default component when none is given, and cast to this type. A subclass
 * supplies the view and implements setItem.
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
import android.widget.ImageView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.mvp.model.RoadBookSearchTagPolo;

public abstract class RoadBookSearchTagBinding extends ViewDataBinding {

    /**
     * Bindable, so changes to the item property can be announced through notifyPropertyChanged. It
     * stays null until a subclass sets it.
     */
    @Bindable
    protected RoadBookSearchTagPolo item;
    // containing views
    @NonNull
    public final ImageView logo;
    // getters & implement
    @Nullable
    public RoadBookSearchTagPolo getItem() {
        // Returns the last value passed to setItem, which may be null.
        return item;
    }

    /**
     * Stores the single view. localFieldCount is passed through to size the parent's table of
     * observed fields.
     */
    protected RoadBookSearchTagBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
        ImageView logo) {
        super(bindingComponent, root, localFieldCount);
        this.logo = logo;
    }
    /**
     * The subclass decides how the item reaches the logo view.
     */
    public abstract void setItem(@Nullable RoadBookSearchTagPolo item);

    @NonNull
    public static RoadBookSearchTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Chains to the four-argument overload with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RoadBookSearchTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // When attachToRoot is true the new root joins root. The cast needs the layout's binding
        // class to extend this type.
        return (RoadBookSearchTagBinding)DataBindingUtil.inflate(inflater, R.layout.item_roadbook_search_tag, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static RoadBookSearchTagBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RoadBookSearchTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the caller attaches the returned root itself.
        return (RoadBookSearchTagBinding)DataBindingUtil.inflate(inflater, R.layout.item_roadbook_search_tag, null, false, bindingComponent);
    }
    public static RoadBookSearchTagBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static RoadBookSearchTagBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // view should be the root of an inflated item_roadbook_search_tag for the layout lookup to
        // match.
        return (RoadBookSearchTagBinding)bind(bindingComponent, view, R.layout.item_roadbook_search_tag);
    }
}
