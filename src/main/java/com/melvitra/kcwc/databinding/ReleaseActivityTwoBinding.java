/*
 * Gives typed access to the views of fragment_release_activity_two and creates instances by
 * inflating that layout or by binding an existing tree. Every factory overload resolves to
 * DataBindingUtil.inflate or the inherited bind with R.layout.fragment_release_activity_two,
 * substituting the default component when none is given. The subclass passes the 19 views
 * positionally, and the constructor stores each one in the final field of the same name. The field
 * set is the same as ReleaseActivityTwo1112Binding's, without the action rule and test drive views
 * and without its renamed fields.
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

public abstract class ReleaseActivityTwoBinding extends ViewDataBinding {
    @NonNull
    public final FlowLayout activityTagFlow;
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
    @NonNull
    public final LinearLayout coverLayout;
    @NonNull
    public final RelativeLayout coverRelativeLayout;
    @NonNull
    public final ImageView currentAddressIv;
    @NonNull
    public final LinearLayout currentAddressLayout;
    @NonNull
    public final TextView currentAddressTv;
    /**
     * Typed only as View, so callers cast it to use anything beyond the View API. The subclass
     * fills it from R.id.format_bar.
     */
    @NonNull
    public final View formatBar;
    /**
     * Filled from R.id.format_bar2. It follows formatBar in the parameter order, even though it
     * has the lower slot.
     */
    @NonNull
    public final View formatBar2;
    @NonNull
    public final RelativeLayout privacyLayout;
    @NonNull
    public final TextView privacyTypeTv;
    @NonNull
    public final TextView publishTv;
    /**
     * The root of the inflated layout, which is slot 0 in the subclass.
     */
    @NonNull
    public final ObserverRelativeLayout rootLayout;
    @NonNull
    public final ObservableScrollView scrollView;
    @NonNull
    public final NestedWebView webView;
    /**
     * The parameters are in alphabetical order of their names. Passing two same-typed views in
     * swapped positions compiles but mislabels them, so the subclass's cast list must follow this
     * order exactly.
     */
    protected ReleaseActivityTwoBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount,
                                        FlowLayout activityTagFlow, LinearLayout activityTagLayout, TextView addressNameTv, LinearLayout allLayout, LinearLayout contentLayout, ImageView coverIv, LinearLayout coverLayout, RelativeLayout coverRelativeLayout, ImageView currentAddressIv, LinearLayout currentAddressLayout, TextView currentAddressTv, View formatBar, View formatBar2, RelativeLayout privacyLayout, TextView privacyTypeTv, TextView publishTv, ObserverRelativeLayout rootLayout, ObservableScrollView scrollView, NestedWebView webView) {
        super(bindingComponent, root, localFieldCount);
        this.activityTagFlow = activityTagFlow;
        this.activityTagLayout = activityTagLayout;
        this.addressNameTv = addressNameTv;
        this.allLayout = allLayout;
        this.contentLayout = contentLayout;
        this.coverIv = coverIv;
        this.coverLayout = coverLayout;
        this.coverRelativeLayout = coverRelativeLayout;
        this.currentAddressIv = currentAddressIv;
        this.currentAddressLayout = currentAddressLayout;
        this.currentAddressTv = currentAddressTv;
        this.formatBar = formatBar;
        this.formatBar2 = formatBar2;
        this.privacyLayout = privacyLayout;
        this.privacyTypeTv = privacyTypeTv;
        this.publishTv = publishTv;
        this.rootLayout = rootLayout;
        this.scrollView = scrollView;
        this.webView = webView;
    }
    /**
     * Inflates under parent with the default component. attachToParent decides whether the root is
     * added to parent.
     */
    @NonNull
    public static ReleaseActivityTwoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * The cast assumes the library maps fragment_release_activity_two to this class. Otherwise it
     * throws ClassCastException.
     */
    @NonNull
    public static ReleaseActivityTwoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (ReleaseActivityTwoBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_release_activity_two, parent, attachToParent, bindingComponent);
    }
    /**
     * Inflates with no parent, using the default component.
     */
    @NonNull
    public static ReleaseActivityTwoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * With a null parent and false, the root stays detached and gets no layout params until the
     * caller adds it to a container.
     */
    @NonNull
    public static ReleaseActivityTwoBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (ReleaseActivityTwoBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_release_activity_two, null, false, bindingComponent);
    }
    /**
     * Binds an already inflated tree of this layout, using the default component.
     */
    public static ReleaseActivityTwoBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Builds the binding from the given view for this layout id. The cast has the same assumption
     * as in inflate.
     */
    public static ReleaseActivityTwoBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (ReleaseActivityTwoBinding)bind(bindingComponent, view, R.layout.fragment_release_activity_two);
    }
}
