/*
 * Tops up my balance by WeChat Pay in three round trips. A tap checks the amount and asks the
 * wallet presenter for a top-up order. showData then receives its OrderPayParam, keeps orderSN and
 * starts WeChat Pay with payAnswer as the callback. On a WeChat success, payAnswer asks
 * orderPayPresenter for the top-up result of orderSn. The screen finishes only when that result's
 * is_pay is 1. payBtn stays disabled while the order request is out and is enabled again on a
 * rejected reply or a network error.
 */
package com.melvitra.kcwc.me.mybalance;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.WrapViewActivity;
import com.melvitra.kcwc.mvp.model.OrderPayParam;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.mvp.presenter.MyWalletPresenter;
import com.melvitra.kcwc.mvp.presenter.OrderPayPresenter;
import com.melvitra.kcwc.mvp.view.MyWalletView;
import com.melvitra.kcwc.pay.a.PayChannel;
import com.melvitra.kcwc.pay.a.WeChatPayChannel;
import com.melvitra.kcwc.ticket.OrderListActivity.PayWayItem;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.view.FunctionView;

import java.util.HashMap;
import java.util.Map;

/**
 * Top up my balance by WeChat Pay: the server makes the top-up order, WeChat pays it, and the
 * balance grows only when the server's pay result for the order says paid.
 */
public class WXPrePaidActivity extends WrapViewActivity<MyWalletPresenter> implements MyWalletView {

    /**
     * Separate from the wallet presenter; it only reports the top-up result, and it reports it to
     * payAnswer.
     */
    private final OrderPayPresenter orderPayPresenter = new OrderPayPresenter();
    private final WeChatPayChannel channel = new WeChatPayChannel();
    private EditText amountEdit;
    private Button payBtn;
    /**
     * Set from the pay parameters before payment starts; the result query after a WeChat success
     * reads it.
     */
    private String orderSn;
    private PayWayItem.ResultView payAnswer;

    public WXPrePaidActivity() {
        super(new MyWalletPresenter());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wx_prepaid);
    }

    @Override
    protected void titleBarCallback(ImageButton back, FunctionView function, TextView title) {
        backEvent(back);
        if (title != null) {
            title.setText("充值");
        }
    }

    @Override
    protected void setUpViews() {
        amountEdit = (EditText) findViewById(R.id.prepaid_amount);
        payBtn = (Button) findViewById(R.id.prepaid_submit);
        // Built after payBtn is found because it is given the button; it serves both as the WeChat
        // callback and as orderPayPresenter's view.
        payAnswer = new PayWayItem.ResultView(this, payBtn, "充值") {
            @Override
            public void onSuccess(PayChannel payChannel, Object message) {
                orderPayPresenter.findPrePaidResultByOrderId(orderSn, UserUtil.getToken(mContext));
            }

            @Override
            public void showData(Object o) {
                // Data counts only when the reply is a ResponseMessage with statusCode 0; anything
                // else becomes null and therefore not paid.
                Object data = o instanceof ResponseMessage && ((ResponseMessage) o).statusCode == 0 ? ((ResponseMessage) o).data : null;
                // Paid means data is a Map whose is_pay value, taken as text, parses to 1. For
                // example, 1 or 1.0 passes, while 0 or a non-map data does not.
                if (paid(data instanceof Map && ToastUtil.toDouble(String.valueOf(((Map) data).get("is_pay")), 0) == 1, "充值成功")) {
                    finish();
                }
            }
        };
        orderPayPresenter.attachView(payAnswer);
        payBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String amount = amountEdit.getText().toString().trim();
                // An empty amount or one that is not positive, such as "0" or "-5", stops here
                // with a prompt before any request.
                if (ToastUtil.toDouble(amount, 0) <= 0) {
                    ToastUtil.show(mContext, "请输入充值金额");
                    return;
                }
                Map<String, String> params = new HashMap<>();
                params.put("user_id", UserUtil.getUid(mContext));
                params.put("money", amount);
                params.put("trade_type", WeChatPayChannel.PAY_TYPE_APP);
                params.put("token", UserUtil.getToken(mContext));
                // Disabled until showData or showLoadingTasksError answers, so repeated taps in
                // the meantime send no further order requests.
                payBtn.setEnabled(false);
                presenter.wxPrePaidToCard(params);
            }
        });
    }

    /** The top-up order's WeChat pay parameters. */
    @Override
    public void showData(Object obj) {
        if (!(obj instanceof ResponseMessage)) {
            return;
        }
        ResponseMessage<?> response = (ResponseMessage<?>) obj;
        // A nonzero status or data of another type re-enables the button and shows the server's
        // message.
        if (response.statusCode != 0 || !(response.data instanceof OrderPayParam)) {
            payBtn.setEnabled(true);
            ToastUtil.show(mContext, response.statusMessage);
            return;
        }
        OrderPayParam param = (OrderPayParam) response.data;
        orderSn = param.orderSN;
        channel.serializeParam(param);
        // serializeParam must run before getOrderInfo, which reads back what it stored; payAnswer
        // then receives the WeChat result.
        channel.payOrder(this, channel.getOrderInfo(), payAnswer);
    }

    @Override
    public void showLoadingTasksError() {
        // Re-enabled before the base handling so the user can try the order again.
        payBtn.setEnabled(true);
        super.showLoadingTasksError();
    }

    @Override
    protected void onDestroy() {
        orderPayPresenter.detachView();
        channel.release();
        super.onDestroy();
    }
}
