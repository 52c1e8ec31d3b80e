/*
 * Pays an exhibition order in stages. setUpViews shows the order sn and an unpaid status, builds
 * the pay way list through the parent's showPayWays and asks OrderPaysPresenter for the order
 * detail; the answer (showOrderDetail) fills the amount and the hint and keeps the application id.
 * pay() asks the server for parameters for the chosen channel and hands them to that PayChannel.
 * Every channel outcome except cancel leads to a status query through WxStatusPresenter, whose
 * answer comes back through the WxStatusView methods. The pay button stays disabled from the tap
 * until a refusal, a cancel or an unpaid answer gives it back, while a paid answer opens the
 * application and closes the screen.
 */
package com.melvitra.kcwc.see.sale.release;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.me.sale.MyExhibitionInfoActivity;
import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.OrderPayModel;
import com.melvitra.kcwc.mvp.model.OrderPayParam;
import com.melvitra.kcwc.mvp.model.PayParamModel;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.mvp.presenter.OrderPaysPresenter;
import com.melvitra.kcwc.mvp.presenter.WxStatusPresenter;
import com.melvitra.kcwc.mvp.view.OrderPaysView;
import com.melvitra.kcwc.mvp.view.WxStatusView;
import com.melvitra.kcwc.pay.a.AlipayChannel;
import com.melvitra.kcwc.pay.a.PayChannel;
import com.melvitra.kcwc.pay.a.WeChatPayChannel;
import com.melvitra.kcwc.ticket.OrderListActivity;
import com.melvitra.kcwc.util.HttpClientUtil;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.util.UserUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Pays the order of an application to show an owner-sale car at an exhibition ("id": the order
 * sn; "id2" 1: pay). The pay parameters come from the exhibition's pay requests and go through the
 * app's pay channels; whatever a channel answers, only the server's order status
 * (car/consumersale/getOrderStatus) marks the order paid, otherwise it stays unpaid. The order,
 * the pay way list and the pay button are a ticket order's (OrderListActivity).
 */
public class OrderPayActivity extends OrderListActivity implements OrderPaysView, WxStatusView {

    /**
     * Application id taken from the order detail. It stays 0 if the detail never arrives or has no
     * slaList, and it is sent as "id" to the application screen after payment.
     */
    private int applyId;
    private TextView statusText;
    private OrderPaysPresenter orderPresenter;
    private WxStatusPresenter statusPresenter;
    /**
     * Holds the pay-parameter request subscriptions so that onDestroy can drop them before their
     * callbacks reach a destroyed screen.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    protected int layout() {
        return R.layout.activity_exhibition_order_pay;
    }

    @Override
    protected void setUpViews() {
        ((TextView) findViewById(R.id.exhibition_order_sn)).setText("订单编号：" + (orderId == null ? "" : orderId));
        statusText = (TextView) findViewById(R.id.exhibition_order_status);
        statusText.setText("未支付");
        showPayWays(R.id.exhibition_order_pay_ways, R.id.exhibition_order_pay);

        // Both presenters are attached before the detail request, so any answer has a view to call
        // back.
        statusPresenter = new WxStatusPresenter();
        statusPresenter.attachView(this);
        orderPresenter = new OrderPaysPresenter();
        orderPresenter.attachView(this);
        orderPresenter.getOrderDetail(UserUtil.getToken(mContext), orderId);
    }

    @Override
    public void showOrderDetail(OrderPayModel item) {
        if (item.slaList != null) {
            applyId = item.slaList.applyId;
        }
        ((TextView) findViewById(R.id.exhibition_order_amount)).setText(
                TextUtils.isEmpty(item.price) ? "" : "应付：￥" + item.price);
        TextView hint = (TextView) findViewById(R.id.exhibition_order_hint);
        // The hint text is replaced only when a positive number of working days is given;
        // otherwise the layout's own text stays.
        if (item.config != null && item.config.examineTime > 0) {
            hint.setText("支付后我们将在" + item.config.examineTime + "个工作日内反馈审核结果");
        }
    }

    @Override
    protected void pay() {
        // Returns quietly, with the button still enabled, when no pay way is chosen or there is no
        // order sn.
        final PayChannel channel = PayWayItem.selected(payWays);
        if (channel == null || TextUtils.isEmpty(orderId)) {
            return;
        }
        // The button stays disabled for the whole round trip so that repeated taps cannot start a
        // second request. Every path below turns it back on, except a paid status, which closes
        // the screen.
        payBtn.setEnabled(false);
        showLoadingDialog();
        String token = UserUtil.getToken(mContext);
        if (channel instanceof WeChatPayChannel) {
            // WeChat needs a status code of 0 and a data body. Its fields, together with the order
            // sn, are copied into an OrderPayParam before the channel is started.
            HttpClientUtil.subscribe(ServiceFactory.getPayParamService().getPayParam(token, orderId, WeChatPayChannel.PAY_TYPE_APP),
                    new PayRequestObserver<PayParamModel>() {
                        @Override
                        public void onNext(PayParamModel value) {
                            dismissLoadingDialog();
                            if (value.statusCode != 0 || value.data == null) {
                                payRequestFailed(value.statusMessage);
                                return;
                            }
                            OrderPayParam param = new OrderPayParam();
                            param.orderSN = orderId;
                            param.nonceStr = value.data.nonceStr;
                            param.partnerId = value.data.partnerId;
                            param.paySign = value.data.paySign;
                            param.prepayId = value.data.prepayId;
                            param.timeStamp = value.data.timeStamp;
                            ((WeChatPayChannel) channel).serializeParam(param);
                            channel.pay(OrderPayActivity.this, payCallback);
                        }
                    });
        } else if (channel instanceof AlipayChannel) {
            // Alipay needs a status code of 0 and a non-empty order info string, which is handed
            // to the channel unchanged.
            HttpClientUtil.subscribe(ServiceFactory.getAlipayService().alipay(token, orderId),
                    new PayRequestObserver<ResponseMessage<String>>() {
                        @Override
                        public void onNext(ResponseMessage<String> value) {
                            dismissLoadingDialog();
                            if (value.statusCode != 0 || TextUtils.isEmpty(value.data)) {
                                payRequestFailed(value.statusMessage);
                                return;
                            }
                            ((AlipayChannel) channel).setOrderInfo(value.data);
                            channel.pay(OrderPayActivity.this, payCallback);
                        }
                    });
        } else {
            // A channel that is neither WeChat nor Alipay has no request here, so the dialog is
            // closed and the button is given back.
            dismissLoadingDialog();
            payBtn.setEnabled(true);
        }
    }

    /**
     * Shared handling for the two pay-parameter requests. Each subscription joins disposables, and
     * a transport error closes the dialog and is reported in the same way as a refused request;
     * subclasses supply only onNext.
     */
    private abstract class PayRequestObserver<T> implements Observer<T> {
        @Override
        public void onSubscribe(Disposable d) {
            disposables.add(d);
        }

        @Override
        public void onError(Throwable e) {
            dismissLoadingDialog();
            payRequestFailed(e.getMessage());
        }

        @Override
        public void onComplete() {
        }
    }

    /**
     * Shows the fixed prefix followed by the server's message, or the prefix alone when the
     * message is null.
     */
    private void payRequestFailed(String message) {
        payBtn.setEnabled(true);
        ToastUtil.show(mContext, "支付请求失败 " + (message == null ? "" : message));
    }

    /** Whatever the channel says, the server's order status decides. */
    private void queryPayStatus() {
        statusPresenter.getWxStatus(UserUtil.getToken(mContext), orderId);
    }

    /**
     * Success, failure and other results all end in a status query, so a channel's report alone
     * never marks the order paid. Only cancel skips the query and gives the button back at once.
     */
    private final PayChannel.PayCallback payCallback = new PayChannel.PayCallback() {
        @Override
        public void onSuccess(PayChannel payChannel, Object message) {
            queryPayStatus();
        }

        @Override
        public void onFailure(PayChannel payChannel, Object message) {
            queryPayStatus();
        }

        @Override
        public void onCancel(PayChannel payChannel, Object message) {
            payBtn.setEnabled(true);
            ToastUtil.show(mContext, "已取消支付");
        }

        @Override
        public void onOtherResult(PayChannel payChannel, Object message) {
            queryPayStatus();
        }
    };

    @Override
    public void wxStatusSuccess(String data) {
        // A paid answer hands over to the application screen and finishes this one, so going back
        // does not return to a paid order.
        statusText.setText("已支付");
        ToastUtil.show(mContext, "支付成功");
        Intent intent = new Intent(mContext, MyExhibitionInfoActivity.class);
        intent.putExtra("id", applyId);
        startActivity(intent);
        finish();
    }

    @Override
    public void wxStatusFail(String data) {
        payBtn.setEnabled(true);
        statusText.setText("未支付");
        // An unpaid answer shows the server's text, or a default message when that text is empty.
        ToastUtil.show(mContext, TextUtils.isEmpty(data) ? "订单未支付" : data);
    }

    @Override
    public void setLoadingIndicator(boolean active) {
        showLoadingIndicator(active);
    }

    @Override
    public void showLoadingTasksError() {
        showLoadingIndicator(false);
        // Presenter errors hide the loading indicator and, when the button exists, allow paying
        // again.
        if (payBtn != null) {
            payBtn.setEnabled(true);
        }
    }

    @Override
    protected void onDestroy() {
        // Subscriptions are cleared and the presenters detached before the parent's teardown, so
        // late answers cannot update a destroyed screen.
        disposables.clear();
        if (orderPresenter != null) {
            orderPresenter.detachView();
        }
        if (statusPresenter != null) {
            statusPresenter.detachView();
        }
        super.onDestroy();
    }
}
