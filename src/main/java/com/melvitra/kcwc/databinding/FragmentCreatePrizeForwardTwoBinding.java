/*
 * Declares the typed handle for the fragment_create_prize_forward_two layout. It exposes thirteen
 * views as public final fields, among them an ObservableScrollView, an ObserverRelativeLayout and
 * a NestedWebView. A subclass such as FragmentPrivacyWebBinding reads its bindings array and
 * passes the views into the protected constructor, which only stores them. The static inflate and
 * bind methods go through DataBindingUtil for that layout and cast the result to this type,
 * filling in the default component when none is given.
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
import com.melvitra.kcwc.view.ObservableScrollView;
import com.melvitra.kcwc.view.ObserverRelativeLayout;
import com.melvitra.kcwc.view.posts.NestedWebView;

public abstract class FragmentCreatePrizeForwardTwoBinding extends ViewDataBinding {

    @NonNull
    public final TextView addressNameTv;
    @NonNull
    public final LinearLayout allLayout;
    @NonNull
    public final LinearLayout formatBarLayout;
    @NonNull
    public final ImageView currentAddressIv;
    @NonNull
    public final LinearLayout currentAddressLayout;
    @NonNull
    public final TextView currentAddressTv;
    @NonNull
    public final View formatBar;
    @NonNull
    public final View formatBar2;
    @NonNull
    public final RelativeLayout privacyLayout;
    @NonNull
    public final TextView privacyTypeText;
    @NonNull
    public final ObserverRelativeLayout observerLayout;
    @NonNull
    public final ObservableScrollView scrollView;
    /**
     * In FragmentPrivacyWebBinding this field is filled from the view with id webView.
     */
    @NonNull
    public final NestedWebView h5Editor;


    /**
     * Parameters are stored one to one in the order given. Several share a type (three TextViews,
     * three LinearLayouts, two Views), so a subclass that swaps two of them still compiles and
     * only puts the wrong view into the field at run time.
     */
    protected FragmentCreatePrizeForwardTwoBinding(android.databinding.DataBindingComponent bindingComponent, View root,
                                                   int localFieldCount,
                                                   TextView addressNameTv,
                                                   LinearLayout allLayout,
                                                   LinearLayout formatBarLayout,
                                                   ImageView currentAddressIv,
                                                   LinearLayout currentAddressLayout,
                                                   TextView currentAddressTv,
                                                   View formatBar,
                                                   View formatBar2,
                                                   RelativeLayout privacyLayout,
                                                   TextView privacyTypeText,
                                                   ObserverRelativeLayout observerLayout,
                                                   ObservableScrollView scrollView,
                                                   NestedWebView h5Editor) {
        super(bindingComponent, root, localFieldCount);
        this.addressNameTv = addressNameTv;
        this.allLayout = allLayout;
        this.formatBarLayout = formatBarLayout;
        this.currentAddressIv = currentAddressIv;
        this.currentAddressLayout = currentAddressLayout;
        this.currentAddressTv = currentAddressTv;
        this.formatBar = formatBar;
        this.formatBar2 = formatBar2;
        this.privacyLayout = privacyLayout;
        this.privacyTypeText = privacyTypeText;
        this.observerLayout = observerLayout;
        this.scrollView = scrollView;
        this.h5Editor = h5Editor;
    }

    @NonNull
    public static FragmentCreatePrizeForwardTwoBinding inflate(@NonNull LayoutInflater inflater,
                                                               @Nullable ViewGroup root,
                                                               boolean attachToRoot) {
        // Delegates to the four-argument form with DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentCreatePrizeForwardTwoBinding inflate(@NonNull LayoutInflater inflater,
                                                               @Nullable ViewGroup root, boolean attachToRoot,
                                                               @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // With attachToRoot true the inflated tree is added to root; otherwise root, which may be
        // null, only supplies layout parameters.
        return (FragmentCreatePrizeForwardTwoBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_create_prize_forward_two
                , root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentCreatePrizeForwardTwoBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with the default component.
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentCreatePrizeForwardTwoBinding inflate(@NonNull LayoutInflater inflater,
                                                               @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Null parent and attachToRoot false: the returned root is not attached to any container.
        return (FragmentCreatePrizeForwardTwoBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_create_prize_forward_two,
                null, false, bindingComponent);
    }

    public static FragmentCreatePrizeForwardTwoBinding bind(@NonNull View view) {
        // Binds an already inflated view using the default component.
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static FragmentCreatePrizeForwardTwoBinding bind(@NonNull View view,
                                                            @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The fragment_create_prize_forward_two layout id is passed along with the view, so the
        // view is expected to come from that layout.
        return (FragmentCreatePrizeForwardTwoBinding) bind(bindingComponent, view, R.layout
                .fragment_create_prize_forward_two);
    }
}
