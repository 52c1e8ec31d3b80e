/*
 * Shows one coupon order and pays for it when it is unpaid. onCreate turns the "id" extra into
 * orderId and builds the channel list and the presenter. loadOrder then fetches the order, which
 * showOrder writes to the views and keeps in order. A tap on pay sends the checked channel and the
 * order number to PayWayItem.pay with payAnswer. When the channel reports success, payAnswer asks
 * the presenter for the server's pay result and reloads the order once that result says paid.
 * onDestroy cancels the requests, detaches the presenter and destroys the channel manager.
 */
package com.melvitra.kcwc.coupon;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseActivity;
import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.CouponOrderDetailModel;
import com.melvitra.kcwc.mvp.model.CouponPayModel;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.mvp.presenter.OrderPayPresenter;
import com.melvitra.kcwc.pay.PayChannelManager;
import com.melvitra.kcwc.pay.a.PayChannel;
import com.melvitra.kcwc.ticket.OrderListActivity.PayWayItem;
import com.melvitra.kcwc.util.ImageUrlUtil;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.view.FunctionView;

import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * A coupon order: the coupon, the amount and the state. An unpaid order is paid here through one
 * of the app's pay channels; the order counts as paid only when the server's pay result says so,
 * after which the write-off code shows. Reads the order id from the extra "id".
 */
public class CouponOrderDetailActivity extends BaseActivity {

    private final CompositeDisposable disposables = new CompositeDisposable();
    private String orderId;
    private CouponOrderDetailModel order;

    private SimpleDraweeView coverView;
    private TextView titleView;
    private TextView orderSnView;
    private TextView amountView;
    private TextView statusView;
    private TextView codeView;
    private LinearLayout payLayout;
    private RadioGroup payWays;
    private Button payBtn;

    private PayChannelManager payManager;
    /**
     * Set in onCreate. Each radio button's tag is its index in this list.
     */
    private List<PayChannel> channels;
    private OrderPayPresenter orderPayPresenter;
    private PayWayItem.ResultView payAnswer;

    public static void start(Context context, String id) {
        Intent intent = new Intent(context, CouponOrderDetailActivity.class);
        intent.putExtra("id", id);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * The int overloads and startByIdText all end in start(Context, String), so the extra is
     * always text.
     */
    public static void start(Context context, int id) {
        start(context, String.valueOf(id));
    }

    public static void startById(Context context, int id) {
        start(context, String.valueOf(id));
    }

    public static void startByIdText(Context context, String id) {
        start(context, id);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Object id = getIntent().getExtras() == null ? null : getIntent().getExtras().get("id");
        // The extra is read as Object so that an int id and a text id both become text; no id
        // gives an empty orderId.
        orderId = id == null ? "" : String.valueOf(id);
        // setUpViews builds a radio button for each channel and attaches payAnswer to
        // orderPayPresenter, so both are created here.
        payManager = new PayChannelManager();
        channels = payManager.getChannels();
        orderPayPresenter = new OrderPayPresenter();
        setContentView(R.layout.activity_coupon_order_detail);
        loadOrder();
    }

    @Override
    protected void titleBarCallback(ImageButton back, FunctionView function, TextView title) {
        backEvent(back);
        if (title != null) {
            title.setText("订单详情");
        }
    }

    @Override
    protected void setUpViews() {
        coverView = (SimpleDraweeView) findViewById(R.id.coupon_order_cover);
        titleView = (TextView) findViewById(R.id.coupon_order_title);
        orderSnView = (TextView) findViewById(R.id.coupon_order_sn);
        amountView = (TextView) findViewById(R.id.coupon_order_amount);
        statusView = (TextView) findViewById(R.id.coupon_order_status);
        codeView = (TextView) findViewById(R.id.coupon_order_code);
        payLayout = (LinearLayout) findViewById(R.id.coupon_order_pay_layout);
        payWays = (RadioGroup) findViewById(R.id.coupon_order_pay_ways);
        payBtn = (Button) findViewById(R.id.coupon_order_pay);
        // payAnswer is given payBtn and the 支付 label, and is passed to each PayWayItem.pay call as
        // the receiver of the channel's outcome.
        payAnswer = new PayWayItem.ResultView(this, payBtn, "支付") {
            @Override
            public void onSuccess(PayChannel payChannel, Object message) {
                // The channel's word alone is not enough: the server's pay result decides.
                orderPayPresenter.queryCouponPayResult(orderId, UserUtil.getToken(mContext));
            }

            @Override
            public void showPayCouponResult(CouponPayModel model) {
                // Only a result with isPay 1 counts as paid, and a null model does not. The order
                // reloads only when paid returns true, after which the status and code show.
                if (paid(model != null && model.isPay == 1, "支付成功")) {
                    loadOrder();
                }
            }
        };
        // Attaching makes payAnswer the presenter's view until onDestroy detaches it.
        orderPayPresenter.attachView(payAnswer);
        for (int i = 0; i < channels.size(); i++) {
            RadioButton rb = new RadioButton(this);
            // generateViewId gives each button its own id, which check and getCheckedRadioButtonId
            // rely on; the tag i maps the button back to channels.
            rb.setId(View.generateViewId());
            rb.setText(channels.get(i).getLabel());
            rb.setTag(i);
            payWays.addView(rb);
            // The first channel starts checked. With no channels nothing is checked, and pay does
            // nothing.
            if (i == 0) {
                payWays.check(rb.getId());
            }
        }
        payBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pay();
            }
        });
    }

    private void loadOrder() {
        showLoadingDialog();
        disposables.add(ServiceFactory.getApiService()
                .getCouponOrderDetail(orderId, UserUtil.getToken(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseMessage<CouponOrderDetailModel>>() {
                    @Override
                    public void accept(ResponseMessage<CouponOrderDetailModel> response) {
                        dismissLoadingDialog();
                        // A status of 0 with a body is shown. Otherwise the server's message shows
                        // and the old order stays; a request error shows a fixed network message.
                        if (response.statusCode == 0 && response.data != null) {
                            showOrder(response.data);
                        } else {
                            ToastUtil.show(mContext, response.statusMessage);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        dismissLoadingDialog();
                        ToastUtil.show(mContext, "网络失败");
                    }
                }));
    }

    private void showOrder(CouponOrderDetailModel model) {
        order = model;
        if (model.coupon != null) {
            if (!TextUtils.isEmpty(model.coupon.cover)) {
                coverView.setImageURI(ImageUrlUtil.getImageUrl(model.coupon.cover));
            }
            titleView.setText(model.coupon.title);
        }
        orderSnView.setText("订单编号: " + (model.orderSn == null ? "" : model.orderSn));
        amountView.setText("数量: " + model.num + "   实付: ￥" + (model.amount == null ? "0" : model.amount));
        // Status 0 is unpaid, 1 is unused, and every other value is used, so status 2 shows 已使用.
        statusView.setText(model.status == 0 ? "待支付" : (model.status == 1 ? "待使用" : "已使用"));
        // Any status other than 0 counts as paid. The code shows only then, and only when it is
        // not empty, and the pay block hides.
        boolean paid = model.status != 0;
        codeView.setVisibility(paid && !TextUtils.isEmpty(model.code) ? View.VISIBLE : View.GONE);
        codeView.setText("券码: " + model.code);
        payLayout.setVisibility(paid ? View.GONE : View.VISIBLE);
    }

    private PayChannel selectedChannel() {
        // With nothing checked, the id is -1 (View.NO_ID) and findViewById finds no view. A view
        // without an Integer tag is also refused.
        View checked = payWays.findViewById(payWays.getCheckedRadioButtonId());
        if (checked == null || !(checked.getTag() instanceof Integer)) {
            return null;
        }
        return channels.get((Integer) checked.getTag());
    }

    /** Asks the channel for this order's pay data, then hands the payment to the channel. */
    private void pay() {
        PayChannel channel = selectedChannel();
        // No payment starts before the order loads or without a checked channel.
        if (order != null && channel != null) {
            PayWayItem.pay(this, channel, payBtn, order.orderSn, "coupon", payAnswer);
        }
    }

    @Override
    protected void onDestroy() {
        disposables.clear();
        orderPayPresenter.detachView();
        payManager.destroy();
        super.onDestroy();
    }
}
