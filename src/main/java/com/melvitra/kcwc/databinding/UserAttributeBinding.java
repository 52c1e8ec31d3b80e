/*
 * Declares the abstract binding for the user attribute row, exposing a type TextView, an arrow
 * ImageView and a more TextView together with a bindable PFDetailFragment.
 * UserAttributeBindingImpl supplies the three views from its slot array and implements
 * setFragment, which also schedules a rebind. The static inflate and bind overloads all target
 * fragment_prize_forward_user_attribute. They use the default DataBindingComponent where none is
 * given and inflate detached when no parent is passed.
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
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.me.prizeforward.detail.PFDetailFragment;

public abstract class UserAttributeBinding extends ViewDataBinding {
    /**
     * Read by the implementation when mTypeText is clicked, and null until setFragment runs.
     */
    @Bindable
    protected PFDetailFragment mFragment;
    @NonNull
    public final ImageView mArrowImage;
    @NonNull
    public final TextView mMoreText;
    @NonNull
    public final TextView mTypeText;

    public abstract void setFragment(@Nullable PFDetailFragment pFDetailFragment);

    /**
     * Parameter order is type text, arrow image, more text, and the subclass passes slots 1, 3 and
     * 2 to match.
     */
    protected UserAttributeBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, TextView typeText, ImageView arrowImage, TextView moreText) {
        super(bindingComponent, root, localFieldCount);
        this.mTypeText = typeText;
        this.mArrowImage = arrowImage;
        this.mMoreText = moreText;
    }

    @Nullable
    public PFDetailFragment getFragment() {
        return this.mFragment;
    }

    @NonNull
    public static UserAttributeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static UserAttributeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // A parent with attachToRoot false only lends layout parameters to the inflated root
        // without adding it.
        return (UserAttributeBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_prize_forward_user_attribute, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static UserAttributeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static UserAttributeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // With no parent, the root's layout_ attributes from the XML are not applied.
        return (UserAttributeBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_prize_forward_user_attribute, null, false, bindingComponent);
    }

    public static UserAttributeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static UserAttributeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Binds to a view already inflated from this layout instead of inflating one, and the cast
        // assumes that layout.
        return (UserAttributeBinding) bind(bindingComponent, view, R.layout.fragment_prize_forward_user_attribute);
    }
}
