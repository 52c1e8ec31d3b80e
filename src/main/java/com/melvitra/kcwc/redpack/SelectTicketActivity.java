/*
 * Asks RedTicketSelectPresenter for the store's tickets once the views are set up. The presenter's
 * showTickeList callback installs the adapter and the click listener on the ListView, drawing each
 * ticket's cover, title and count left to hand out. A tap turns the ticket into an
 * IntentDataModel, dispatches it on RxBus under its tag and closes the screen. The presenter is
 * attached in setUpViews and detached in onDestroy before super runs.
 */
package com.melvitra.kcwc.redpack;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.adapter.CommonListAdapter;
import com.melvitra.kcwc.base.BaseActivity;
import com.melvitra.kcwc.mvp.model.IntentDataModel;
import com.melvitra.kcwc.mvp.model.RedTicketModel;
import com.melvitra.kcwc.mvp.presenter.RedTicketSelectPresenter;
import com.melvitra.kcwc.mvp.view.RedTicketSelectView;
import com.melvitra.kcwc.util.ImageUrlUtil;
import com.melvitra.kcwc.util.RxBus;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.view.FunctionView;

import java.util.ArrayList;

/**
 * Lists the event tickets the store can hand out. Tapping one posts it over RxBus to the ticket
 * redpack create/edit screens (tag "RedpackTicketCreateActivity") and closes the screen: type is
 * the free ticket id (prize_prize_id), id the hand-out id (prize_ht_id).
 */
public class SelectTicketActivity extends BaseActivity implements RedTicketSelectView {

    private ListView ticketListView;

    private RedTicketSelectPresenter ticketPresenter;

    /**
     * Starts empty and is replaced as a whole by each showTickeList. The click handler looks
     * tickets up here by position.
     */
    private ArrayList<RedTicketModel.RedTicketModelItem> tickets = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_repackselectcoupon);
    }

    @Override
    protected void setUpViews() {
        ticketListView = (ListView) findViewById(R.id.selectcoupon_lv);
        ticketPresenter = new RedTicketSelectPresenter();
        ticketPresenter.attachView(this);
        ticketPresenter.getRedpackSelectTicketList(UserUtil.getToken(getContext()), 99999);
    }

    @Override
    protected void titleBarCallback(ImageButton backBtn, FunctionView functionBtn, TextView titleTv) {
        backEvent(backBtn);
        titleTv.setText("选择门票");
    }

    @Override
    public void showTickeList(ArrayList<RedTicketModel.RedTicketModelItem> list) {
        // Assigned before the adapter is built, so the adapter and the click lookup work on the
        // same list object.
        tickets = list;
        ticketListView.setAdapter(new CommonListAdapter<RedTicketModel.RedTicketModelItem>(getContext(), tickets,
                R.layout.listitem_redpack_selectcoupon) {
            @Override
            public void convert(ViewHolder2 holder, RedTicketModel.RedTicketModelItem item) {
                // A ticket without eventInfo gets an empty cover url. Otherwise the cover is
                // requested sized 540x304.
                holder.loadImage(R.id.repack_selectcoupon_coveriv,
                        ImageUrlUtil.getSizedUrl(item.eventInfo == null ? "" : item.eventInfo.cover, 540, 304));
                // The same title goes into the dispatched model, so the list and the receiving
                // screen show the same text.
                holder.setText3(R.id.repack_selectcoupon_titletv, titleOf(item));
                holder.setText3(R.id.repack_selectcoupon_fenfaNumv, "可发数: " + item.nums);
            }
        });
        ticketListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The list view has no header rows, so the tapped position indexes tickets
                // directly.
                RedTicketModel.RedTicketModelItem item = tickets.get(position);
                IntentDataModel dataModel = new IntentDataModel();
                // Both ids become text through concatenation: type takes tf_id and id the item's
                // id, e.g. 7 becomes "7".
                dataModel.type = "" + item.tf_id;
                dataModel.id = "" + item.id;
                dataModel.title = titleOf(item);
                RxBus.getInstance().dispatchEvent("RedpackTicketCreateActivity", dataModel);
                // Nothing is returned through setResult. Only receivers listening on the tag at
                // dispatch time get the ticket.
                finish();
            }
        });
    }

    private static String titleOf(RedTicketModel.RedTicketModelItem item) {
        String event = item.eventInfo == null || item.eventInfo.name == null ? "" : item.eventInfo.name;
        String ticket = item.ticketInfo == null || item.ticketInfo.ticket_name == null ? "" : item.ticketInfo.ticket_name;
        // Event "Auto Show" with ticket "VIP" gives "Auto Show VIP". With no event name only "VIP"
        // is shown; with no ticket name the event name is followed by one trailing space.
        return event.length() == 0 ? ticket : event + " " + ticket;
    }

    @Override
    public void setLoadingIndicator(boolean active) {
    }

    @Override
    public void showLoadingTasksError() {
    }

    @Override
    public Context getContext() {
        // The activity itself serves as the context for the token lookup and the adapter.
        return this;
    }

    @Override
    protected void onDestroy() {
        // Guarded because the presenter exists only if setUpViews ran.
        if (ticketPresenter != null) {
            ticketPresenter.detachView();
        }
        super.onDestroy();
    }
}
