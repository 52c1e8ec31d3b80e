/*
 * Gives callers final references to the views of the fragment_setting_prize_month layout and
 * static ways to create or attach them. A subclass supplies all thirty-four views through the
 * protected constructor. The inflate and bind methods choose the layout and the binding component
 * and let DataBindingUtil produce the concrete instance. Unlike the other bindings here, it
 * declares no bindable variable and no abstract setter, so any data reaches these views only
 * through the public fields.
 */
package com.melvitra.kcwc.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Abstract so that a concrete subclass does the view lookup; with no variable to bind, the caller
 * has to push values into the views itself.
 */
public abstract class FragmentSettingPrizeMonthBinding extends android.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.RelativeLayout prizeLayout;
    @NonNull
    public final android.widget.RelativeLayout rankLayout;
    @NonNull
    public final android.widget.Button saveButton;
    @NonNull
    public final android.widget.RelativeLayout timeLayout;
    /**
     * Fresco drawee view: Fresco has to be initialized before this layout is inflated.
     */
    @NonNull
    public final com.facebook.drawee.view.SimpleDraweeView avatarImage;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.widget.TextView subtitleText;
    /**
     * enableSwitch, notifySwitch, autoSwitch and rewardSwitch are four separate Switch views, each
     * with its own checked state, so code that reads one must name the right field.
     */
    @NonNull
    public final android.widget.Switch enableSwitch;
    @NonNull
    public final android.widget.Switch notifySwitch;
    @NonNull
    public final android.widget.Switch autoSwitch;
    @NonNull
    public final android.widget.TextView moneyText;
    @NonNull
    public final android.widget.TextView countText;
    @NonNull
    public final android.widget.LinearLayout leftLayout;
    @NonNull
    public final android.widget.LinearLayout centerLayout;
    @NonNull
    public final android.widget.LinearLayout rightLayout;
    @NonNull
    public final android.widget.TextView labelText;
    @NonNull
    public final android.widget.TextView valueText;
    @NonNull
    public final android.widget.TextView unitText;
    @NonNull
    public final android.widget.TextView tipText;
    @NonNull
    public final android.support.v4.widget.NestedScrollView scrollView;
    @NonNull
    public final android.widget.LinearLayout contentLayout;
    @NonNull
    public final android.widget.SeekBar seekBar;
    /**
     * Range slider from the com.jaygoo widget library, separate from the platform seekBar above
     * and with its own listener API.
     */
    @NonNull
    public final com.jaygoo.widget.RangeSeekBar rangeSeekBar;
    @NonNull
    public final android.widget.Switch rewardSwitch;
    @NonNull
    public final android.support.v7.widget.RecyclerView recyclerView;
    @NonNull
    public final android.widget.TextView emptyText;
    /**
     * inputEdit and amountEdit are both plain EditText fields; nothing in this class watches their
     * text.
     */
    @NonNull
    public final android.widget.EditText inputEdit;
    @NonNull
    public final android.widget.TextView hintText;
    @NonNull
    public final android.widget.TextView errorText;
    @NonNull
    public final android.widget.EditText amountEdit;
    @NonNull
    public final android.widget.TextView confirmText;
    @NonNull
    public final android.widget.TextView cancelText;
    @NonNull
    public final android.widget.TextView totalText;
    @NonNull
    public final android.widget.TextView footerText;

    /**
     * Receives every view already looked up, in a fixed parameter order that a subclass must
     * match. Long runs of TextView and LinearLayout parameters mean a swapped pair still compiles
     * and only shows up as text landing in the wrong view. localFieldCount goes to ViewDataBinding
     * unchanged.
     */
    protected FragmentSettingPrizeMonthBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.widget.RelativeLayout prizeLayout
        , android.widget.RelativeLayout rankLayout
        , android.widget.Button saveButton
        , android.widget.RelativeLayout timeLayout
        , com.facebook.drawee.view.SimpleDraweeView avatarImage
        , android.widget.TextView titleText
        , android.widget.TextView subtitleText
        , android.widget.Switch enableSwitch
        , android.widget.Switch notifySwitch
        , android.widget.Switch autoSwitch
        , android.widget.TextView moneyText
        , android.widget.TextView countText
        , android.widget.LinearLayout leftLayout
        , android.widget.LinearLayout centerLayout
        , android.widget.LinearLayout rightLayout
        , android.widget.TextView labelText
        , android.widget.TextView valueText
        , android.widget.TextView unitText
        , android.widget.TextView tipText
        , android.support.v4.widget.NestedScrollView scrollView
        , android.widget.LinearLayout contentLayout
        , android.widget.SeekBar seekBar
        , com.jaygoo.widget.RangeSeekBar rangeSeekBar
        , android.widget.Switch rewardSwitch
        , android.support.v7.widget.RecyclerView recyclerView
        , android.widget.TextView emptyText
        , android.widget.EditText inputEdit
        , android.widget.TextView hintText
        , android.widget.TextView errorText
        , android.widget.EditText amountEdit
        , android.widget.TextView confirmText
        , android.widget.TextView cancelText
        , android.widget.TextView totalText
        , android.widget.TextView footerText
        ) {
        super(bindingComponent, root, localFieldCount);
        this.prizeLayout = prizeLayout;
        this.rankLayout = rankLayout;
        this.saveButton = saveButton;
        this.timeLayout = timeLayout;
        this.avatarImage = avatarImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.enableSwitch = enableSwitch;
        this.notifySwitch = notifySwitch;
        this.autoSwitch = autoSwitch;
        this.moneyText = moneyText;
        this.countText = countText;
        this.leftLayout = leftLayout;
        this.centerLayout = centerLayout;
        this.rightLayout = rightLayout;
        this.labelText = labelText;
        this.valueText = valueText;
        this.unitText = unitText;
        this.tipText = tipText;
        this.scrollView = scrollView;
        this.contentLayout = contentLayout;
        this.seekBar = seekBar;
        this.rangeSeekBar = rangeSeekBar;
        this.rewardSwitch = rewardSwitch;
        this.recyclerView = recyclerView;
        this.emptyText = emptyText;
        this.inputEdit = inputEdit;
        this.hintText = hintText;
        this.errorText = errorText;
        this.amountEdit = amountEdit;
        this.confirmText = confirmText;
        this.cancelText = cancelText;
        this.totalText = totalText;
        this.footerText = footerText;
    }
    /**
     * Uses the default component; attachToRoot true adds the view to root, while false uses root
     * only to build layout parameters.
     */
    @NonNull
    public static FragmentSettingPrizeMonthBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Casts what DataBindingUtil.inflate builds for R.layout.fragment_setting_prize_month; the
     * cast holds only if the binding mapped to that layout extends this class.
     */
    @NonNull
    public static FragmentSettingPrizeMonthBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (FragmentSettingPrizeMonthBinding)android.databinding.DataBindingUtil.inflate(inflater, com.melvitra.kcwc.R.layout.fragment_setting_prize_month, root, attachToRoot, bindingComponent);
    }
    /**
     * Same as the two-argument version below, with the app-wide default component.
     */
    @NonNull
    public static FragmentSettingPrizeMonthBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * A null parent with attachToRoot false returns the root detached, and its layout_ attributes
     * have no parent to produce layout parameters from, so the caller must add the view and give
     * it parameters.
     */
    @NonNull
    public static FragmentSettingPrizeMonthBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (FragmentSettingPrizeMonthBinding)android.databinding.DataBindingUtil.inflate(inflater, com.melvitra.kcwc.R.layout.fragment_setting_prize_month, null, false, bindingComponent);
    }
    /**
     * Wraps a view that is already inflated from this layout, using the default component.
     */
    public static FragmentSettingPrizeMonthBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * The layout ID passed to ViewDataBinding.bind, not the view, selects the binding class, so
     * the view has to be the root of a fragment_setting_prize_month layout.
     */
    public static FragmentSettingPrizeMonthBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (FragmentSettingPrizeMonthBinding)bind(bindingComponent, view, com.melvitra.kcwc.R.layout.fragment_setting_prize_month);
    }
}
