/*
 * No single-item request is made. The screen fetches the whole free-ticket list with fixed
 * arguments and searches it for the item whose id matches the extra. The claim button stays
 * disabled until showItem has filled in a found item. obtain then sends receiveFreeTicket: on
 * success it sets RESULT_OK and finishes, and on a refusal or network error it re-enables the
 * button so the user can try again.
 */
package com.melvitra.kcwc.ticket;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseActivity;
import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.FreeTicketListModel;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.util.HttpClientUtil;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.view.FunctionView;

/**
 * Claim a free ticket handed out to me (extra "id": the item of my free-ticket list). The item is
 * read from the free-ticket list; "领取" moves its ticket into my tickets.
 */
public class ObtainTicketActivity extends BaseActivity {

    private int id;
    private View submit;

    public static void start(Context context, int id) {
        Intent intent = new Intent(context, ObtainTicketActivity.class);
        intent.putExtra("id", id);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing extra gives 0, which is then searched for like any other id.
        id = getIntent().getIntExtra("id", 0);
        setContentView(R.layout.activity_obtain_ticket);
        loadItem();
    }

    @Override
    protected void titleBarCallback(ImageButton back, FunctionView function, TextView title) {
        backEvent(back);
        if (title != null) {
            title.setText("领取门票");
        }
    }

    @Override
    protected void setUpViews() {
        submit = findViewById(R.id.obtain_submit);
        // Disabled here and enabled only by showItem, so the user cannot claim before the item has
        // loaded.
        submit.setEnabled(false);
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                obtain();
            }
        });
    }

    private void loadItem() {
        HttpClientUtil.subscribe(ServiceFactory.getTicketService()
                        .freeTicketList("", "", "0", UserUtil.getToken(this)),
                new HttpClientUtil.EmptyObserver<ResponseMessage<FreeTicketListModel>>() {
                    @Override
                    public void onNext(ResponseMessage<FreeTicketListModel> msg) {
                        FreeTicketListModel.FreeTicketItem found = null;
                        if (msg.statusCode == 0 && msg.data != null && msg.data.list != null) {
                            // The loop does not stop at the first match, so with duplicate ids the
                            // last one wins.
                            for (FreeTicketListModel.FreeTicketItem one : msg.data.list) {
                                if (one.id == id) {
                                    found = one;
                                }
                            }
                        }
                        if (found == null) {
                            // A successful list that lacks the id means the ticket is gone, while
                            // a failed list shows the server's message. In both cases the button
                            // stays disabled.
                            ToastUtil.show(mContext, msg.statusCode == 0 ? "该门票已领取或已失效" : msg.statusMessage);
                            return;
                        }
                        showItem(found);
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.show(mContext, "网络失败");
                    }
                });
    }

    /**
     * Missing parts become empty strings: a null ticket with nums 2 gives " x2", and org "X" with
     * worker "Y" gives "X Y 发放".
     */
    private void showItem(FreeTicketListModel.FreeTicketItem item) {
        ((TextView) findViewById(R.id.obtain_sense)).setText(item.sense == null ? "" : item.sense.name);
        ((TextView) findViewById(R.id.obtain_ticket)).setText((item.ticket == null ? "" : item.ticket.name) + " x" + item.nums);
        ((TextView) findViewById(R.id.obtain_from)).setText((item.orgInfo == null ? "" : item.orgInfo.name)
                + (item.workerInfo == null ? "" : " " + item.workerInfo.nickname + " 发放"));
        ((TextView) findViewById(R.id.obtain_lose_time)).setText(item.loseTime == null ? "" : "领取截止：" + item.loseTime);
        // The item is known now, so claiming becomes possible.
        submit.setEnabled(true);
    }

    private void obtain() {
        // The button is disabled while the request runs so a second tap cannot claim twice. Only
        // the failure paths below enable it again.
        submit.setEnabled(false);
        HttpClientUtil.subscribe(ServiceFactory.getTicketService().receiveFreeTicket(id, UserUtil.getToken(this)),
                new HttpClientUtil.EmptyObserver<ResponseMessage<Object>>() {
                    @Override
                    public void onNext(ResponseMessage<Object> msg) {
                        if (msg.statusCode == 0) {
                            ToastUtil.show(mContext, "领取成功");
                            // RESULT_OK tells a caller that started this screen for a result that
                            // the ticket was claimed.
                            setResult(RESULT_OK);
                            finish();
                        } else {
                            submit.setEnabled(true);
                            ToastUtil.show(mContext, msg.statusMessage);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        submit.setEnabled(true);
                        ToastUtil.show(mContext, "网络失败");
                    }
                });
    }
}
