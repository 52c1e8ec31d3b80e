/*
 * Shows lottery winners, one data-bound item_lottery_winner row per EventInfoModel.UserBean, on
 * top of PositionDataBoundListAdapter. createBinding inflates a row and attaches one click handler
 * that passes the bound bean to OnWinnerClickListener. onBindItem sets the bean and colours the
 * row by its is_valid flag. When the base class compares lists, users are matched by uid and their
 * contents by equals.
 */
package com.melvitra.kcwc.adapter;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.PositionDataBoundListAdapter;
import com.melvitra.kcwc.databinding.LotteryWinnerBinding;
import com.melvitra.kcwc.mvp.model.EventInfoModel;

public class LotteryWinnerAdapter extends PositionDataBoundListAdapter {
    private final OnWinnerClickListener listener;

    private final DataBindingComponent bindingComponent;


    public LotteryWinnerAdapter(DataBindingComponent bindingComponent,
                                OnWinnerClickListener listener) {
        this.bindingComponent = bindingComponent;
        this.listener = listener;
    }

    //绑定数据项到子项布局里面
    @Override
    protected void onBindItem(final ViewDataBinding binding, Object object, int pos) {
        // Both casts rely on createBinding producing LotteryWinnerBinding and on the list holding
        // only UserBean objects.
        bindWinner((LotteryWinnerBinding) binding, (EventInfoModel.UserBean) object, pos);
    }

    /**
     * 初始化子项Layout
     *
     * @param parent
     * @return
     */
    @Override
    protected ViewDataBinding createBinding(ViewGroup parent) {
        return inflateBinding(parent);
    }

    /**
     * 为了检测两个数据项直接的内容是否相同
     *
     * @param oldItem
     * @param newItem
     * @return
     */
    @Override
    protected boolean areContentsTheSame2(Object oldItem, Object newItem) {
        return hasSameContent((EventInfoModel.UserBean) oldItem, (EventInfoModel.UserBean) newItem);
    }

    /**
     * 为了检测两个数据项是否为同一项
     *
     * @param oldItem
     * @param newItem
     * @return
     */
    @Override
    protected boolean areItemsTheSame2(Object oldItem, Object newItem) {
        return hasSameId((EventInfoModel.UserBean) oldItem, (EventInfoModel.UserBean) newItem);
    }

    protected LotteryWinnerBinding inflateBinding(ViewGroup parent) {
        LotteryWinnerBinding binding;

        // Create a new view, defining the UI of the list item
        if (bindingComponent != null) {
            binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                    R.layout.item_lottery_winner, parent, false, bindingComponent);
        } else {
            binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                    R.layout.item_lottery_winner, parent, false);
        }

        final LotteryWinnerBinding itemBinding = binding;

        // The bean is read from the binding when the click happens, not captured at inflate time,
        // so a recycled row reports its current user. A null listener makes clicks do nothing.
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventInfoModel.UserBean item = itemBinding.getUserBean();
                if (listener != null) {
                    listener.onWinnerClick(item);
                }
            }
        });

        return binding;
    }

    protected void bindWinner(LotteryWinnerBinding binding, final EventInfoModel.UserBean item, int pos) {
        binding.setUserBean(item);

        // When is_valid is 0, the number is shown in light grey and the status icon appears. Any
        // other value gives dark grey text and an INVISIBLE icon, which still keeps its layout
        // space so rows stay aligned. Both branches set both views, so recycled rows are reset.
        if (item.is_valid == 0) {
            binding.numberText.setTextColor(Color.parseColor("#c0c0c0"));
            binding.statusIcon.setVisibility(View.VISIBLE);
        } else {
            binding.numberText.setTextColor(Color.parseColor("#666666"));
            binding.statusIcon.setVisibility(View.INVISIBLE);
        }
    }

    protected boolean hasSameId(EventInfoModel.UserBean oldItem, EventInfoModel.UserBean newItem) {
        // Identity is by uid alone.
        return oldItem.uid == newItem.uid;
    }

    protected boolean hasSameContent(EventInfoModel.UserBean oldItem, EventInfoModel.UserBean newItem) {
        // Content equality relies on UserBean's own equals.
        return oldItem.equals(newItem);
    }


    /**
     * 子项点击事件接口
     */
    public interface OnWinnerClickListener {
        void onWinnerClick(EventInfoModel.UserBean data);
    }

}
