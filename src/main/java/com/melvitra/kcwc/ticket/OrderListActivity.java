package com.melvitra.kcwc.ticket;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.adapter.CommonListAdapter;
import com.melvitra.kcwc.base.BaseActivity;
import com.melvitra.kcwc.mvp.model.CouponPayModel;
import com.melvitra.kcwc.mvp.view.OrderPayView;
import com.melvitra.kcwc.pay.PayChannelManager;
import com.melvitra.kcwc.pay.a.PayChannel;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.view.FunctionView;

import java.util.ArrayList;
import java.util.List;

/**
 * Pays a ticket order: the order and the pay ways (the app's pay channels). The channel's answer
 * goes to TicketPayStatusActivity, which asks the server whether the order is paid; its
 * "continue" brings the user back here. The result intent says whether the order was paid.
 */
public class OrderListActivity extends BaseActivity {

    private static final String EXTRA_PAID = "paid";
    private static final int REQUEST_STATUS = 11;

    /** One pay way row: the channel and whether it is the chosen one. */
    public static class PayWayItem {
        public PayChannel payChannel;
        public boolean selected;

        /** A row for each of the manager's channels, the first one chosen. */
        public static List<PayWayItem> of(PayChannelManager manager) {
            List<PayWayItem> rows = new ArrayList<>();
            for (PayChannel channel : manager.getChannels()) {
                PayWayItem item = new PayWayItem();
                item.payChannel = channel;
                rows.add(item);
            }
            if (!rows.isEmpty()) {
                rows.get(0).selected = true;
            }
            return rows;
        }

        /** Shows the rows in list; a tap on a row chooses it. */
        public static void show(Context context, ListView list, final List<PayWayItem> rows) {
            final CommonListAdapter<PayWayItem> adapter = new CommonListAdapter<PayWayItem>(context, R.layout.order_pay_byway_list_item, rows) {
                @Override
                public void convert(ViewHolder2 holder, PayWayItem item) {
                    ((ImageView) holder.findView(R.id.payByWayIcon)).setImageResource(item.payChannel.getIconRes());
                    ((TextView) holder.findView(R.id.titleTv)).setText(item.payChannel.getLabel());
                    holder.findView(R.id.selectImg).setVisibility(item.selected ? View.VISIBLE : View.GONE);
                }
            };
            list.setAdapter(adapter);
            list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    for (int i = 0; i < rows.size(); i++) {
                        rows.get(i).selected = i == position;
                    }
                    adapter.notifyDataSetChanged();
                }
            });
        }

        /**
         * Asks the channel for the order's pay data, then hands the payment to the channel, whose
         * answer goes to callback; after a failed request the user may pay again.
         */
        public static void pay(final BaseActivity screen, final PayChannel channel, final View payBtn, String orderId,
                String type, final PayChannel.PayCallback callback) {
            payBtn.setEnabled(false);
            screen.showLoadingDialog();
            channel.requestOrder(new PayChannel.PayResultListener() {
                @Override
                public void onRequestFailed(String message) {
                    screen.dismissLoadingDialog();
                    payBtn.setEnabled(true);
                    ToastUtil.show(screen, "支付请求失败 " + message);
                }

                @Override
                public void onOrderCreated(String charge, String payChannelId) {
                    screen.dismissLoadingDialog();
                    channel.pay(screen, callback);
                }

                @Override
                public void onPayError(String message) {
                    screen.dismissLoadingDialog();
                    payBtn.setEnabled(true);
                    ToastUtil.show(screen, message);
                }
            }, orderId, type);
        }

        /**
         * A payment's answer whose success the screen handles; otherwise the user may pay again, told
         * that the word (支付, 充值) failed, was cancelled or ended oddly.
         */
        public abstract static class RetryCallback implements PayChannel.PayCallback {
            private final View payBtn;
            private final String word;

            public RetryCallback(View payBtn, String word) {
                this.payBtn = payBtn;
                this.word = word;
            }

            @Override
            public void onFailure(PayChannel payChannel, Object message) {
                payAgain(word + "失败");
            }

            @Override
            public void onCancel(PayChannel payChannel, Object message) {
                payAgain("已取消" + word);
            }

            @Override
            public void onOtherResult(PayChannel payChannel, Object message) {
                payAgain(word + "异常");
            }

            void payAgain(String message) {
                payBtn.setEnabled(true);
                ToastUtil.show(payBtn.getContext(), message);
            }
        }

        /** A payment's answer whose success asks the server for the pay result, which comes back here. */
        public abstract static class ResultView extends RetryCallback implements OrderPayView {
            private final BaseActivity screen;

            public ResultView(BaseActivity screen, View payBtn, String word) {
                super(payBtn, word);
                this.screen = screen;
            }

            @Override
            public void setLoadingIndicator(boolean active) {
                screen.showLoadingIndicator(active);
            }

            @Override
            public void showLoadingTasksError() {
                payAgain("网络失败");
            }

            /** Says done if the server says paid, else 订单未支付; the user may pay again. */
            protected boolean paid(boolean paid, String done) {
                payAgain(paid ? done : "订单未支付");
                return paid;
            }

            @Override
            public Context getContext() {
                return screen;
            }

            @Override
            public void showData(Object o) {
            }

            @Override
            public void showPayCouponResult(CouponPayModel model) {
            }
        }

        public static PayChannel selected(List<PayWayItem> rows) {
            for (PayWayItem item : rows) {
                if (item.selected) {
                    return item.payChannel;
                }
            }
            return null;
        }
    }

    protected String orderId;
    protected PayChannelManager payManager;
    protected List<PayWayItem> payWays;
    protected Button payBtn;

    public static Intent createResultIntent(boolean paid) {
        Intent intent = new Intent();
        intent.putExtra(EXTRA_PAID, paid);
        return intent;
    }

    static boolean isPaid(Intent data) {
        return data != null && data.getBooleanExtra(EXTRA_PAID, false);
    }

    public static void startForResult(Activity activity, String orderId, String title, String amount,
            int requestCode) {
        Intent intent = new Intent(activity, OrderListActivity.class);
        intent.putExtra("id", orderId);
        intent.putExtra("title", title);
        intent.putExtra("amount", amount);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        orderId = getIntent().getStringExtra("id");
        payManager = new PayChannelManager();
        payWays = PayWayItem.of(payManager);
        setContentView(layout());
    }

    protected int layout() {
        return R.layout.activity_ticket_order_pay;
    }

    @Override
    protected void titleBarCallback(ImageButton back, FunctionView function, TextView title) {
        backEvent(back);
        if (title != null) {
            title.setText("订单支付");
        }
    }

    @Override
    protected void setUpViews() {
        ((TextView) findViewById(R.id.ticket_order_id)).setText("订单编号: " + orderId);
        ((TextView) findViewById(R.id.ticket_order_title)).setText(getIntent().getStringExtra("title"));
        ((TextView) findViewById(R.id.ticket_order_amount)).setText("应付: ￥" + getIntent().getStringExtra("amount"));
        showPayWays(R.id.ticket_order_pay_ways, R.id.ticket_order_pay);
    }

    /** Shows the pay ways in the list listId; the button buttonId pays with the chosen one. */
    protected void showPayWays(int listId, int buttonId) {
        PayWayItem.show(this, (ListView) findViewById(listId), payWays);
        payBtn = (Button) findViewById(buttonId);
        payBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pay();
            }
        });
    }

    protected void pay() {
        PayChannel channel = PayWayItem.selected(payWays);
        if (channel != null) {
            PayWayItem.pay(this, channel, payBtn, orderId, "ticket", new PayWayItem.RetryCallback(payBtn, "支付") {
                @Override
                public void onSuccess(PayChannel payChannel, Object message) {
                    // TicketPayStatusActivity asks the server; only its answer counts.
                    TicketPayStatusActivity.start(OrderListActivity.this, orderId, true, REQUEST_STATUS);
                }

                @Override
                public void onFailure(PayChannel payChannel, Object message) {
                    TicketPayStatusActivity.start(OrderListActivity.this, orderId, false, REQUEST_STATUS);
                }

                @Override
                public void onOtherResult(PayChannel payChannel, Object message) {
                    TicketPayStatusActivity.start(OrderListActivity.this, orderId, false, REQUEST_STATUS);
                }
            });
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_STATUS) {
            return;
        }
        payBtn.setEnabled(true);
        if (resultCode == RESULT_OK) {
            // "继续支付": stay and let the user pay again.
            return;
        }
        // The status page was left otherwise: it showed the server's answer; hand it back.
        setResult(RESULT_CANCELED);
    }

    @Override
    protected void onDestroy() {
        payManager.destroy();
        super.onDestroy();
    }
}
