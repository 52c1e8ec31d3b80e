/*
 * Typed handle for fragment_exhibit_event_pics, with eight view references and one bindable
 * ActivityPicsFragment variable that the layout's click handlers call into. Subclasses implement
 * the setter, so storing the fragment can also mark the binding dirty and notify observers. The
 * getter only returns the stored reference, which stays null until the setter runs. The static
 * inflate and bind overloads create the binding through DataBindingUtil, supplying the default
 * component when the caller gives none.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.Guideline;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.melvitra.kcwc.see.exhibition.activitypics.ActivityPicsFragment;

public abstract class ExhibitEventPicsBinding extends ViewDataBinding {
    @NonNull
    public final TextView exhibitionTitle;
    @NonNull
    public final TextView exhibitionTime;
    @NonNull
    public final BGARefreshLayout refreshLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final ImageView backButton;
    @NonNull
    public final TextView titleBarText;
    @NonNull
    public final Guideline topLine;
    @NonNull
    public final View topDivider;
    @Bindable
    protected ActivityPicsFragment activityPicsFragment;
    /**
     * View parameters are positional; three are TextView, so a swap compiles but misassigns
     * fields.
     */
    protected ExhibitEventPicsBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldId
        , TextView exhibitionTitle
        , TextView exhibitionTime
        , BGARefreshLayout refreshLayout
        , RecyclerView recyclerView
        , ImageView backButton
        , TextView titleBarText
        , Guideline topLine
        , View topDivider
        ) {
        super(bindingComponent, root, localFieldId);
        this.exhibitionTitle = exhibitionTitle;
        this.exhibitionTime = exhibitionTime;
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
        this.backButton = backButton;
        this.titleBarText = titleBarText;
        this.topLine = topLine;
        this.topDivider = topDivider;
    }
    /**
     * Abstract so the concrete binding can add dirty-flag handling; null is accepted, and click
     * handlers then do nothing.
     */
    public abstract void setActivityPicsFragment(@Nullable ActivityPicsFragment activityPicsFragment);
    @Nullable
    public ActivityPicsFragment getActivityPicsFragment() {
        return activityPicsFragment;
    }
    @NonNull
    public static ExhibitEventPicsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ExhibitEventPicsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates this layout and returns the binding DataBindingUtil creates for it, attached to
        // root only when attachToRoot is true.
        return android.databinding.DataBindingUtil.<ExhibitEventPicsBinding>inflate(inflater, com.melvitra.kcwc.R.layout.fragment_exhibit_event_pics, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ExhibitEventPicsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ExhibitEventPicsBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the returned root is detached.
        return android.databinding.DataBindingUtil.<ExhibitEventPicsBinding>inflate(inflater, com.melvitra.kcwc.R.layout.fragment_exhibit_event_pics, null, false, bindingComponent);
    }
    public static ExhibitEventPicsBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ExhibitEventPicsBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The cast holds only if view is the root of fragment_exhibit_event_pics.
        return (ExhibitEventPicsBinding)bind(bindingComponent, view, com.melvitra.kcwc.R.layout.fragment_exhibit_event_pics);
    }
}
