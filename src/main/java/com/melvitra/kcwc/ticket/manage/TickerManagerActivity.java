/*
 * Lists the tickets returned by the red-packet service's ticket list call. For a tapped ticket it
 * asks for a mobile number and opens TicketFellowActivity with the ticket id, that number and
 * user_type 1. setUpViews builds the adapter over the shared tickets list and then calls load. On
 * a zero status code load swaps the list contents and toggles the empty text. The subscription is
 * held in a CompositeDisposable that onDestroy clears, so a response arriving after the screen is
 * gone is not delivered.
 */
package com.melvitra.kcwc.ticket.manage;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.adapter.CommonListAdapter;
import com.melvitra.kcwc.base.BaseActivity;
import com.melvitra.kcwc.base.net.RxSchedulers;
import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.RedTicketModel;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.ticket.manage.track.TicketFellowActivity;
import com.melvitra.kcwc.util.ImageUrlUtil;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.view.FunctionView;

import java.util.ArrayList;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 * 票券管理: the event tickets the store hands out, with how many went out. Tapping one asks for a
 * visitor's mobile and opens the tracking of that ticket for that visitor (TicketFellowActivity).
 */
public class TickerManagerActivity extends BaseActivity {

    private ListView listView;
    private TextView emptyText;
    /**
     * Backing list of the adapter, refilled in place by load.
     */
    private final ArrayList<RedTicketModel.RedTicketModelItem> tickets = new ArrayList<>();
    private CommonListAdapter<RedTicketModel.RedTicketModelItem> adapter;
    /**
     * Holds the load subscription so onDestroy can dispose it.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * A non-Activity context needs FLAG_ACTIVITY_NEW_TASK to start an activity.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, TickerManagerActivity.class);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ticket_manager);
    }

    @Override
    protected void titleBarCallback(ImageButton backBtn, FunctionView functionBtn, TextView titleTv) {
        backEvent(backBtn);
        if (titleTv != null) {
            titleTv.setText("票券管理");
        }
    }

    @Override
    protected void setUpViews() {
        listView = (ListView) findViewById(R.id.ticket_manager_list);
        emptyText = (TextView) findViewById(R.id.ticket_manager_empty);
        // Each row shows the event cover sized 540x304, the event name, the ticket name, and
        // ht_user_nums over nums, e.g. 12 and 50 give "已发放 12 / 50"; a missing eventInfo or
        // ticketInfo gives empty text.
        adapter = new CommonListAdapter<RedTicketModel.RedTicketModelItem>(this, tickets, R.layout.item_ticket_manager) {
            @Override
            public void convert(ViewHolder2 holder, RedTicketModel.RedTicketModelItem item) {
                holder.loadImage(R.id.ticket_manager_cover,
                        ImageUrlUtil.getSizedUrl(item.eventInfo == null ? "" : item.eventInfo.cover, 540, 304));
                holder.setText3(R.id.ticket_manager_event, item.eventInfo == null ? "" : item.eventInfo.name);
                holder.setText3(R.id.ticket_manager_name, item.ticketInfo == null ? "" : item.ticketInfo.ticket_name);
                holder.setText3(R.id.ticket_manager_nums, "已发放 " + item.ht_user_nums + " / " + item.nums);
            }
        };
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only positions inside the current list are acted on.
                if (position >= 0 && position < tickets.size()) {
                    askMobile(tickets.get(position));
                }
            }
        });
        // Loading starts only after the adapter and the empty text exist, because the success
        // handler uses both.
        load();
    }

    private void load() {
        ServiceFactory.getRedpacketService().getRedpackSelectTicketList(UserUtil.getToken(this), 99999)
                .compose(RxSchedulers.<ResponseMessage<RedTicketModel>>applySchedulers())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // Registering the subscription here lets onDestroy cancel a request that
                        // is still running.
                        disposables.add(disposable);
                    }
                })
                .subscribe(new Consumer<ResponseMessage<RedTicketModel>>() {
                    @Override
                    public void accept(ResponseMessage<RedTicketModel> response) throws Exception {
                        // A non-zero status keeps the previous list and the empty-text state and
                        // shows the server's message.
                        if (response.statusCode != 0) {
                            ToastUtil.show(mContext, response.statusMessage);
                            return;
                        }
                        tickets.clear();
                        if (response.data != null && response.data.list != null) {
                            tickets.addAll(response.data.list);
                        }
                        adapter.notifyDataSetChanged();
                        // The empty text appears only after a successful load with no items.
                        emptyText.setVisibility(tickets.isEmpty() ? View.VISIBLE : View.GONE);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A failed request only shows a toast; the list stays unchanged.
                        ToastUtil.show(mContext, "网络错误");
                    }
                });
    }

    /**
     * The number is typed into a phone-type field in an AlertDialog. Both buttons close the
     * dialog, so an empty number shows a toast and the dialog is gone without opening anything.
     */
    private void askMobile(final RedTicketModel.RedTicketModelItem ticket) {
        final EditText input = new EditText(this);
        input.setInputType(InputType.TYPE_CLASS_PHONE);
        input.setHint("观众手机号");
        new AlertDialog.Builder(this).setTitle("门票跟踪").setView(input)
                .setNegativeButton("取消", null)
                .setPositiveButton("查看", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String mobile = input.getText().toString().trim();
                        if (TextUtils.isEmpty(mobile)) {
                            ToastUtil.show(mContext, "请输入手机号");
                            return;
                        }
                        Intent intent = new Intent(mContext, TicketFellowActivity.class);
                        intent.putExtra("ticketid", ticket.id);
                        intent.putExtra("mobile", mobile);
                        // user_type is passed as the integer 1 together with the ticket id and the
                        // trimmed number.
                        intent.putExtra("user_type", 1);
                        startActivity(intent);
                    }
                }).show();
    }

    @Override
    protected void onDestroy() {
        // Disposes the pending load so its handlers never touch the destroyed views.
        disposables.clear();
        super.onDestroy();
    }
}
