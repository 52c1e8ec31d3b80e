/*
 * Loads one ticket order from the ticket service by order id, kind and the user's token, and fills
 * the detail layout from the answer. onCreate reads both extras and sets the layout before
 * loadDetail, because showDetail looks its views up by id. The observer passes a usable answer to
 * showDetail and shows the server message or a network toast otherwise. The same type field also
 * picks the price line: only the bought kind (-1) shows an amount, and every other kind shows 免费.
 */
package com.melvitra.kcwc.ticket;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseActivity;
import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.MyTicketListModel;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.mvp.model.TicketItem;
import com.melvitra.kcwc.util.HttpClientUtil;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.view.FunctionView;

/**
 * The detail of a bought ticket order (extra "order_id"): the show, the ticket class, the price
 * paid, each ticket of the order with its state, and the organiser. FreeTicketOrderDetailActivity
 * shows the orders of free tickets with the same screen.
 */
public class BuyTicketOrderDetailActivity extends BaseActivity {

    /**
     * Read from the "order_id" extra in onCreate and sent to the server as it is.
     */
    protected String orderId;
    /** -1 for a bought order; the free kinds of FreeTicketOrderDetailActivity otherwise. */
    protected int type = -1;

    public static void start(Context context, String orderId) {
        Intent intent = new Intent(context, BuyTicketOrderDetailActivity.class);
        intent.putExtra("order_id", orderId);
        // A context that is not an Activity has no task to join, so Android requires
        // FLAG_ACTIVITY_NEW_TASK to start the screen from it.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        orderId = getIntent().getStringExtra("order_id");
        // This class's start() puts no "type", so the default -1 makes it a bought order.
        type = getIntent().getIntExtra("type", -1);
        setContentView(R.layout.activity_ticket_order_detail);
        loadDetail();
    }

    @Override
    protected void titleBarCallback(ImageButton back, FunctionView function, TextView title) {
        backEvent(back);
        if (title != null) {
            title.setText("订单详情");
        }
    }

    private void loadDetail() {
        showLoadingIndicator(true);
        HttpClientUtil.subscribe(ServiceFactory.getTicketService()
                        .getTicketOrderDetail(orderId, type, UserUtil.getToken(this)),
                new HttpClientUtil.EmptyObserver<ResponseMessage<MyTicketListModel.MyTicket>>() {
                    @Override
                    public void onNext(ResponseMessage<MyTicketListModel.MyTicket> msg) {
                        showLoadingIndicator(false);
                        // Both parts are needed: a status of 0 with null data is not shown and
                        // falls through to the toast of statusMessage.
                        if (msg.statusCode == 0 && msg.data != null) {
                            showDetail(msg.data);
                        } else {
                            ToastUtil.show(mContext, msg.statusMessage);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        showLoadingIndicator(false);
                        ToastUtil.show(mContext, "网络失败");
                    }
                });
    }

    protected void showDetail(MyTicketListModel.MyTicket ticket) {
        setText(R.id.order_detail_type, ticket.typeName);
        setText(R.id.order_detail_sense, ticket.senseInfo == null ? "" : ticket.senseInfo.name);
        setText(R.id.order_detail_sn, ticket.orderInfo == null ? "" : "订单号：" + ticket.orderInfo.orderSN);
        // A null item list counts as 0, so a ticket named "VIP" shows "VIP x0".
        int count = ticket.ticketItems == null ? 0 : ticket.ticketItems.size();
        if (ticket.ticketInfo != null) {
            setText(R.id.order_detail_ticket, ticket.ticketInfo.name + " x" + count);
            setText(R.id.order_detail_time, ticket.ticketInfo.beginTime + " - " + ticket.ticketInfo.endTime);
            // Only the bought kind shows the paid amount, for example price 80 gives "￥80".
            setText(R.id.order_detail_price, type == -1 ? "￥" + ticket.ticketInfo.price : "免费");
        }
        // The telephone is appended after two spaces only when it is non-empty, so name "A" with
        // tel "123" gives "A  123". A null orgInfo leaves the line empty.
        setText(R.id.order_detail_org, ticket.orgInfo == null ? "" : ticket.orgInfo.name
                + (TextUtils.isEmpty(ticket.orgInfo.tel) ? "" : "  " + ticket.orgInfo.tel));
        LinearLayout items = (LinearLayout) findViewById(R.id.order_detail_items);
        // Clearing first keeps a second call from adding the rows twice.
        items.removeAllViews();
        if (ticket.ticketItems != null) {
            for (TicketItem item : ticket.ticketItems) {
                TextView row = new TextView(this);
                row.setPadding(0, 8, 0, 8);
                // Status 1 reads as used, followed by the checkout time when there is one. Any
                // other status reads 未使用.
                row.setText(item.ticketSN + "  " + (item.status == 1
                        ? "已使用" + (TextUtils.isEmpty(item.checkoutTime) ? "" : " " + item.checkoutTime)
                        : "未使用"));
                items.addView(row);
            }
        }
    }

    /**
     * A null text is shown as empty. The cast assumes that the id names a TextView in the current
     * layout.
     */
    private void setText(int id, String text) {
        ((TextView) findViewById(id)).setText(text == null ? "" : text);
    }
}
