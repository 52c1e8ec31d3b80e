/*
 * Lists the user's tickets of one status, "1" unless the arguments give another. Each load calls
 * MyTicketModel.loadMyTickets and flattens every list entry that has items into MySingleTicket
 * rows. When nothing is left, an empty-state footer is shown instead. The adapter's data and
 * footer lists are rebuilt from scratch on every load.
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

public class MyUsedTicketFragment extends BaseFragment {


    /**
     * Created along with the fragment, so the view types can be registered on it in initView
     * before it is attached.
     */
    HeaderAndFooterAdapter adapter = new HeaderAndFooterAdapter();
    RecyclerView recyclerView;
    MyTicketModel model;

    @Override
    public CharSequence getFragmentTitle() {
        return "我的";
    }

    @Override
    protected void updateData() {
        // Both the failure and the success path reach showTickets, which dismisses this dialog.
        showLoadingDialog();
        model.loadMyTickets(new ResultListener<MyTicketListModel>() {
            @Override
            public void onFailure(String err) {
                ToastUtil.showToast(getActivity(), err);
                // After a failure the list is cleared and the empty state is shown.
                showTickets(null);
            }

            @Override
            public void onValue(MyTicketListModel responseDataBean) {
                showTickets(responseDataBean);
            }

            @Override
            public void onText(String message) {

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
        recyclerView.setBackgroundColor(0xfff1f1f1);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        model = new MyTicketModel(this);
        // Missing arguments or a missing "status" key both give "1", replacing the model's default
        // of "0".
        model.status = getArguments() == null ? "1" : getArguments().getString("status", "1");
        // Both view types are registered before the adapter is attached to the list.
        MyUsedTicketItemHolder.registerViewType(adapter);
        EmptyHolder.register(adapter);
        recyclerView.setAdapter(adapter);
    }

    public void showTickets(MyTicketListModel data) {

        dismissLoadingDialog();
        // Both lists are cleared first, so repeated loads do not add duplicate rows or a second
        // empty footer.
        adapter.getDataList().clear();
        adapter.footerList.clear();
        // A null result or an empty ticket list shows only the empty-state footer.
        if (data == null || ListUtils.isListEmpty(data.tickets)) {
            adapter.footerList.add(EmptyHolder.buildNoUsedOptions());
            adapter.notifyDataSetChanged();
            return;
        }

        ArrayList<MySingleTicket> singles = toSingleTickets(data);
        // Entries can exist and still produce no rows: two entries with empty ticketItems give an
        // empty list, so the footer is added here as well.
        if (singles.isEmpty()) {
            adapter.footerList.add(EmptyHolder.buildNoUsedOptions());
        }

        adapter.getDataList().addAll(singles);
        adapter.notifyDataSetChanged();
    }

    private ArrayList<MySingleTicket> toSingleTickets(MyTicketListModel data) {
        ArrayList<MySingleTicket> result = new ArrayList<>();
        for (MyTicketListModel.MyTicket myTicket : data.tickets) {

            // Entries without items add no rows.
            if (ListUtils.isListEmpty(myTicket.ticketItems)) {
                continue;
            }
            // MySingleTicket.trans turns one list entry into its single-ticket rows.
            result.addAll(MySingleTicket.trans(myTicket));
        }

        return result;
    }

}
