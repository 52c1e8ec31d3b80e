/*
 * Renders a list of lottery ticket codes, one row per CodesBean, showing the code number and
 * either a status label or a small QR view. createBinding inflates each row once and wires both
 * the row and its QR view to the same listener callback, which reads the item from the binding at
 * click time. onBindItem stores the item in the binding and restyles the row from its status. Rows
 * match by id, and their contents compare by status alone.
 */
package com.melvitra.kcwc.adapter;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.PositionDataBoundListAdapter;
import com.melvitra.kcwc.databinding.LotteryTicketItemBinding;
import com.melvitra.kcwc.mvp.model.LotteryTicketListModel;

public class LotteryCouponCodeAdapter
        extends PositionDataBoundListAdapter<LotteryTicketListModel.ListBean.CodesBean, LotteryTicketItemBinding> {
    /**
     * Optional; when null, taps on the row or QR view are ignored.
     */
    private final OnCodeClickListener clickListener;
    /**
     * When null, rows are inflated without a custom binding component.
     */
    private final DataBindingComponent bindingComponent;

    public LotteryCouponCodeAdapter(DataBindingComponent bindingComponent,
            OnCodeClickListener clickListener) {
        this.bindingComponent = bindingComponent;
        this.clickListener = clickListener;
    }

    @Override
    protected LotteryTicketItemBinding createBinding(ViewGroup parent) {
        final LotteryTicketItemBinding binding;

        if (bindingComponent != null) {
            binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                    R.layout.item_jinli_lottery_ticket, parent,
                    false, bindingComponent);
        } else {
            binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                    R.layout.item_jinli_lottery_ticket, parent,
                    false);
        }

        // The item is read from the binding at click time rather than captured here, so a reused
        // row reports the item it currently shows, and a tap before any item is bound is dropped.
        binding.getRoot()
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        LotteryTicketListModel.ListBean.CodesBean codesBean =
                                binding.getItem();
                        if (clickListener != null && codesBean != null) {
                            clickListener.onCodeClicked(codesBean);
                        }
                    }
                });
        // 二维码
        binding.smallQrView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LotteryTicketListModel.ListBean.CodesBean codesBean = binding.getItem();
                if(clickListener != null && codesBean != null) {
                    clickListener.onCodeClicked(codesBean);
                }
            }
        });
        return binding;
    }

    @Override
    protected void onBindItem(LotteryTicketItemBinding binding, LotteryTicketListModel.ListBean.CodesBean item,int position) {
        // setItem must come first because both click listeners read the item back from the
        // binding.
        binding.setItem(item);
        binding.ticketIdView.setText("No." + item.code);
        // Every view property the status branches change is reset here first, because rows are
        // reused and would otherwise keep the previous item's colours, visibility or
        // strike-through.
        binding.smallQrView.setVisibility(View.GONE);
        binding.statusView.setVisibility(View.VISIBLE);
        binding.ticketIdView.setTextColor(binding.getRoot().getContext().getResources().getColor(R.color.tv_666666));
        binding.statusView.setTextColor(binding.getRoot().getContext().getResources().getColor(R.color.tv_999999));
        // 去掉删除线
        binding.ticketIdView.getPaint().setFlags(0);
        // Status 2 shows a refund-in-progress label in its own colour. Statuses 3 and 4 append
        // status_time on a second line; for example, status 4 shows the redeemed label, a line
        // break and the time. Statuses 4, 5 and 6 strike through the code number.
        if (item.status == 2) {
            binding.statusView.setTextColor(binding.getRoot().getContext().getResources().getColor(R.color.text_color16));
            // 退款中
            binding.statusView.setText("退款中");
        } else if (item.status == 3) {
            binding.statusView.setText("已退款\n" + item.status_time);
        } else if (item.status == 4) {
            binding.statusView.setText("已核销\n" + item.status_time);
            binding.ticketIdView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        } else if (item.status == 5) {
            binding.statusView.setText("已过期");
            binding.ticketIdView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        } else if (item.status == 6) {
            binding.statusView.setText("已禁用");
            binding.ticketIdView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        } else {
            // Any other status, such as 0 or 1, hides the label and shows the QR view instead.
            binding.statusView.setVisibility(View.GONE);
            binding.smallQrView.setVisibility(View.VISIBLE);
        }
    }


    @Override
    protected boolean areItemsTheSame2(LotteryTicketListModel.ListBean.CodesBean oldItem, LotteryTicketListModel.ListBean.CodesBean newItem) {
        return oldItem.id == newItem.id;
    }

    @Override
    protected boolean areContentsTheSame2(LotteryTicketListModel.ListBean.CodesBean oldItem, LotteryTicketListModel.ListBean.CodesBean newItem) {
        // Only status is compared, so if code or status_time change while id and status stay the
        // same, the row counts as unchanged.
        return oldItem.status == newItem.status;
    }

    /**
     * Receives the bound code from a tap on the row or on its QR view, never a null item.
     */
    public static interface OnCodeClickListener {
        void onCodeClicked(LotteryTicketListModel.ListBean.CodesBean codesBean);
    }
}
