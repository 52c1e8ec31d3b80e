/*
 * Shows the result of a ticket order payment. The launcher passes an order id and a boolean flag.
 * When the flag is false the failure panel appears at once. Otherwise the order is queried through
 * OrderPayPresenter, and its callback picks the success or failure panel; on success a second
 * request fetches tip HTML and banners for a WebView and list. Leaving through back, cancel or the
 * tickets button posts "0" or "1" on RxBus under the WXPayEntryActivity class name, while continue
 * returns RESULT_OK to the caller instead.
 */
package com.melvitra.kcwc.ticket;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.adapter.CommonListAdapter;
import com.melvitra.kcwc.app.CommonWebActivity;
import com.melvitra.kcwc.base.BaseActivity;
import com.melvitra.kcwc.common.ResultListener;
import com.melvitra.kcwc.mvp.model.Banner;
import com.melvitra.kcwc.mvp.model.CouponPayModel;
import com.melvitra.kcwc.mvp.model.OrderModel;
import com.melvitra.kcwc.mvp.presenter.BannerPresenter;
import com.melvitra.kcwc.mvp.presenter.OrderPayPresenter;
import com.melvitra.kcwc.mvp.view.OrderPayView;
import com.melvitra.kcwc.ticket.model.TicketSuccessInfo;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.util.ListUtils;
import com.melvitra.kcwc.util.RxBus;
import com.melvitra.kcwc.util.TextUtil;
import com.melvitra.kcwc.util.HtmlFontUtil;
import com.melvitra.kcwc.util.ImageUrlUtil;
import com.melvitra.kcwc.util.HtmlUtil;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.view.FunctionView;
import com.melvitra.kcwc.view.MyListView;
import com.melvitra.kcwc.wxapi.WXPayEntryActivity;

/**
 * Description:支付结果页面
 */
public class TicketPayStatusActivity extends BaseActivity {

    /**
     * Intent extra keys written by start and read in onCreate, so both sides must use these
     * constants.
     */
    public static final String PAY_STATUS_KEY   = "PAY_STATUS_BOOL";
    public static final String PAY_ORDERID_KEY  = "PAY_ORDERID_STRING";

    protected TextView         goTicketBtn;
    protected View             contentLayout;
    protected TextView         failContentTv;
    protected TextView         cancelPayBtn;
    protected TextView         continuePayBtn;
    /**
     * Read once in onCreate and sent with both the order query and the banner request.
     */
    String                     token;
    /**
     * Assigned by TicketPayStatusActivity_ViewBinding rather than in initViews like the other
     * views.
     */
    @BindView(R.id.lv_banner)
    MyListView                 lvBanner;

    BannerPresenter            bannerPresenter;

    protected RelativeLayout   titleLayout;
    protected TextView         payDescTv;
    private boolean            payStatus;
    protected LinearLayout     payFailureLayout;
    private WebView            tipWebView;
    private OrderPayPresenter  orderPayPresenter;
    /**
     * Layout inflated in onCreate; every id looked up in initViews and bound for lvBanner must
     * exist in it.
     */
    private final int          layoutId = R.layout.ticket_pay_result;
    /**
     * getStringExtra returns null when the extra is missing, so this default is replaced by null
     * in that case.
     */
    private String             orderId  = "";

    @Override
    protected boolean isButterKnifeEnable() {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Defaults to true, so a launch without the flag still asks the server for the real
        // result.
        payStatus = getIntent().getBooleanExtra(PAY_STATUS_KEY, true);
        orderId = getIntent().getStringExtra(PAY_ORDERID_KEY);
        token = UserUtil.getToken(mContext);
        ToastUtil.log("TicketPayStatusActivity payStatus:", payStatus, "orderId:", orderId);
        setContentView(layoutId);
        if (payStatus) {
            // Needs orderPayPresenter and the views to have been assigned in setUpViews before
            // this line; the panel is then chosen in orderPayView from the server status, not from
            // the flag.
            orderPayPresenter.queryPayResult(orderId, token);
        } else {
            // A false flag skips the query entirely, so no banner request is made either.
            contentLayout.setVisibility(View.GONE);
            payFailureLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void titleBarCallback(ImageButton leftBtn, FunctionView functionView, TextView titleView) {
        leftBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The title back arrow posts "0", the same as the cancel button and the system
                // back key.
                RxBus.getInstance().dispatchEvent(WXPayEntryActivity.class.getName(), "0");
                finish();
            }
        });
        titleView.setText("订单支付");
    }

    @Override
    protected void setUpViews() {
        initViews();
        orderPayPresenter = new OrderPayPresenter();
        orderPayPresenter.attachView(orderPayView);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.goTicketBtn:
                // The only path that posts "1"; the activity finishes and then opens
                // TicketActivity.
                RxBus.getInstance().dispatchEvent(WXPayEntryActivity.class.getName(), "1");
                finish();
                ToastUtil.startActivity(mContext, TicketActivity.class);
                break;
            case R.id.cancelPayBtn:
                RxBus.getInstance().dispatchEvent(WXPayEntryActivity.class.getName(), "0");
                finish();
                break;
            case R.id.continuePayBtn:
                // Hands RESULT_OK to the activity that called start with its request code; this
                // path posts nothing on RxBus.
                setResult(Activity.RESULT_OK, OrderListActivity.createResultIntent(true));
                finish();

                break;
        }
    }

    private void initViews() {
        titleLayout = (RelativeLayout) findViewById(R.id.title_layout);
        payDescTv = (TextView) findViewById(R.id.paydesc_tv);
        // Colors only the quoted path inside the sentence with bg_10.
        payDescTv.setText(TextUtil.highlightKeywordColor("可到“我的>门票>我的”查看已购买的门票", "我的>门票>我的", getResources().getColor(R.color.bg_10)));
        tipWebView = (WebView) findViewById(R.id.layout_tip_text);
        // Stays hidden unless showSuccessInfo receives non-empty text.
        tipWebView.setVisibility(View.GONE);

        goTicketBtn = (TextView) findViewById(R.id.goTicketBtn);
        goTicketBtn.setOnClickListener(this);

        contentLayout = findViewById(R.id.contentLayout);

        failContentTv = (TextView) findViewById(R.id.failContentTv);

        cancelPayBtn = (TextView) findViewById(R.id.cancelPayBtn);

        continuePayBtn = (TextView) findViewById(R.id.continuePayBtn);

        payFailureLayout = (LinearLayout) findViewById(R.id.payFailureLayout);

        cancelPayBtn.setOnClickListener(this);

        continuePayBtn.setOnClickListener(this);
    }

    /**
     * Receives the order query result; only showData has any effect, the other callbacks are
     * empty.
     */
    private OrderPayView<OrderModel> orderPayView = new OrderPayView() {

        @Override
        public void showData(Object data) {
            OrderModel model = (OrderModel) data;
            handleOrderModel(model);
        }

        public void handleOrderModel(OrderModel model) {
            if (model != null) {
                // Status 1 shows the success panel and any other value shows failure; a null model
                // leaves both panels as they are.
                if (1 == model.details.status) {
                    contentLayout.setVisibility(View.VISIBLE);
                    payFailureLayout.setVisibility(View.GONE);
                    // Banners and tips are requested only once the order is confirmed as paid.
                    loadBanner();
                } else {
                    contentLayout.setVisibility(View.GONE);
                    payFailureLayout.setVisibility(View.VISIBLE);
                }
            }
        }

        @Override
        public void showPayCouponResult(CouponPayModel model) {

        }

        @Override
        public void setLoadingIndicator(boolean active) {

        }

        @Override
        public void showLoadingTasksError() {

        }

        @Override
        public Context getContext() {
            return mContext;
        }
    };

    @Override
    public void onBackPressed() {
        // Posts "0" before the default back handling finishes the activity.
        RxBus.getInstance().dispatchEvent(WXPayEntryActivity.class.getName(), "0");
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        destoryPresenter(orderPayPresenter);
        // bannerPresenter is still null here unless loadBanner ran after a status of 1.
        destoryPresenter(bannerPresenter);
        super.onDestroy();
    }

    /**
     * Opens the result page for an order; requestCode lets the caller recognise the RESULT_OK sent
     * by the continue button.
     */
    public static void start(Activity mContext, String orderId, boolean payStatus, int requestCode) {
        Intent jumpIntent = new Intent(mContext, TicketPayStatusActivity.class);
        jumpIntent.putExtra(PAY_ORDERID_KEY, orderId);
        jumpIntent.putExtra(PAY_STATUS_KEY, payStatus);
        mContext.startActivityForResult(jumpIntent, requestCode);
    }

    private void loadBanner() {
        // A fresh presenter each call, replacing any earlier reference.
        bannerPresenter = new BannerPresenter();
        // onText and onFailure are empty, so a failed request leaves the tip WebView hidden and
        // the list unchanged.
        bannerPresenter.getTicketBanner(orderId, token, new ResultListener<TicketSuccessInfo>() {
            @Override
            public void onText(String text) {

            }

            @Override
            public void onValue(TicketSuccessInfo info) {
                showSuccessInfo(info);
            }

            @Override
            public void onFailure(String msg) {

            }
        });
    }

    private void showSuccessInfo(final TicketSuccessInfo info) {
        // Nothing is shown for a null info; the page keeps its state from handleOrderModel.
        if (info == null) {
            return;
        }
        if (!TextUtils.isEmpty(info.text)) {
            tipWebView.setVisibility(View.VISIBLE);
            tipWebView.getSettings().setDefaultTextEncodingName("UTF-8");
            // Loads the formatted HTML with an empty base URL and UTF-8 encoding.
            tipWebView.loadDataWithBaseURL("", HtmlUtil.formatHtml(info.text), "text/html", "UTF-8", "");
        }
        if (ListUtils.isEmpty(info.banner)) {
            // INVISIBLE rather than GONE, so the list still keeps its space in the layout.
            lvBanner.setVisibility(View.INVISIBLE);
        } else {
            lvBanner.setAdapter(new CommonListAdapter<Banner>(mContext, info.banner, R.layout.item_apply_ticket_success_banner) {
                @Override
                public void convert(ViewHolder2 holder, final Banner item) {
                    SimpleDraweeView ivDraweeView = (SimpleDraweeView) holder.findView(R.id.iv_banner);
                    // Row height comes from the list's current width and the image value, so each
                    // row is sized before its image loads.
                    int height = ToastUtil.getImageHeight(lvBanner.getWidth(), item.image, 240, 700);
                    ToastUtil.log("height", height, " item.image:", item.image);
                    ivDraweeView.getLayoutParams().height = height;
                    ivDraweeView.requestLayout();
                    ivDraweeView.setImageURI(ImageUrlUtil.getImageUrl(item.image));
                    holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Rows whose jumpUrl is empty ignore clicks; otherwise the link opens
                            // in CommonWebActivity.
                            if (!HtmlFontUtil.isEmpty(item.jumpUrl)) {
                                CommonWebActivity.startWebPageAutoTitle(TicketPayStatusActivity.this, "", item.jumpUrl, true);
                            }
                        }
                    });
                }
            });
        }
    }
}
