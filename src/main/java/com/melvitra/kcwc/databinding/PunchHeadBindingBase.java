/*
 * Exposes the views of frag_punch_recorditem as final fields, plus one bindable
 * PunchHeadViewProvider slot that layout expressions can read. The static inflate overloads build
 * the layout through DataBindingUtil and bind wraps an existing root. All of them return the
 * concrete subclass, which fills the fields through the protected constructor and implements
 * setViewProvider.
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
 * Binding for frag_punch_recorditem.
 */
public abstract class PunchHeadBindingBase extends ViewDataBinding {

    /**
     * Every view field is final, never null, and set once in the constructor.
     */
    @NonNull
    public final android.widget.TextView timeText;

    @NonNull
    public final android.widget.TextView lotteryText;

    @NonNull
    public final android.widget.RelativeLayout headerLayout;

    @NonNull
    public final com.melvitra.kcwc.view.AvatarBadgeView avatarView;

    @NonNull
    public final android.widget.TextView nicknameText;

    @NonNull
    public final android.widget.TextView amountText;

    @Bindable
    protected com.melvitra.kcwc.punch.view.PunchHeadViewProvider viewProvider;

    protected PunchHeadBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount
            , android.widget.TextView timeText
            , android.widget.TextView lotteryText
            , android.widget.RelativeLayout headerLayout
            , com.melvitra.kcwc.view.AvatarBadgeView avatarView
            , android.widget.TextView nicknameText
            , android.widget.TextView amountText
            ) {
        // The super call comes first; it keeps the component and root and reserves localFieldCount
        // observed slots.
        super(bindingComponent, root, localFieldCount);
        this.timeText = timeText;
        this.lotteryText = lotteryText;
        this.headerLayout = headerLayout;
        this.avatarView = avatarView;
        this.nicknameText = nicknameText;
        this.amountText = amountText;
    }

    /**
     * Left to the concrete subclass; getViewProvider returns the viewProvider field, so an
     * implementation must store the provider there for the getter to see it.
     */
    public abstract void setViewProvider(@Nullable com.melvitra.kcwc.punch.view.PunchHeadViewProvider viewProvider);

    @Nullable
    public com.melvitra.kcwc.punch.view.PunchHeadViewProvider getViewProvider() {
        return viewProvider;
    }

    @NonNull
    public static PunchHeadBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component set on DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PunchHeadBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With attachToRoot true, the view is added to root; with false, root is used only for
        // layout parameters.
        return (PunchHeadBindingBase) DataBindingUtil.inflate(inflater, R.layout.frag_punch_recorditem, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static PunchHeadBindingBase inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PunchHeadBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // With no parent, the view is not attached and gets no layout parameters from a container.
        return (PunchHeadBindingBase) DataBindingUtil.inflate(inflater, R.layout.frag_punch_recorditem, null, false, bindingComponent);
    }

    public static PunchHeadBindingBase bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static PunchHeadBindingBase bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The view must be the root of a frag_punch_recorditem layout for the cast to hold.
        return (PunchHeadBindingBase) bind(bindingComponent, view, R.layout.frag_punch_recorditem);
    }
}
