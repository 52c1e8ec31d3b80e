/*
 * Shows the user's lottery tickets. Each row has an expiry date, an issuer name, a nested list of
 * codes and a status strip whose color depends on those codes. A row tap goes to
 * TicketClickListener with the ticket bound at tap time. A tap on a code goes to
 * TicketCodeClickListener with the ticket and that code. Every bind builds a fresh
 * LotteryCouponCodeAdapter for the row's codesView and fills it from the ticket's codes.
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
import com.melvitra.kcwc.databinding.LotteryTicketListItemBinding;
import com.melvitra.kcwc.mvp.model.LotteryTicketListModel;

/**
 * <p> Describle : 抽奖券列表</P>
 */
public class LotteryTicketListAdapter extends PositionDataBoundListAdapter<LotteryTicketListModel.ListBean, LotteryTicketListItemBinding> {

    /**
     * Row tap listener; may be null, and taps are then ignored.
     */
    private final TicketClickListener actionListener;
    /**
     * Code tap listener, passed to each nested code adapter's handler; may be null.
     */
    private final TicketCodeClickListener codeListener;
    private final DataBindingComponent bindingComponent;

    public LotteryTicketListAdapter(DataBindingComponent bindingComponent,
                                    TicketClickListener actionListener,
                                    TicketCodeClickListener codeListener) {
        this.bindingComponent = bindingComponent;
        this.actionListener = actionListener;
        this.codeListener = codeListener;
    }

    @Override
    protected LotteryTicketListItemBinding createBinding(
            ViewGroup parent) {
        final LotteryTicketListItemBinding binding = bindingComponent != null ?
                DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_jinli_lottery_list,
                        parent, false, bindingComponent) :
                DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_jinli_lottery_list,
                        parent, false);
        // Attached once per inflated row and reads the item at click time; a row that has not been
        // bound yet has a null item, so the tap is dropped.
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LotteryTicketListModel.ListBean item = binding.getItem();
                if (actionListener != null && item != null) {
                    actionListener.onTicketClick(item);
                }
            }
        });
        return binding;
    }

    @Override
    protected void onBindItem(LotteryTicketListItemBinding binding,
                            LotteryTicketListModel.ListBean item, int position) {
        bindTicketItem(binding, item, position);
    }

    protected void bindTicketItem(LotteryTicketListItemBinding binding,
                                  LotteryTicketListModel.ListBean item, int position) {
        binding.setItem(item);
        // item.coupon has to be non-null; only its end time is shown.
        binding.timeView.setText("有效期至 " + item.coupon.end_time);
        // With a null issue_org the address text is cleared.
        if (item.issue_org != null)
            binding.addressView.setText(item.issue_org.name);
        else
            binding.addressView.setText(null);
        // A new nested adapter is built on every bind, without a binding component. Its handler
        // holds this bind's ticket, so a recycled row never reports the previous ticket with a
        // code.
        LotteryCouponCodeAdapter codesAdapter = new LotteryCouponCodeAdapter(null,
                new LotteryCouponCodeAdapter.OnCodeClickListener() {
                    @Override
                    public void onCodeClicked(LotteryTicketListModel.ListBean.CodesBean code) {
                        if (codeListener != null && item != null) {
                            // Forwards the parent ticket together with the tapped code.
                            codeListener.onCodeClick(item, code);
                        }
                    }
                });
        binding.codesView.setAdapter(codesAdapter);
        codesAdapter.replaceItems(item.codes);
        // Green background when any code has status 1, gray otherwise
        int finalStatus = 1;
        // finalStatus becomes 0 when a status-1 code is found and stays 1 otherwise. Null or empty
        // codes keep it at 1, so the row is gray.
        if (item.codes != null && !item.codes.isEmpty()) {
            for (LotteryTicketListModel.ListBean.CodesBean code : item.codes) {
                if (code.status == 1) {
                    finalStatus = 0;
                    break;
                }
            }
        }
        // Example: codes with statuses 2, 1, 0 stop at the second code, so finalStatus is 0 and
        // the strip is #1fb497. Statuses 2 and 0 leave finalStatus at 1 and give #c0c0c0.
        if (finalStatus == 0) {
            binding.specRectView.setBGColor(Color.parseColor("#1fb497"));
        } else {
            binding.specRectView.setBGColor(Color.parseColor("#c0c0c0"));
        }
    }


    @Override
    protected boolean areItemsTheSame2(LotteryTicketListModel.ListBean oldItem,
                                      LotteryTicketListModel.ListBean newItem) {
        return hasSameId(oldItem, newItem);
    }

    @Override
    protected boolean areContentsTheSame2(LotteryTicketListModel.ListBean oldItem,
                                         LotteryTicketListModel.ListBean newItem) {
        return hasSameContent(oldItem, newItem);
    }

    protected boolean hasSameId(LotteryTicketListModel.ListBean oldItem,
                                LotteryTicketListModel.ListBean newItem) {
        // The same id means the same ticket; whether its codes or other fields changed is decided
        // by ListBean.equals.
        return oldItem.id == newItem.id;
    }

    protected boolean hasSameContent(LotteryTicketListModel.ListBean oldItem,
                                     LotteryTicketListModel.ListBean newItem) {
        return oldItem.equals(newItem);
    }

    public interface TicketClickListener {
        void onTicketClick(LotteryTicketListModel.ListBean item);
    }

    /**
     * The first argument is the ticket that owns the tapped code, and the second is the code
     * itself.
     */
    public interface TicketCodeClickListener {
        void onCodeClick(LotteryTicketListModel.ListBean coupon,
                         LotteryTicketListModel.ListBean.CodesBean code);
    }
}
