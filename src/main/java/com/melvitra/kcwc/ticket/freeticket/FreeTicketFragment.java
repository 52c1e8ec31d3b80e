/*
 * Shows the user's free tickets as a list with a tip header, a tip footer and a bottom footer.
 * initView creates the FTModel with status "0" and registers the row holders on the adapter.
 * updateData shows a loading dialog and asks the model for the list. Both outcomes end in
 * showTickets, which dismisses the dialog and rebuilds the headers, items and footers. A null or
 * empty result shows only the empty-state footer.
 */
package com.melvitra.kcwc.ticket.freeticket;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.style.ForegroundColorSpan;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseFragment;
import com.melvitra.kcwc.common.HeaderAndFooterAdapter;
import com.melvitra.kcwc.common.ResultListener;
import com.melvitra.kcwc.mvp.model.FreeTicketListModel;
import com.melvitra.kcwc.ticket.myticket.BottomViewHolder;
import com.melvitra.kcwc.ticket.myticket.EmptyHolder;
import com.melvitra.kcwc.ticket.myticket.TipHolder;
import com.melvitra.kcwc.util.ViewUtil;
import com.melvitra.kcwc.util.ListUtils;
import com.melvitra.kcwc.util.ToastUtil;

public class FreeTicketFragment extends BaseFragment {
    RecyclerView recyclerView;
    HeaderAndFooterAdapter adapter = new HeaderAndFooterAdapter();
    FTModel ticketModel;

    @Override
    public CharSequence getFragmentTitle() {
        return "赠票";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.just_one_rv;
    }


    /**
     * This relies on the ticketModel created in initView. An error still calls showTickets(null),
     * so the loading dialog is dismissed and the empty state replaces any old rows.
     */
    @Override
    protected void updateData() {
        showLoadingDialog();
        ticketModel.getfreeTicketList(new ResultListener<FreeTicketListModel>() {
            @Override
            public void onFailure(String msg) {

            }

            @Override
            public void onText(String message) {
                // Whatever message the model sends, the user sees the fixed network message; the
                // model's own text goes only to the log.
                ToastUtil.log("FreeTicketFragment", message);
                ToastUtil.show(mContext, "网络异常，稍候再试！");
                showTickets(null);
            }

            @Override
            public void onValue(FreeTicketListModel figure) {
                showTickets(figure);
            }
        });
    }

    @Override
    protected void initView() {
        ticketModel = new FTModel(FreeTicketFragment.this);
        ticketModel.status = "0";

        recyclerView = (RecyclerView) findView(R.id.rv_just);
        recyclerView.setBackgroundColor(0xFFF1F1F1);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        TipHolder.register(adapter);
        EmptyHolder.register(adapter);
        BottomViewHolder.register(adapter);
        FreeTicketItemHolder.inject(adapter);
        recyclerView.setAdapter(adapter);

    }

    public void showTickets(FreeTicketListModel tickets) {
        dismissLoadingDialog();
        // All three sections are cleared on every call, so a refresh does not stack headers or
        // footers.
        adapter.getItems().clear();
        adapter.footerItems.clear();
        adapter.headerItems.clear();
        if (tickets == null || ListUtils.isListEmpty(tickets.list)) {
            adapter.footerItems.add(EmptyHolder.buildNoGiftOptions());
            adapter.notifyDataSetChanged();
            return;
        }
        // A non-empty result is laid out in this order: the tip header, the ticket rows, a grey
        // reminder tip, and then the bottom footer.
        adapter.headerItems.add(new TipHolder.TipItem("赠送的电子票禁止出售"));
        adapter.getItems().addAll(tickets.list);
        adapter.footerItems.add(new TipHolder.TipItem(ViewUtil.getSpannableString("请尽快领取门票，否则领取权限将失效", new ForegroundColorSpan(0xFFC0C0C0))));
        adapter.footerItems.add(BottomViewHolder.buildFailureOptions());
        adapter.notifyDataSetChanged();
    }

}
