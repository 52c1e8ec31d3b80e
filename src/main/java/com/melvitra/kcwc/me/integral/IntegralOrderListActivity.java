/*
 * Lists my unpaid points orders, the purchase records with status "0", through the parent record
 * screen, and adds pay and cancel actions to each row. Paying takes three steps. First,
 * mallPresenter.payOrder returns an OrderPayParam. Next, WeChat Pay runs it. Then, on success,
 * getIsPayStatus asks the server, and a BaseArryBean reply with code 0 reloads the list.
 * Cancelling sends the order id and the user's token to dataPresenter.releaseOrder. Each extra
 * presenter reports to its own anonymous view, so pay and release replies stay apart from the
 * inherited presenter's list replies.
 */
package com.melvitra.kcwc.me.integral;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.mvp.model.BaseArryBean;
import com.melvitra.kcwc.mvp.model.IntegralPurchaseRecordListBean;
import com.melvitra.kcwc.mvp.model.OrderPayParam;
import com.melvitra.kcwc.mvp.presenter.IntegralDataPresenter;
import com.melvitra.kcwc.mvp.presenter.IntegralMallPresenter;
import com.melvitra.kcwc.mvp.view.IntegralDataView;
import com.melvitra.kcwc.pay.a.PayChannel;
import com.melvitra.kcwc.pay.a.WeChatPayChannel;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.util.UserUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * My unpaid points orders: each is paid by WeChat Pay or cancelled (the order is released). An
 * order counts as paid only when the server's pay status for it says so.
 */
public class IntegralOrderListActivity extends ConversionRecordActivity {

    private final IntegralMallPresenter mallPresenter = new IntegralMallPresenter();
    private final IntegralDataPresenter dataPresenter = new IntegralDataPresenter();
    private final WeChatPayChannel channel = new WeChatPayChannel();
    /**
     * Id of the order whose pay button was tapped last; the WeChat success callback uses it to ask
     * for that order's pay status.
     */
    private String payingOrderId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Each presenter gets its own view because each showData sorts replies only by type, and
        // the release view treats any reply as a cancellation.
        mallPresenter.attachView(payView);
        dataPresenter.attachView(releaseView);
    }

    @Override
    protected String recordTitle() {
        return "待支付订单";
    }

    @Override
    protected void load(int page) {
        // Asks only for records with status "0", the list shown under the 待支付订单 title; page comes
        // from the parent's paging.
        presenter.getPurchaseRecords("0", page);
    }

    @Override
    public void PurchaseRecordSucceed(IntegralPurchaseRecordListBean recordBean) {
        // Page 1 clears the rows shown before adding, as in the other points lists.
        rows.startPage(mPageIndex);
        int count = recordBean.list == null ? 0 : recordBean.list.size();
        for (int i = 0; i < count; i++) {
            final IntegralPurchaseRecordListBean.Item item = recordBean.list.get(i);
            View row = rows.addRow(R.layout.item_integral_order);
            ((TextView) row.findViewById(R.id.integral_order_points)).setText(
                    item.points + (item.pointType == 2 ? "银元" : "金币"));
            ((TextView) row.findViewById(R.id.integral_order_price)).setText("￥" + item.price);
            ((TextView) row.findViewById(R.id.integral_order_time)).setText(item.createTime);
            row.findViewById(R.id.integral_order_pay).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Stored before the request; a later tap on another row overwrites it, and the
                    // status check after payment uses whichever id is held at that time.
                    payingOrderId = String.valueOf(item.id);
                    mallPresenter.payOrder(payingOrderId);
                }
            });
            row.findViewById(R.id.integral_order_cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Map<String, String> params = new HashMap<>();
                    params.put("token", UserUtil.getToken(mContext));
                    params.put("order_id", String.valueOf(item.id));
                    // The indicator is raised here by hand; releaseView dismisses the dialog if
                    // the request fails.
                    showLoadingIndicator(true);
                    dataPresenter.releaseOrder(params);
                }
            });
        }
        rows.endPage(count, mPageSize);
    }

    private void pay(OrderPayParam param) {
        // serializeParam loads the server's parameters into the channel and getOrderInfo reads
        // them back for payOrder, so these calls must stay in this order.
        channel.serializeParam(param);
        channel.payOrder(this, channel.getOrderInfo(), new PayChannel.PayCallback() {
            @Override
            public void onSuccess(PayChannel payChannel, Object message) {
                // The client's success alone does not mark the order paid; the server's status for
                // payingOrderId decides, and it arrives in payView.showData.
                mallPresenter.getIsPayStatus(payingOrderId);
            }

            @Override
            public void onFailure(PayChannel payChannel, Object message) {
                ToastUtil.show(mContext, "支付失败");
            }

            @Override
            public void onCancel(PayChannel payChannel, Object message) {
                ToastUtil.show(mContext, "已取消支付");
            }

            @Override
            public void onOtherResult(PayChannel payChannel, Object message) {
                ToastUtil.show(mContext, "支付异常");
            }
        });
    }

    private final IntegralDataView payView = new IntegralDataView() {
        @Override
        public void showData(Object o) {
            if (o instanceof OrderPayParam) {
                pay((OrderPayParam) o);
            } else if (o instanceof BaseArryBean) {
                // Code 0 means the server counts the order as paid and the list is fetched again;
                // any other code shows 订单未支付 and leaves the list unchanged.
                if (((BaseArryBean) o).code == 0) {
                    ToastUtil.show(mContext, "支付成功");
                    reload();
                } else {
                    ToastUtil.show(mContext, "订单未支付");
                }
            }
        }

        @Override
        public void setLoadingIndicator(boolean active) {
            showLoadingIndicator(active);
        }

        @Override
        public void showLoadingTasksError() {
            dismissLoadingDialog();
            ToastUtil.show(mContext, "网络失败");
        }

        @Override
        public Context getContext() {
            return mContext;
        }
    };

    private final IntegralDataView releaseView = new IntegralDataView() {
        @Override
        public void showData(Object o) {
            // Every reply counts as a cancelled order: the toast and the reload run without
            // checking the reply's content.
            ToastUtil.show(mContext, "订单已取消");
            reload();
        }

        @Override
        public void setLoadingIndicator(boolean active) {
            showLoadingIndicator(active);
        }

        @Override
        public void showLoadingTasksError() {
            // Only the dialog is dismissed; no message is shown for a failed release.
            dismissLoadingDialog();
        }

        @Override
        public Context getContext() {
            return mContext;
        }
    };

    @Override
    protected void onDestroy() {
        mallPresenter.detachView();
        dataPresenter.detachView();
        // The pay channel is released with the screen, after both presenters have stopped
        // reporting.
        channel.release();
        super.onDestroy();
    }
}
