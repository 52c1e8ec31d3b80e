/*
 * Base type for the personal_activity_item layout binding. It exposes the root RelativeLayout, a
 * page view, a calendar header with month and year texts, and views for an activity's title, time,
 * location, logo image and sign text. It declares no bindable variables, so callers fill the views
 * directly through these public fields. inflate creates the layout through DataBindingUtil and
 * casts the result; bind attaches to a view already inflated from the same layout.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.view.pageTurn.ActivityPageView;

public abstract class PersonalActivityItemBinding extends ViewDataBinding {
    /**
     * The layout's root view, taken from slot 0 of the mapped bindings.
     */
    @NonNull
    public final android.widget.RelativeLayout rootLayout;
    @NonNull
    public final android.widget.LinearLayout calendarTitle;
    @NonNull
    public final TextView locationText;
    @NonNull
    public final ImageView logoImage;
    @NonNull
    public final TextView signText;
    @NonNull
    public final TextView timeText;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView monthText;
    @NonNull
    public final RelativeLayout monthContainer;
    @NonNull
    public final TextView yearText;
    @NonNull
    public final ActivityPageView bookPageView;
    /**
     * All eleven views are resolved by the subclass. Several parameters share the TextView type,
     * so the order of the subclass call must match this list exactly; a swapped pair would compile
     * but bind the wrong views.
     */
    protected PersonalActivityItemBinding(android.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , android.widget.RelativeLayout rootLayout
        , android.widget.LinearLayout calendarTitle
        , TextView locationText
        , ImageView logoImage
        , TextView signText
        , TextView timeText
        , TextView titleText
        , TextView monthText
        , RelativeLayout monthContainer
        , TextView yearText
        , ActivityPageView bookPageView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.calendarTitle = calendarTitle;
        this.locationText = locationText;
        this.logoImage = logoImage;
        this.signText = signText;
        this.timeText = timeText;
        this.titleText = titleText;
        this.monthText = monthText;
        this.monthContainer = monthContainer;
        this.yearText = yearText;
        this.bookPageView = bookPageView;
    }
    @NonNull
    public static PersonalActivityItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PersonalActivityItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The cast relies on DataBindingUtil returning the binding type registered for this layout
        // id.
        return (PersonalActivityItemBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.personal_activity_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static PersonalActivityItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PersonalActivityItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Not attached to any parent; the caller must add getRoot() itself.
        return (PersonalActivityItemBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.personal_activity_item, null, false, bindingComponent);
    }
    public static PersonalActivityItemBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static PersonalActivityItemBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // view must be the root inflated from personal_activity_item for the layout id lookup to
        // match.
        return (PersonalActivityItemBinding)bind(bindingComponent, view, R.layout.personal_activity_item);
    }
}
