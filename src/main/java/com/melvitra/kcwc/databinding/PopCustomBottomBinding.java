/*
 * Base type for the pop_custom_bottom layout binding. It exposes a list, title, confirm and cancel
 * texts, an empty zone, two plain views and a bindable Boolean enabled. Static inflate overloads
 * create the layout through DataBindingUtil and cast the result to this type. bind attaches to an
 * existing view of that layout. The subclass implements setEnabled and applies the value to the
 * views.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.melvitra.kcwc.R;

public abstract class PopCustomBottomBinding extends ViewDataBinding {
    /**
     * Boxed so it can be null; the subclass treats null as false where it needs a plain boolean.
     */
    @android.databinding.Bindable
    protected Boolean enabled;
    @NonNull
    public final LinearLayout emptyZone;
    @NonNull
    public final View separatorView;
    @NonNull
    public final View gapView;
    @NonNull
    public final TextView cancelText;
    @NonNull
    public final TextView confirmText;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final ListView listView;
    /**
     * Views arrive already located. separatorView and gapView are both plain View, and the three
     * texts are all TextView, so a swap in the subclass call would still compile but bind the
     * wrong views.
     */
    protected PopCustomBottomBinding(android.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , LinearLayout emptyZone
        , View separatorView
        , View gapView
        , TextView cancelText
        , TextView confirmText
        , TextView titleText
        , ListView listView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyZone = emptyZone;
        this.separatorView = separatorView;
        this.gapView = gapView;
        this.cancelText = cancelText;
        this.confirmText = confirmText;
        this.titleText = titleText;
        this.listView = listView;
    }
    /**
     * The subclass in this document stores the value, sets dirty bit 0x1, notifies property 48 and
     * requests a rebind.
     */
    public abstract void setEnabled(@Nullable Boolean enabled);
    @Nullable
    public Boolean getEnabled() {
        return enabled;
    }
    @NonNull
    public static PopCustomBottomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PopCustomBottomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The cast relies on the layout id mapping to this binding type.
        return (PopCustomBottomBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.pop_custom_bottom, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static PopCustomBottomBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PopCustomBottomBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflated without a parent, so the caller must add getRoot() itself.
        return (PopCustomBottomBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.pop_custom_bottom, null, false, bindingComponent);
    }
    public static PopCustomBottomBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static PopCustomBottomBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // view must be the root of pop_custom_bottom for the lookup to match.
        return (PopCustomBottomBinding)bind(bindingComponent, view, R.layout.pop_custom_bottom);
    }
}
