/*
 * Binds calendar day entries to rows whose text colour comes from each entry's color resource id,
 * and reports taps with the entry and its bound position. Selection lives in the entries
 * themselves: selectItem clears isSelected on every entry, marks one entry as selected and redraws
 * the whole list, so color and isSelected always change together.
 */
package com.melvitra.kcwc.adapter;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.PositionDataBoundListAdapter;
import com.melvitra.kcwc.databinding.ActivityHomeDayBinding;
import com.melvitra.kcwc.mvp.model.ActivityHomeCalenderPolo;

public class ActivityHomeCalenderAdapter extends PositionDataBoundListAdapter<ActivityHomeCalenderPolo, ActivityHomeDayBinding> {

    private final DataBindingComponent bindingComponent;
    private final OnCalenderDayClickListener listener;

    public ActivityHomeCalenderAdapter(DataBindingComponent bindingComponent,
                                       OnCalenderDayClickListener listener) {
        this.bindingComponent = bindingComponent;
        this.listener = listener;
    }

    @Override
    protected ActivityHomeDayBinding createBinding(ViewGroup parent) {
        return bindingComponent == null ? DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.item_activity_home_day_7, parent, false) : DataBindingUtil.inflate(LayoutInflater.from
                (parent.getContext()), R.layout.item_activity_home_day_7, parent, false, bindingComponent);
    }

    @Override
    protected boolean areItemsTheSame2(ActivityHomeCalenderPolo oldItem, ActivityHomeCalenderPolo newItem) {
        // Identity relies on the model's equals, while content equality compares id, selection and colour.
        return newItem.equals(oldItem);
    }

    @Override
    protected boolean areContentsTheSame2(ActivityHomeCalenderPolo oldItem, ActivityHomeCalenderPolo newItem) {

        return oldItem.id == newItem.id
                && oldItem.isSelected == newItem.isSelected
                && oldItem.color == newItem.color;
    }

    @Override
    protected void onBindItem(
            final ActivityHomeDayBinding binding, final ActivityHomeCalenderPolo poloItem, final int position) {
        binding.setDayItem(poloItem);
        // color holds a colour resource id, not a colour value, so it is resolved through the
        // resources before use.
        binding.dayText.setTextColor(binding.getRoot().getContext().getResources()
                .getColor(poloItem.color));
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onItemClick(poloItem, position);
                }
            }
        });
    }

    public interface OnCalenderDayClickListener {
        void onItemClick(ActivityHomeCalenderPolo type, final int position);
    }

    /**
     * 选中item
     *
     * @param position
     */
    public void selectItem(int position) {
        // Example with seven entries and position 2: all seven first become unselected with
        // tv_c0c0c0, then entry 2 becomes selected and white.
        for (ActivityHomeCalenderPolo item : getItems2()) {
            item.isSelected = false;
            item.color = R.color.tv_c0c0c0;
        }
        // position must lie between 0 and the list size minus one, or get throws.
        getItems2().get(position).isSelected = true;
        getItems2().get(position).color = R.color.white;
        // Redraws every row, since the entries were changed in place rather than replaced.
        notifyDataSetChanged();
    }
}
