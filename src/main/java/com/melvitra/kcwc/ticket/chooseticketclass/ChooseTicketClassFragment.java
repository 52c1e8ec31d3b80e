/*
 * Shows a dialog fragment that lists ticket types so the user can pick one. showDialog marks the
 * preselected entry, then hands the list, the index and the callback to a new fragment before
 * showing it. initViews later loads that list into a HeaderAndFooterAdapter that uses
 * CTCViewHolder rows. A row tap marks only the tapped type as selected and redraws the list; after
 * half a second it reports that type's list index through the callback and closes.
 */
package com.melvitra.kcwc.ticket.chooseticketclass;

import android.support.v4.app.FragmentManager;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseBindingDialogFragment;
import com.melvitra.kcwc.common.HeaderAndFooterAdapter;
import com.melvitra.kcwc.common.SuccessCallback;
import com.melvitra.kcwc.databinding.ChooseTicketClassFragmentBinding;
import com.melvitra.kcwc.mvp.model.PreTicketModel;

import java.util.List;

public class ChooseTicketClassFragment extends BaseBindingDialogFragment<ChooseTicketClassFragmentBinding> {
    HeaderAndFooterAdapter adapter = new HeaderAndFooterAdapter();

    SuccessCallback<Integer> callback;
    List<PreTicketModel.TicketTypeBean> ticketTypes;
    int selectedIndex;


    /**
     * The fields are set here, before show, because initViews reads ticketTypes when the view is
     * built. Each item's isSelected comes from its index: with three types and selectedIndex 1,
     * only the second is marked, and an index outside the list marks none.
     */
    public static void showDialog(FragmentManager fragmentManager, List<PreTicketModel.TicketTypeBean> tickTypes, int selectedIndex, SuccessCallback<Integer> callback) {
        ChooseTicketClassFragment ticketClassFragment = new ChooseTicketClassFragment();
        for (int i = 0; i < tickTypes.size(); i++) {
            PreTicketModel.TicketTypeBean item = tickTypes.get(i);
            item.info.isSelected = i == selectedIndex;
        }
        ticketClassFragment.selectedIndex = selectedIndex;
        ticketClassFragment.callback = callback;
        ticketClassFragment.ticketTypes = tickTypes;

        ticketClassFragment.show(fragmentManager, "ChooseTicketClassFragment");
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_choose_ticket_class;
    }

    @Override
    protected void initViews() {
        binding.setFragment(this);

        CTCViewHolder.inject(adapter);
        // Clearing first means a rebuilt view does not hold the list twice.
        adapter.getItems().clear();
        adapter.getItems().addAll(ticketTypes);
        adapter.addItemClickListener(CTCViewHolder.CLICK_ITEM, new HeaderAndFooterAdapter.ItemClickListener() {
            @Override
            public void onClick(Object data) {
                onSelect((PreTicketModel.TicketTypeBean)data);
            }

            public void onSelect(PreTicketModel.TicketTypeBean data) {
                selectTicketType(data);
            }

        });
        binding.recyclerView.setAdapter(adapter);
    }


    public void close() {
        dismiss();
    }

    /**
     * Selection compares object references, so only the tapped object ends up selected.
     */
    private void selectTicketType(PreTicketModel.TicketTypeBean data) {

        for (PreTicketModel.TicketTypeBean ticketTypeBean : ticketTypes) {
            ticketTypeBean.info.isSelected = ticketTypeBean == data;
        }

        adapter.notifyDataSetChanged();
        // The 500 ms delay keeps the refreshed selection visible before the dialog closes. The
        // reported index comes from indexOf on the same list.
        binding.getRoot().postDelayed(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess(ticketTypes.indexOf(data));
                ChooseTicketClassFragment.this.dismiss();
            }
        }, 500);
    }
}
