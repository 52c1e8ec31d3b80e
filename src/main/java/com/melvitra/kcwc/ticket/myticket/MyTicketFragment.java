/*
 * Tab titled "我的" that lists the user's tickets in one RecyclerView. updateData shows a loading
 * dialog and asks MyTicketModel for the list, and every outcome ends in showTickets, which
 * dismisses the dialog and rebuilds the adapter. That gives an empty-state footer when nothing
 * came back, and otherwise a tip header, one body row per ticket item and a bottom footer.
 * initView must run before updateData, because the model stays null until initView creates it.
 */
package com.melvitra.kcwc.ticket.myticket;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseFragment;
import com.melvitra.kcwc.common.HeaderAndFooterAdapter;
import com.melvitra.kcwc.common.ResultListener;
import com.melvitra.kcwc.mvp.model.MyTicketListModel;
import com.melvitra.kcwc.ticket.model.MySingleTicket;
import com.melvitra.kcwc.util.ListUtils;
import com.melvitra.kcwc.util.ToastUtil;

import java.util.ArrayList;

public class MyTicketFragment extends BaseFragment {

    RecyclerView recyclerView;
    /**
     * Created with the fragment. The item holders are registered on it in initView, before it is
     * attached to the list.
     */
    HeaderAndFooterAdapter adapter = new HeaderAndFooterAdapter();
    MyTicketModel model;

    @Override
    public CharSequence getFragmentTitle() {
        return "我的";
    }

    @Override
    protected void updateData() {
        showLoadingDialog();
        // onText and onFailure both toast the message and pass null, so either one ends in the
        // empty state.
        model.loadMyTickets(new ResultListener<MyTicketListModel>() {
            @Override
            public void onText(String text) {
                ToastUtil.show(getActivity(), text);
                showTickets(null);
            }

            @Override
            public void onValue(MyTicketListModel value) {
                showTickets(value);
            }

            @Override
            public void onFailure(String error) {
                ToastUtil.show(getActivity(), error);
                showTickets(null);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.just_one_rv;
    }

    @Override
    protected void initView() {
        recyclerView = (RecyclerView) findView(R.id.rv_just);
        // Opaque light-gray background behind the cards.
        recyclerView.setBackgroundColor(0xfff1f1f1);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        model = new MyTicketModel(this);

        // The status value is set before any load is requested.
        model.status = "0";
        // Registers each holder type with the adapter before setAdapter, so that every kind of
        // item showTickets adds has a holder.
        MyTicketItemNewHolder.register(adapter);
        TipHolder.register(adapter);
        EmptyHolder.register(adapter);
        BottomViewHolder.register(adapter);

        recyclerView.setAdapter(adapter);
    }

    public void showTickets(MyTicketListModel result) {
        dismissLoadingDialog();
        // All three lists are cleared on every call, so repeated loads do not stack tip headers or
        // footers.
        adapter.getBodyItems().clear();
        adapter.footerItems.clear();
        adapter.headerItems.clear();
        // A null result from an error path, or an empty ticket list, shows only the no-ticket
        // footer, with no tip header.
        if (result == null || ListUtils.isListEmpty(result.tickets)) {
            adapter.footerItems.add(EmptyHolder.buildNoTicketOptions());
            adapter.notifyDataSetChanged();
            return;
        }

        adapter.headerItems.add(new TipHolder.TipItem("每张门票仅限使用一次，入场作废，禁止倒卖!"));

        adapter.getBodyItems().addAll(buildTicketItems(result));
        adapter.footerItems.add(BottomViewHolder.buildBuyTicketOptions());
        adapter.notifyDataSetChanged();
    }

    /**
     * Flattens tickets into per-item rows, skipping tickets with no items. For example, A with 2
     * items, B with none and C with 1 give 3 rows: A1, A2, C1.
     */
    private ArrayList<MySingleTicket> buildTicketItems(MyTicketListModel model) {
        ArrayList<MySingleTicket> ticketArrayList = new ArrayList<MySingleTicket>();
        for (MyTicketListModel.MyTicket ticket : model.tickets) {
            if (ListUtils.isListEmpty(ticket.ticketItems)) {
                continue;
            }
            ticketArrayList.addAll(MySingleTicket.trans(ticket));
        }
        return ticketArrayList;
    }
}
