/*
 * Gives typed access to the views of fragment_release_activity_two_1112 and creates instances by
 * inflating that layout or by binding an existing tree. The inflate and bind overloads all resolve
 * to DataBindingUtil.inflate or the inherited bind with
 * R.layout.fragment_release_activity_two_1112, using the default component when none is given. A
 * subclass passes the views positionally to the protected constructor, which stores each one in a
 * final field. Several fields have names different from their constructor parameters, so a view's
 * field name cannot be read off the parameter list directly.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.view.FlowLayout;
import com.melvitra.kcwc.view.ObservableScrollView;
import com.melvitra.kcwc.view.ObserverRelativeLayout;
import com.melvitra.kcwc.view.posts.NestedWebView;

public abstract class ReleaseActivityTwo1112Binding extends ViewDataBinding {
    /**
     * Assigned from the actionRuleLayout parameter, which the subclass fills with the view whose
     * id is R.id.action_rule.
     */
    @NonNull
    public final LinearLayout actionRule;
    /**
     * Assigned from the activityTagFlow parameter (R.id.activityTagFl in the subclass).
     */
    @NonNull
    public final FlowLayout tagFlowLayout;
    @NonNull
    public final LinearLayout activityTagLayout;
    @NonNull
    public final TextView addressNameTv;
    @NonNull
    public final LinearLayout allLayout;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final ImageView coverIv;
    /**
     * Assigned from the coverLayout parameter (R.id.coverLl).
     */
    @NonNull
    public final LinearLayout coverHintLayout;
    /**
     * Assigned from the coverRelativeLayout parameter (R.id.coverRl).
     */
    @NonNull
    public final RelativeLayout coverRl;
    @NonNull
    public final ImageView currentAddressIv;
    @NonNull
    public final LinearLayout currentAddressLayout;
    @NonNull
    public final TextView currentAddressTv;
    /**
     * Assigned from the formatBar parameter, which receives the view with R.id.format_bar. It is
     * typed only as View, so callers must cast it for anything more specific.
     */
    @NonNull
    public final View editorToolbar;
    /**
     * Assigned from the formatBar2 parameter, which receives R.id.format_bar2. In the parameter
     * list formatBar comes before formatBar2, even though format_bar2 has the lower slot.
     */
    @NonNull
    public final View fontToolbar;
    @NonNull
    public final RelativeLayout privacyLayout;
    /**
     * Assigned from the privacyTypeTv parameter (R.id.privacyTypeTv).
     */
    @NonNull
    public final TextView privacyTv;
    @NonNull
    public final TextView publishTv;
    /**
     * Holds the layout's root view, which is slot 0 in the subclass.
     */
    @NonNull
    public final ObserverRelativeLayout rootLayout;
    @NonNull
    public final ObservableScrollView scrollView;
    /**
     * Assigned from the testDriveFlow parameter (R.id.test_driveFl).
     */
    @NonNull
    public final FlowLayout carFlowLayout;
    @NonNull
    public final LinearLayout testDriveLayout;
    /**
     * Assigned from the webView parameter (R.id.webView).
     */
    @NonNull
    public final NestedWebView editorWebView;
    /**
     * The parameters are ordered alphabetically by parameter name, not by field name. To locate a
     * view's position, search by the parameter name. A positional swap between same-typed
     * parameters still compiles.
     */
    protected ReleaseActivityTwo1112Binding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount,
                                            LinearLayout actionRuleLayout, FlowLayout activityTagFlow, LinearLayout activityTagLayout, TextView addressNameTv, LinearLayout allLayout, LinearLayout contentLayout, ImageView coverIv, LinearLayout coverLayout, RelativeLayout coverRelativeLayout, ImageView currentAddressIv, LinearLayout currentAddressLayout, TextView currentAddressTv, View formatBar, View formatBar2, RelativeLayout privacyLayout, TextView privacyTypeTv, TextView publishTv, ObserverRelativeLayout rootLayout, ObservableScrollView scrollView, FlowLayout testDriveFlow, LinearLayout testDriveLayout, NestedWebView webView) {
        super(bindingComponent, root, localFieldCount);
        this.actionRule = actionRuleLayout;
        this.tagFlowLayout = activityTagFlow;
        this.activityTagLayout = activityTagLayout;
        this.addressNameTv = addressNameTv;
        this.allLayout = allLayout;
        this.contentLayout = contentLayout;
        this.coverIv = coverIv;
        this.coverHintLayout = coverLayout;
        this.coverRl = coverRelativeLayout;
        this.currentAddressIv = currentAddressIv;
        this.currentAddressLayout = currentAddressLayout;
        this.currentAddressTv = currentAddressTv;
        this.editorToolbar = formatBar;
        this.fontToolbar = formatBar2;
        this.privacyLayout = privacyLayout;
        this.privacyTv = privacyTypeTv;
        this.publishTv = publishTv;
        this.rootLayout = rootLayout;
        this.scrollView = scrollView;
        this.carFlowLayout = testDriveFlow;
        this.testDriveLayout = testDriveLayout;
        this.editorWebView = webView;
    }
    /**
     * Inflates under parent with the default component. attachToParent decides whether the root is
     * added to parent or parent only supplies layout params.
     */
    @NonNull
    public static ReleaseActivityTwo1112Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * The cast assumes the library maps fragment_release_activity_two_1112 to this class.
     * Otherwise it throws ClassCastException.
     */
    @NonNull
    public static ReleaseActivityTwo1112Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (ReleaseActivityTwo1112Binding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_release_activity_two_1112, parent, attachToParent, bindingComponent);
    }
    /**
     * Inflates with no parent and the default component.
     */
    @NonNull
    public static ReleaseActivityTwo1112Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * With a null parent and false, the root is left detached and gets no layout params until the
     * caller adds it to a container.
     */
    @NonNull
    public static ReleaseActivityTwo1112Binding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (ReleaseActivityTwo1112Binding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_release_activity_two_1112, null, false, bindingComponent);
    }
    /**
     * Binds an already inflated tree of this layout with the default component.
     */
    public static ReleaseActivityTwo1112Binding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Builds the binding from the given view using this layout id. The cast has the same
     * assumption as in inflate.
     */
    public static ReleaseActivityTwo1112Binding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (ReleaseActivityTwo1112Binding)bind(bindingComponent, view, R.layout.fragment_release_activity_two_1112);
    }
}
