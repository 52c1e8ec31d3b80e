/*
 * Gives typed access to the views of the activity_ask_price_home layout and creates that layout.
 * Every inflate overload ends in DataBindingUtil.inflate with this layout id. The bind overloads
 * wrap a view that already holds the layout, and the shorter forms fill in DataBindingUtil's
 * default component. A concrete subclass looks the views up and passes them to the protected
 * constructor, which stores each one in a public final field. No layout variable is declared, so
 * the binding only exposes views.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.melvitra.kcwc.R;

/**
 * Abstract, so instances come from DataBindingUtil, which resolves the concrete subclass from the
 * layout id. Callers go through inflate or bind rather than a constructor.
 */
public abstract class ActivityAskPriceHomeBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout filterLayout;
    @NonNull
    public final LinearLayout sortLayout;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final ImageView backIcon;
    @NonNull
    public final TextView priceText;
    @NonNull
    public final TextView brandText;
    @NonNull
    public final TextView seriesText;
    @NonNull
    public final ImageView arrowIcon;
    @NonNull
    public final TextView modelText;
    @NonNull
    public final TextView yearText;
    @NonNull
    public final ImageView closeIcon;
    @NonNull
    public final TextView hintText;
    @NonNull
    public final RecyclerView listView;
    @NonNull
    public final View divider;
    @NonNull
    public final ImageView searchIcon;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final CheckBox checkBox;
    @NonNull
    public final TextView countText;
    @NonNull
    public final TextView submitText;
    @NonNull
    public final ImageButton menuButton;
    @NonNull
    public final TextView emptyText;
    @NonNull
    public final RelativeLayout topLayout;

    /**
     * The views arrive already looked up. Ten parameters are TextViews and four are ImageViews, so
     * the argument order must match the subclass's call exactly: a swap would still compile but
     * would wire the wrong view into a field.
     */
    protected ActivityAskPriceHomeBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
                                          LinearLayout filterLayout, LinearLayout sortLayout, TextView titleText,
                                          ImageView backIcon, TextView priceText, TextView brandText,
                                          TextView seriesText, ImageView arrowIcon, TextView modelText, TextView yearText,
                                          ImageView closeIcon, TextView hintText, RecyclerView listView, View divider,
                                          ImageView searchIcon, SmartRefreshLayout refreshLayout, CheckBox checkBox,
                                          TextView countText, TextView submitText, ImageButton menuButton,
                                          TextView emptyText, RelativeLayout topLayout) {
        // The base keeps the component, the root view and the count of observed local fields. Each
        // field below is then assigned once and cannot change afterwards, because it is final.
        super(_bindingComponent, _root, _localFieldCount);
        this.filterLayout = filterLayout;
        this.sortLayout = sortLayout;
        this.titleText = titleText;
        this.backIcon = backIcon;
        this.priceText = priceText;
        this.brandText = brandText;
        this.seriesText = seriesText;
        this.arrowIcon = arrowIcon;
        this.modelText = modelText;
        this.yearText = yearText;
        this.closeIcon = closeIcon;
        this.hintText = hintText;
        this.listView = listView;
        this.divider = divider;
        this.searchIcon = searchIcon;
        this.refreshLayout = refreshLayout;
        this.checkBox = checkBox;
        this.countText = countText;
        this.submitText = submitText;
        this.menuButton = menuButton;
        this.emptyText = emptyText;
        this.topLayout = topLayout;
    }

    /**
     * Inflates with the default component. For example, inflate(inflater, parent, false) lets the
     * parent build layout parameters for the root while leaving the view detached.
     */
    @NonNull
    public static ActivityAskPriceHomeBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAskPriceHomeBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup root, boolean attachToRoot,
                                                      @Nullable DataBindingComponent bindingComponent) {
        // The cast holds because this layout id resolves to a subclass of this type; any other
        // binding type would throw ClassCastException here.
        return (ActivityAskPriceHomeBinding) DataBindingUtil.inflate(inflater, R.layout.activity_ask_price_home,
                root, attachToRoot, bindingComponent);
    }

    /**
     * Meant for a view that has no parent yet; it delegates with the default component.
     */
    @NonNull
    public static ActivityAskPriceHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAskPriceHomeBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable DataBindingComponent bindingComponent) {
        // With a null parent and attachToRoot false, the root's layout_ attributes have no parent
        // to build LayoutParams from, so the caller supplies them when adding the view.
        return (ActivityAskPriceHomeBinding) DataBindingUtil.inflate(inflater, R.layout.activity_ask_price_home, null, false, bindingComponent);
    }

    /**
     * Wraps a view inflated earlier from this layout without inflating it again.
     */
    public static ActivityAskPriceHomeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityAskPriceHomeBinding bind(@NonNull View view,
                                                   @Nullable DataBindingComponent bindingComponent) {
        // Calls ViewDataBinding's protected static bind with this layout id and casts the result
        // to this type.
        return (ActivityAskPriceHomeBinding) bind(bindingComponent, view, R.layout.activity_ask_price_home);
    }
}
