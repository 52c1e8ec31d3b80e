/*
 * Shows selectable city chips for the lottery and styles each one from its isSelected flag. The
 * selection lives in the items themselves: selectPosition clears every flag, sets one, and redraws
 * the whole list. A row tap only reports the item and position to the listener. Content comparison
 * looks at isSelected alone.
 */
package com.melvitra.kcwc.adapter;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.PositionDataBoundListAdapter;
import com.melvitra.kcwc.databinding.LotterySelectCityBinding;
import com.melvitra.kcwc.entity.DataItem;

/**
 * <p> Describle : 抽奖选择城市</P>
 */
public class LotterySelectCityAdapter extends PositionDataBoundListAdapter<DataItem, LotterySelectCityBinding> {
    private final OnCitySelectedListener listener;
    /**
     * Optional; when null the layout is inflated with the default binding component.
     */
    private final DataBindingComponent bindingComponent;

    public LotterySelectCityAdapter(DataBindingComponent bindingComponent,
                                    OnCitySelectedListener listener) {
        this.bindingComponent = bindingComponent;
        this.listener = listener;
    }

    @Override
    protected LotterySelectCityBinding createBinding(
            ViewGroup parent) {
        return bindingComponent != null ?
                DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_lottery_select_city,
                        parent, false, bindingComponent) :
                DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_lottery_select_city,
                        parent, false);
    }

    @Override
    protected void onBindItem(LotterySelectCityBinding binding,
                            DataItem item, int position) {
        bindCityItem(binding, item, position);
    }

    protected void bindCityItem(LotterySelectCityBinding binding,
                                DataItem item, int position) {
        // Selected rows get white text on the green rounded background and the rest get dark text
        // on the gray one. Both branches set both the color and the background, so a recycled row
        // never keeps its previous style.
        if (item.isSelected) {
            binding.titleText.setTextColor(
                    binding.getRoot().getContext().getResources().getColor(R.color.white));
            binding.titleText.setBackgroundResource(R.drawable.bg_rect_solid_corner_green);
        } else {
            binding.titleText.setTextColor(
                    binding.getRoot().getContext().getResources().getColor(R.color.tv_333333));
            binding.titleText.setBackgroundResource(R.drawable.bg_rect_solid_corner_gray6);
        }
        binding.titleText.setText(item.name);
        // Replaced on every bind, so the handler holds this bind's item and position rather than
        // those of the row's earlier contents.
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onCitySelected(item, position);
                }
            }
        });
    }


    @Override
    protected boolean areItemsTheSame2(DataItem oldItem,
                                      DataItem newItem) {
        return hasSameId(oldItem, newItem);
    }

    @Override
    protected boolean areContentsTheSame2(DataItem oldItem,
                                         DataItem newItem) {
        return hasSameSelection(oldItem, newItem);
    }

    protected boolean hasSameId(DataItem oldItem,
                                DataItem newItem) {
        return oldItem.id == newItem.id;
    }

    protected boolean hasSameSelection(DataItem oldItem,
                                       DataItem newItem) {
        // A change of name alone, with the same id and flag, is not treated as a content change.
        return oldItem.isSelected == newItem.isSelected;
    }


    /**
     * position must be a valid index in the current list, or get fails. The flags are changed in
     * place, so notifyDataSetChanged is what redraws the rows. Example: with three cities and
     * position 1, all three flags are cleared, then only item 1 is drawn green.
     */
    public void selectPosition(int position) {
        for (DataItem item : getItems2()) {
            item.isSelected = false;
        }
        getItems2().get(position).isSelected = true;
        notifyDataSetChanged();
    }

    public interface OnCitySelectedListener {
        /**
         * The adapter does not change the selection on a tap; the caller decides, for example by
         * calling selectPosition with the reported position.
         */
        void onCitySelected(DataItem item, int position);
    }
}
