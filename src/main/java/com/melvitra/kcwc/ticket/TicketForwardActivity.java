/*
 * Sends one ticket from a bought group to another person. onCreate picks the ticket, setUpViews
 * shows it next to the name and mobile fields, and forward checks the input and calls the ticket
 * service. The ticket is fixed at creation: either the one the caller marked or the first one in
 * the group with status 0 and verified 0. A status code of 0 from the server counts as success,
 * sets RESULT_OK and closes the screen; any other code shows the server's message.
 */
package com.melvitra.kcwc.ticket;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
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
 * Forward one of my bought tickets to a friend by name and mobile. Extras: "data" the ticket group
 * (MyTicketListModel.MyTicket, its onClickOne the ticket shown in the QR dialog) and "data2" the
 * position of the group in the list. The first unused ticket of the group is sent when none was
 * tapped.
 */
public class TicketForwardActivity extends BaseActivity {

    private MyTicketListModel.MyTicket ticket;
    private TicketItem item;
    private EditText nameEdit;
    private EditText mobileEdit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without the group there is nothing to show, so the screen finishes before setContentView
        // is ever called.
        ticket = (MyTicketListModel.MyTicket) getIntent().getSerializableExtra("data");
        if (ticket == null) {
            finish();
            return;
        }
        item = ticket.onClickOne;
        // Fallback search: items with (status, verified) of (1,0), (0,1) and (0,0) yield the
        // third; if none match, item stays null and forward refuses to send.
        if (item == null && ticket.ticketItems != null) {
            for (TicketItem one : ticket.ticketItems) {
                if (one.status == 0 && one.verified == 0) {
                    item = one;
                    break;
                }
            }
        }
        setContentView(R.layout.activity_ticket_forward);
    }

    @Override
    protected void titleBarCallback(ImageButton back, FunctionView function, TextView title) {
        backEvent(back);
        if (title != null) {
            title.setText("转赠门票");
        }
    }

    @Override
    protected void setUpViews() {
        ((TextView) findViewById(R.id.forward_sense)).setText(ticket.senseInfo == null ? "" : ticket.senseInfo.name);
        ((TextView) findViewById(R.id.forward_ticket)).setText((ticket.ticketInfo == null ? "" : ticket.ticketInfo.name)
                + (item == null ? "" : "  " + item.ticketSN));
        // Kept as fields because forward reads them on each tap.
        nameEdit = (EditText) findViewById(R.id.forward_name);
        mobileEdit = (EditText) findViewById(R.id.forward_mobile);
        findViewById(R.id.forward_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                forward();
            }
        });
    }

    private void forward() {
        String name = nameEdit.getText().toString().trim();
        String mobile = mobileEdit.getText().toString().trim();
        // Checks run in this order: a ticket to send, a non-empty trimmed name, then a trimmed
        // mobile of exactly 11 characters; the first failure shows its own toast and stops.
        if (item == null) {
            ToastUtil.show(mContext, "没有可转赠的门票");
            return;
        }
        if (TextUtils.isEmpty(name)) {
            ToastUtil.show(mContext, "请输入好友姓名");
            return;
        }
        if (mobile.length() != 11) {
            ToastUtil.show(mContext, "请输入正确的手机号");
            return;
        }
        // The indicator is hidden again in both onNext and onError.
        showLoadingIndicator(true);
        HttpClientUtil.subscribe(ServiceFactory.getTicketService()
                        .forwardTicket(item.id, name, mobile, UserUtil.getToken(this)),
                new HttpClientUtil.EmptyObserver<ResponseMessage<Object>>() {
                    @Override
                    public void onNext(ResponseMessage<Object> msg) {
                        showLoadingIndicator(false);
                        if (msg.statusCode == 0) {
                            ToastUtil.show(mContext, "转赠成功");
                            // RESULT_OK tells a caller that started this screen for a result that
                            // the forward succeeded.
                            setResult(RESULT_OK);
                            finish();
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
}
