/*
 * Shows one row per calendar bean, filling a date header, a begin-to-end time line and a sign-up
 * status label with a matching icon and color. onBindItem turns the bean's begin_time into millis,
 * loads it into one shared Calendar, and reads year, month and day back into fields that every
 * bind overwrites, so those fields only hold the date of the row bound last. Clicks on two regions
 * go to the optional OnCalendarClickListener, which can tell them apart by the position argument.
 * Row identity is the bean id, and content equality uses the bean's equals.
 */
package com.melvitra.kcwc.adapter;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.PositionDataBoundListAdapter;
import com.melvitra.kcwc.databinding.ActivityHomeCalendarBinding;
import com.melvitra.kcwc.mvp.model.ActivityHomeModel;
import com.melvitra.kcwc.util.DateUtil;

import java.util.Calendar;

/**
 * Lists calendar entries. The date header on every row shows the item's begin date.
 */
public class ActivityPersonalActivityAdapter extends PositionDataBoundListAdapter<ActivityHomeModel.ActivityCalendarBean, ActivityHomeCalendarBinding> {
    /**
     * When null, rows are inflated without a binding component.
     */
    private final DataBindingComponent bindingComponent;
    /**
     * May be null, in which case clicks do nothing.
     */
    private final OnCalendarClickListener listener;

    private int year;
    private int month;
    private int day;
    /**
     * Reused by every bind instead of being created per row, so its state and the three fields
     * above belong to whichever item was bound last.
     */
    private Calendar calendar;

    public ActivityPersonalActivityAdapter(DataBindingComponent bindingComponent, OnCalendarClickListener listener) {
        this.bindingComponent = bindingComponent;
        this.listener = listener;
        // onBindItem replaces this date with each item's.
        calendar = Calendar.getInstance();
        year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so adding 1 gives 1 to 12, the range getMonthName expects.
        month = calendar.get(Calendar.MONTH) + 1;
        day = calendar.get(Calendar.DAY_OF_MONTH);
    }

    protected ActivityHomeCalendarBinding createBinding(ViewGroup parent) {
        ActivityHomeCalendarBinding binding;
        if (bindingComponent != null) {
            binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_activity_home_canender, parent, false, bindingComponent);
        } else {
            binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_activity_home_canender, parent, false);
        }
        return binding;
    }

    @Override
    protected void onBindItem(ActivityHomeCalendarBinding binding, ActivityHomeModel.ActivityCalendarBean item, int position) {
        binding.setCalendarBean(item);
        calendar.setTimeInMillis(DateUtil.toMillis(item.begin_time));
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH) + 1;
        day = calendar.get(Calendar.DAY_OF_MONTH);
        // monthText gets the day padded to two digits: day 7 becomes "07", day 23 stays "23".
        binding.monthText.setText(day < 10 ? "0" + day : day + "");
        // yearText gets the short month label, two spaces, then the year; month 3 gives "Mar .  "
        // followed by the year.
        binding.yearText.setText(getMonthName(month) + "  " + year);
        binding.timeText.setText(item.begin_time + " 至 " + item.end_time);
        // check_status 1 selects the will-attend label; every other value, including 0 or unknown
        // codes, selects the pending-review label, and the icon and color below branch on the same
        // test.
        binding.signText.setText(item.check_status == 1 ? "你将参加" : "报名待审核");
        binding.logoImage.setImageResource(getSignIcon(item.check_status));
        binding.rightLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The right-hand area reports the position captured when the row was bound.
                if (listener != null) listener.onItemClick(item, position);
            }
        });
        binding.titleLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The title area reports -1 instead of a position, which lets a listener tell the
                // two clicks apart.
                if (listener != null) listener.onItemClick(item, -1);
            }
        });
        // Same split as the label: one color for status 1, the other for all other values.
        int color = item.check_status == 1 ? Color.parseColor("#1fb497") : Color
            .parseColor("#ff9f61");
        binding.signText.setTextColor(color);
    }

    /**
     * Status 1 gives the sign-in icon and anything else the check icon; the initial value is
     * always replaced by one of the branches.
     */
    private int getSignIcon(int status) {
        int result = R.drawable.icon_activity_sign_in;
        if (status == 1) {
            result = R.drawable.icon_activity_sign_in;
        } else {
            result = R.drawable.icon_check_activity;
        }
        return result;
    }

    /**
     * Callers must pass the 1-based month: 1 to 12 map to short labels, and any other value gives
     * an empty string.
     */
    private String getMonthName(int month) {
        String name = "";
        switch (month) {
            case 1:
                name = "Jan .";
                break;
            case 2:
                name = "Feb .";
                break;
            case 3:
                name = "Mar .";
                break;
            case 4:
                name = "Apr .";
                break;
            case 5:
                name = "May .";
                break;
            case 6:
                name = "June .";
                break;
            case 7:
                name = "July .";
                break;
            case 8:
                name = "Aug .";
                break;
            case 9:
                name = "Sept .";
                break;
            case 10:
                name = "Oct .";
                break;
            case 11:
                name = "Nov .";
                break;
            case 12:
                name = "Dec .";
                break;
        }
        return name;
    }

    @Override
    protected boolean areItemsTheSame2(ActivityHomeModel.ActivityCalendarBean oldItem,
                                 ActivityHomeModel.ActivityCalendarBean newItem) {
        // Rows are the same entry when ids match, whatever their other fields hold.
        return oldItem.id == newItem.id;
    }

    @Override
    protected boolean areContentsTheSame2(ActivityHomeModel.ActivityCalendarBean oldItem,
                                        ActivityHomeModel.ActivityCalendarBean newItem) {
        return oldItem.equals(newItem);
    }

    /**
     * position is the bound position for the right area and -1 for the title area.
     */
    public interface OnCalendarClickListener {
        void onItemClick(ActivityHomeModel.ActivityCalendarBean item, int position);
    }

}
