/*
 * Gives typed access to the views of the fragment_release_activity_one layout, and creates
 * instances either by inflating that layout or by binding a view tree that already exists. Each
 * static inflate and bind overload passes R.layout.fragment_release_activity_one to
 * DataBindingUtil.inflate or to the inherited bind. When the caller gives no DataBindingComponent,
 * the overload fills in the default one. A concrete subclass finds each view and hands it to the
 * protected constructor, which stores it in a final public field. The fields are therefore set
 * once, and callers read them directly to configure the views.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.view.FlowLayout;
import com.melvitra.kcwc.view.SettingSelectedLayoutView;

/**
 * Abstract, so callers get instances only from the static factories, which cast whatever binding
 * the library builds for this layout to this type.
 */
public abstract class ReleaseActivityOneBinding2 extends ViewDataBinding {
    @NonNull
    public final ImageView eventEndIv;
    @NonNull
    public final TextView activityEventAddress;
    @NonNull
    public final LinearLayout activityEventLayout;
    @NonNull
    public final TextView activityType;
    @NonNull
    public final LinearLayout activityTypeLayout;
    @NonNull
    public final LinearLayout dueDateLayout;
    @NonNull
    public final TextView dueDateTv;
    @NonNull
    public final LinearLayout endAddressLayout;
    @NonNull
    public final TextView endAddressTv;
    @NonNull
    public final ImageView endIv;
    @NonNull
    public final LinearLayout endTimeLayout;
    @NonNull
    public final TextView endTimeTv;
    @NonNull
    public final LinearLayout maxNumLayout;
    @NonNull
    public final TextView maxNumTv;
    @NonNull
    public final ImageView planLineIv;
    @NonNull
    public final LinearLayout planLineLayout;
    @NonNull
    public final TextView planLineTv;
    @NonNull
    public final LinearLayout priceLayout;
    @NonNull
    public final TextView priceTv;
    @NonNull
    public final LinearLayout selfDriveAddressLayout;
    @NonNull
    public final FlowLayout skillFlow;
    @NonNull
    public final LinearLayout skillLayout;
    @NonNull
    public final ImageView sponsorCloseIv;
    @NonNull
    public final EditText sponsorEt;
    @NonNull
    public final LinearLayout sponsorLayout;
    @NonNull
    public final LinearLayout startAddressLayout;
    @NonNull
    public final TextView startAddressTv;
    @NonNull
    public final ImageView startIv;
    @NonNull
    public final LinearLayout startTimeLayout;
    @NonNull
    public final TextView startTimeTv;
    @NonNull
    public final FlowLayout testDriveFlow;
    @NonNull
    public final LinearLayout testDriveLayout;
    @NonNull
    public final SettingSelectedLayoutView verifyLayout;
    /**
     * The arguments are positional, so a subclass must pass views in exactly this order. Many
     * neighbouring parameters share a type (eleven LinearLayouts, several TextViews and
     * ImageViews). Swapping two of them still compiles but wires the wrong view to a field.
     */
    protected ReleaseActivityOneBinding2(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount,
                                         ImageView eventEndIv, TextView activityEventAddress, LinearLayout activityEventLayout, TextView activityType, LinearLayout activityTypeLayout, LinearLayout dueDateLayout, TextView dueDateTv, LinearLayout endAddressLayout, TextView endAddressTv, ImageView endIv, LinearLayout endTimeLayout, TextView endTimeTv, LinearLayout maxNumLayout, TextView maxNumTv, ImageView planLineIv, LinearLayout planLineLayout, TextView planLineTv, LinearLayout priceLayout, TextView priceTv, LinearLayout selfDriveAddressLayout, FlowLayout skillFlow, LinearLayout skillLayout, ImageView sponsorCloseIv, EditText sponsorEt, LinearLayout sponsorLayout, LinearLayout startAddressLayout, TextView startAddressTv, ImageView startIv, LinearLayout startTimeLayout, TextView startTimeTv, FlowLayout testDriveFlow, LinearLayout testDriveLayout, SettingSelectedLayoutView verifyLayout) {
        // Hands the component, the root and the count of observed fields to ViewDataBinding, which
        // sizes its listener table from localFieldCount.
        super(bindingComponent, root, localFieldCount);
        this.eventEndIv = eventEndIv;
        this.activityEventAddress = activityEventAddress;
        this.activityEventLayout = activityEventLayout;
        this.activityType = activityType;
        this.activityTypeLayout = activityTypeLayout;
        this.dueDateLayout = dueDateLayout;
        this.dueDateTv = dueDateTv;
        this.endAddressLayout = endAddressLayout;
        this.endAddressTv = endAddressTv;
        this.endIv = endIv;
        this.endTimeLayout = endTimeLayout;
        this.endTimeTv = endTimeTv;
        this.maxNumLayout = maxNumLayout;
        this.maxNumTv = maxNumTv;
        this.planLineIv = planLineIv;
        this.planLineLayout = planLineLayout;
        this.planLineTv = planLineTv;
        this.priceLayout = priceLayout;
        this.priceTv = priceTv;
        this.selfDriveAddressLayout = selfDriveAddressLayout;
        this.skillFlow = skillFlow;
        this.skillLayout = skillLayout;
        this.sponsorCloseIv = sponsorCloseIv;
        this.sponsorEt = sponsorEt;
        this.sponsorLayout = sponsorLayout;
        this.startAddressLayout = startAddressLayout;
        this.startAddressTv = startAddressTv;
        this.startIv = startIv;
        this.startTimeLayout = startTimeLayout;
        this.startTimeTv = startTimeTv;
        this.testDriveFlow = testDriveFlow;
        this.testDriveLayout = testDriveLayout;
        this.verifyLayout = verifyLayout;
    }
    /**
     * Uses the library's default component. When attachToParent is true the inflated root is added
     * to parent. When it is false, parent is used only to build the root's layout params.
     */
    @NonNull
    public static ReleaseActivityOneBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * The cast assumes the binding DataBindingUtil creates for fragment_release_activity_one is a
     * ReleaseActivityOneBinding2. If the layout is mapped to another binding class, it throws
     * ClassCastException.
     */
    @NonNull
    public static ReleaseActivityOneBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (ReleaseActivityOneBinding2)android.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_release_activity_one, parent, attachToParent, bindingComponent);
    }
    /**
     * Inflates with no parent and the default component, delegating to the two-argument overload
     * below.
     */
    @NonNull
    public static ReleaseActivityOneBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Passes a null parent and false, so the inflated root is not attached anywhere. As with
     * LayoutInflater in general, the layout params declared on the root element are not applied
     * until the caller adds the root to a container.
     */
    @NonNull
    public static ReleaseActivityOneBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (ReleaseActivityOneBinding2)android.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_release_activity_one, null, false, bindingComponent);
    }
    /**
     * Binds a view tree that was already inflated from this layout, using the default component.
     */
    public static ReleaseActivityOneBinding2 bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Calls the inherited static bind with this layout id so the binding is built from the given
     * view rather than from a fresh inflation. The cast carries the same assumption as in inflate.
     */
    public static ReleaseActivityOneBinding2 bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (ReleaseActivityOneBinding2)bind(bindingComponent, view, R.layout.fragment_release_activity_one);
    }
}
