/*
 * Binds activity entries into item_host_activity_more layouts. Each bind sets the entry, picks the
 * like icon from is_digg and shows begin_time as a zero-padded day plus "year . month". Clicks on
 * the row and on the like button both go to one listener with the clicked view, so the caller can
 * tell them apart. Diffing compares ids and equals.
 */
package com.melvitra.kcwc.adapter;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.PositionDataBoundListAdapter;
import com.melvitra.kcwc.databinding.ItemHostActivityMoreBinding;
import com.melvitra.kcwc.mvp.model.ActivityInfoL4ActivityLlist;
import com.melvitra.kcwc.util.DateUtil;

import java.util.Calendar;
import java.util.Date;

public class HostActivityAdapter extends PositionDataBoundListAdapter<ActivityInfoL4ActivityLlist, ItemHostActivityMoreBinding> {
    private final ItemClickListener listener;
    private final DataBindingComponent dataBindingComponent;
    /**
     * One Calendar is reused for every bind instead of creating one per row.
     */
    Calendar calendar ;
    public HostActivityAdapter(DataBindingComponent dataBindingComponent, ItemClickListener listenr) {
        this.dataBindingComponent=dataBindingComponent;
        this.listener=listenr;
        calendar=Calendar.getInstance();
    }

    @Override
    protected ItemHostActivityMoreBinding createBinding(ViewGroup parent) {
        ItemHostActivityMoreBinding binding;
        if(dataBindingComponent!=null) {
            binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                    R.layout.item_host_activity_more,
                    parent,
                    false,dataBindingComponent);
        }else {
            binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                    R.layout.item_host_activity_more,
                    parent,
                    false);
        }
        return binding;
    }

    @Override
    protected void onBindItem(ItemHostActivityMoreBinding binding, final ActivityInfoL4ActivityLlist activityInfo, final int position) {

        binding.setActivityInfo(activityInfo);

        // Both listeners are set again on each bind so that they capture this row's entry and
        // position. The row passes the root view and the like button passes itself.
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(activityInfo,position, binding.getRoot());
                }
            }
        });

        binding.actionLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(activityInfo,position, v);
                }
            }
        });

        // An is_digg of 0 shows icon_dislike5, and any other value shows icon_like2.
        binding.actionLike.setImageResource(activityInfo.is_digg==0?R.drawable.icon_dislike5:R.drawable.icon_like2);

        // With an empty begin_time, the day and month texts are cleared on this reused
        // binding.
        if(!TextUtils.isEmpty(activityInfo.begin_time)) {
            Date date=DateUtil.parseDate(activityInfo.begin_time);
            calendar.setTime(date);
            // Days below 10 get a leading zero: day 7 shows "07" and day 15 shows "15".
            binding.activityDay.setText(calendar.get(Calendar.DAY_OF_MONTH) < 10 ? "0" + calendar.get(Calendar.DAY_OF_MONTH) + "" : calendar.get(Calendar.DAY_OF_MONTH) + "");
            // Calendar.MONTH counts from zero, so 1 is added and the result is zero-padded. For
            // example, MONTH 2 shows "03" after the year and " . ".
            binding.activityMonth.setText(calendar.get(Calendar.YEAR)+ " . " + ((calendar.get(Calendar.MONTH) + 1) < 10 ? "0" + (calendar.get(Calendar.MONTH) + 1) :  (calendar.get(Calendar.MONTH) + 1)));
        } else {
            binding.activityDay.setText("");
            binding.activityMonth.setText("");
        }
    }


    @Override
    protected boolean areItemsTheSame2(ActivityInfoL4ActivityLlist oldItem, ActivityInfoL4ActivityLlist newItem) {
        return oldItem.id == newItem.id;
    }

    @Override
    protected boolean areContentsTheSame2(ActivityInfoL4ActivityLlist oldItem, ActivityInfoL4ActivityLlist newItem) {
        return oldItem.equals(newItem);
    }
    public interface ItemClickListener{
        /**
         *
         * @param activityInfo
         * @param position
         * @param view the item view or the like view
         */
        void onItemClick(ActivityInfoL4ActivityLlist activityInfo,int position,View view);
    }



}
