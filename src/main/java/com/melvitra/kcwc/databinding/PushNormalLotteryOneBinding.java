/*
 * Keeps final references to the views of the fragment_push_nomal_lottery_one layout. These are a
 * NestedScrollView root, a RecyclerView, row containers and section LinearLayouts, switches, a
 * SeekBar and a RangeSeekBar, and the text and edit fields for join, open, sex and year settings.
 * A concrete subclass finds the views and passes them in a fixed order to the constructor, which
 * stores them unchanged. The static inflate and bind overloads create that subclass through
 * DataBindingUtil with the layout id, using the default DataBindingComponent when none is given.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import com.jaygoo.widget.RangeSeekBar;
import com.melvitra.kcwc.R;

public abstract class PushNormalLotteryOneBinding extends ViewDataBinding {
    /**
     * PushNormalLotteryOneBindingImpl fills this from the view with id action_add_coupon.
     */
    @NonNull
    public final TextView titleText;
    /**
     * Filled from action_join_area. secondRow comes from action_join_follow_time and thirdRow from
     * action_join_group, so the row numbering does not follow slot order.
     */
    @NonNull
    public final RelativeLayout firstRow;
    @NonNull
    public final RelativeLayout secondRow;
    @NonNull
    public final RelativeLayout thirdRow;
    /**
     * Filled from action_lottery_model.
     */
    @NonNull
    public final TextView labelText;
    /**
     * fourthRow, fifthRow and sixthRow come from action_open_setting, action_open_time and
     * auto_open_num_limit.
     */
    @NonNull
    public final RelativeLayout fourthRow;
    @NonNull
    public final RelativeLayout fifthRow;
    @NonNull
    public final RelativeLayout sixthRow;
    /**
     * Filled from container_base_settings. optionsLayout comes from container_coupon, rangeLayout
     * from container_open_affect and detailLayout from container_open_settings.
     */
    @NonNull
    public final LinearLayout sectionLayout;
    @NonNull
    public final LinearLayout optionsLayout;
    @NonNull
    public final LinearLayout rangeLayout;
    @NonNull
    public final LinearLayout detailLayout;
    /**
     * The coupon_list view.
     */
    @NonNull
    public final RecyclerView recyclerView;
    /**
     * Slot 0, the layout root.
     */
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final SeekBar sexSeekBar;
    @NonNull
    public final RangeSeekBar yearSeekBar;
    @NonNull
    public final Switch sexSwitch;
    @NonNull
    public final Switch joinFollowSwitch;
    @NonNull
    public final TextView joinAreaText;
    @NonNull
    public final TextView joinFollowTimeText;
    @NonNull
    public final TextView joinGroupText;
    /**
     * The EditText for value_open_min_num; openWinNumEdit is the one for value_open_win_num.
     */
    @NonNull
    public final EditText openMinNumEdit;
    @NonNull
    public final TextView openSettingText;
    @NonNull
    public final TextView openTimeText;
    @NonNull
    public final EditText openWinNumEdit;
    @NonNull
    public final TextView sexManText;
    @NonNull
    public final TextView sexWomanText;
    @NonNull
    public final TextView yearRangeText;

    /**
     * All 28 view arguments are positional and stored as given. Swapping two of the same type,
     * such as the RelativeLayout rows, still compiles but points a field at the wrong view.
     */
    protected PushNormalLotteryOneBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, TextView titleText,
            RelativeLayout firstRow, RelativeLayout secondRow, RelativeLayout thirdRow,
            TextView labelText, RelativeLayout fourthRow, RelativeLayout fifthRow, RelativeLayout sixthRow,
            LinearLayout sectionLayout, LinearLayout optionsLayout, LinearLayout rangeLayout,
            LinearLayout detailLayout, RecyclerView recyclerView, NestedScrollView scrollView,
            SeekBar sexSeekBar, RangeSeekBar yearSeekBar, Switch sexSwitch, Switch joinFollowSwitch, TextView joinAreaText, TextView joinFollowTimeText, TextView joinGroupText,
            EditText openMinNumEdit, TextView openSettingText, TextView openTimeText, EditText openWinNumEdit, TextView sexManText, TextView sexWomanText,
            TextView yearRangeText) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.firstRow = firstRow;
        this.secondRow = secondRow;
        this.thirdRow = thirdRow;
        this.labelText = labelText;
        this.fourthRow = fourthRow;
        this.fifthRow = fifthRow;
        this.sixthRow = sixthRow;
        this.sectionLayout = sectionLayout;
        this.optionsLayout = optionsLayout;
        this.rangeLayout = rangeLayout;
        this.detailLayout = detailLayout;
        this.recyclerView = recyclerView;
        this.scrollView = scrollView;
        this.sexSeekBar = sexSeekBar;
        this.yearSeekBar = yearSeekBar;
        this.sexSwitch = sexSwitch;
        this.joinFollowSwitch = joinFollowSwitch;
        this.joinAreaText = joinAreaText;
        this.joinFollowTimeText = joinFollowTimeText;
        this.joinGroupText = joinGroupText;
        this.openMinNumEdit = openMinNumEdit;
        this.openSettingText = openSettingText;
        this.openTimeText = openTimeText;
        this.openWinNumEdit = openWinNumEdit;
        this.sexManText = sexManText;
        this.sexWomanText = sexWomanText;
        this.yearRangeText = yearRangeText;
    }

    @NonNull
    public static PushNormalLotteryOneBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PushNormalLotteryOneBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The cast succeeds only if DataBindingUtil maps this layout id to a subclass of this
        // type; otherwise it throws ClassCastException.
        return (PushNormalLotteryOneBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_push_nomal_lottery_one,
                root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static PushNormalLotteryOneBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PushNormalLotteryOneBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent bindingComponent) {
        // Not attached to any parent, so the caller adds the returned root to a container.
        return (PushNormalLotteryOneBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_push_nomal_lottery_one,
                null, false, bindingComponent);
    }

    public static PushNormalLotteryOneBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static PushNormalLotteryOneBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Builds the binding for a view that was already inflated from this layout.
        return (PushNormalLotteryOneBinding) bind(bindingComponent, view, R.layout.fragment_push_nomal_lottery_one);
    }
}
