/*
 * Shows one coupon and lets the user claim or buy it. onCreate reads the id and calls loadDetail,
 * which fetches the detail on the io scheduler and hands it, on the main thread, to showHead,
 * showRule, showDealers and showDesc. showHead keeps the model in detail, which isFree, the
 * dealers tap and buy all read; until it arrives those paths do nothing. buy posts an order, opens
 * CouponOrderDetailActivity with its id and reloads the detail. Every request joins disposables,
 * which onDestroy clears.
 */
package com.melvitra.kcwc.coupon;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.app.extras.ModuleNavigator;
import com.melvitra.kcwc.base.WrapViewActivity;
import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.CouponDetailModel;
import com.melvitra.kcwc.mvp.model.CouponOrderDetailModel;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.mvp.view.CouponDetailView;
import com.melvitra.kcwc.util.ImageUrlUtil;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.view.FunctionView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * A coupon: cover, price, rules, the dealers that take it and its reviews. "领取"/"购买" creates an
 * order; a free coupon is the server's to issue at once, a paid one is paid on the order page.
 * Reads the coupon id from the int (or text) extra "id".
 */
public class CouponDetailActivity extends WrapViewActivity implements CouponDetailView {

    /**
     * Holds every pending request, so that onDestroy can cancel them and no callback writes to the
     * views of a destroyed screen.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    private int couponId;
    private CouponDetailModel detail;

    private SimpleDraweeView coverView;
    private TextView titleView;
    private TextView priceView;
    private TextView denominationView;
    private TextView saleView;
    private TextView endTimeView;
    private TextView descView;
    private LinearLayout rulesLayout;
    private TextView dealersView;
    private TextView allEvalsView;
    private Button buyBtn;

    public static void start(Context context, int id) {
        Intent intent = new Intent(context, CouponDetailActivity.class);
        intent.putExtra("id", id);
        // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK; started
        // from an Activity, the new screen joins that Activity's task.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void start(Context context, int id, ModuleNavigator.ExtraArg... extras) {
        Intent intent = new Intent(context, CouponDetailActivity.class);
        intent.putExtra("id", id);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // Here the start is left to ModuleNavigator.startWithExtras, together with the extra
        // arguments.
        ModuleNavigator.startWithExtras(context, intent, extras);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The extra is read as Object so that both an int id and a text id work: int 12 and "12"
        // both go through String.valueOf to ToastUtil.toInt. No extras, or no "id", gives couponId
        // 0.
        Object id = getIntent().getExtras() == null ? null : getIntent().getExtras().get("id");
        couponId = id == null ? 0 : ToastUtil.toInt(String.valueOf(id));
        setContentView(R.layout.activity_coupon_detail);
        loadDetail();
    }

    @Override
    protected void titleBarCallback(ImageButton back, FunctionView function, TextView title) {
        backEvent(back);
        if (title != null) {
            title.setText("代金券详情");
        }
    }

    @Override
    protected void setUpViews() {
        coverView = (SimpleDraweeView) findViewById(R.id.coupon_detail_cover);
        titleView = (TextView) findViewById(R.id.coupon_detail_title);
        priceView = (TextView) findViewById(R.id.coupon_detail_price);
        denominationView = (TextView) findViewById(R.id.coupon_detail_denomination);
        saleView = (TextView) findViewById(R.id.coupon_detail_sale);
        endTimeView = (TextView) findViewById(R.id.coupon_detail_end_time);
        descView = (TextView) findViewById(R.id.coupon_detail_desc);
        rulesLayout = (LinearLayout) findViewById(R.id.coupon_detail_rules);
        dealersView = (TextView) findViewById(R.id.coupon_detail_dealers);
        allEvalsView = (TextView) findViewById(R.id.coupon_detail_all_evals);
        buyBtn = (Button) findViewById(R.id.coupon_detail_buy);
        buyBtn.setEnabled(false);
        buyBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                buy();
            }
        });
        dealersView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing opens before the detail loads or when no dealer is listed.
                if (detail == null || detail.dealers == null || detail.dealers.isEmpty()) {
                    return;
                }
                Intent intent = new Intent(mContext, CouponStoreActivity.class);
                // The dealers are copied into an ArrayList and cast to Serializable for the "data"
                // extra that CouponStoreActivity receives.
                intent.putExtra("data", (Serializable) new ArrayList<>(detail.dealers));
                startActivity(intent);
            }
        });
        allEvalsView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CouponMoreEvalActivity.start(mContext, couponId, "coupon");
            }
        });
    }

    private void loadDetail() {
        setLoadingIndicator(true);
        // The request runs on the io scheduler and its result arrives on the main thread, where
        // the views are written.
        disposables.add(ServiceFactory.getApiService()
                .getCouponDetail(couponId, UserUtil.getToken(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseMessage<CouponDetailModel>>() {
                    @Override
                    public void accept(ResponseMessage<CouponDetailModel> response) {
                        setLoadingIndicator(false);
                        // A status of 0 and a body are both needed. Any other status shows the
                        // server's message, and showEmpty disables the buy button; any request
                        // error goes to showLoadingTasksError.
                        if (response.statusCode == 0 && response.data != null) {
                            showHead(response.data);
                            showRule(response.data.rules);
                            showDealers(response.data.dealers);
                            showDesc(response.data.desc);
                        } else {
                            ToastUtil.show(mContext, response.statusMessage);
                            showEmpty();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        showLoadingTasksError();
                    }
                }));
    }

    private boolean isFree() {
        return detail != null && (TextUtils.isEmpty(detail.price)
                || ToastUtil.toDouble(detail.price, 0) <= 0);
    }

    @Override
    public void showHead(CouponDetailModel model) {
        // detail must be stored first, because isFree, used for the price and the button below,
        // reads it.
        detail = model;
        if (!TextUtils.isEmpty(model.cover)) {
            coverView.setImageURI(ImageUrlUtil.getImageUrl(model.cover));
        }
        titleView.setText(model.title);
        priceView.setText(isFree() ? "免费" : "￥" + model.price);
        denominationView.setText("价值￥" + (model.denomination == null ? "" : model.denomination));
        saleView.setText("已售" + model.saleNum + "  剩余" + model.stock);
        endTimeView.setText(TextUtils.isEmpty(model.endTime) ? "" : "有效期至 " + model.endTime);
        // Stock decides first: stock 0 shows 已抢光 and disables the button whatever the price. Stock
        // 3 shows 免费领取 when the coupon is free and 立即购买 otherwise.
        buyBtn.setText(model.stock <= 0 ? "已抢光" : (isFree() ? "免费领取" : "立即购买"));
        buyBtn.setEnabled(model.stock > 0);

        // A missing comment list becomes an empty one, so the review fragment always gets a list.
        List<com.melvitra.kcwc.mvp.model.Comment> comments = model.comments == null
                ? new ArrayList<com.melvitra.kcwc.mvp.model.Comment>() : model.comments;
        // Each load replaces the review fragment rather than adding another.
        // commitAllowingStateLoss lets a response that lands after the state is saved still commit
        // instead of throwing.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.coupon_detail_evals, new CouponEvaluateFrag(comments, couponId, "coupon"))
                .commitAllowingStateLoss();
    }

    @Override
    public void showRule(List<CouponDetailModel.Rrule> rules) {
        // Old rule rows are removed first, so the reload after a purchase does not repeat them; a
        // null list leaves the block empty.
        rulesLayout.removeAllViews();
        if (rules == null) {
            return;
        }
        for (CouponDetailModel.Rrule rule : rules) {
            TextView tv = new TextView(this);
            // Each Rrule becomes one line, "title：content". An empty title drops the label, and a
            // null content shows as nothing.
            tv.setText((TextUtils.isEmpty(rule.title) ? "" : rule.title + "：")
                    + (rule.content == null ? "" : rule.content));
            rulesLayout.addView(tv);
        }
    }

    @Override
    public void showDealers(List<CouponDetailModel.Dealers> dealers) {
        int count = dealers == null ? 0 : dealers.size();
        // With no dealers, or a null list, the line says none apply; 3 dealers show 适用门店(3).
        dealersView.setText(count == 0 ? "暂无适用门店" : "适用门店(" + count + ")");
    }

    @Override
    public void showDesc(String desc) {
        descView.setText(desc);
    }

    @Override
    public void showEmpty() {
        buyBtn.setEnabled(false);
    }

    /** Creates the order; the order page pays it (or shows the code of a free coupon). */
    private void buy() {
        // Nothing happens before the detail loads, or when UserUtil.checkLogin returns false.
        if (detail == null || !UserUtil.checkLogin(this)) {
            return;
        }
        // The button stays off while the order request is in flight, so repeated taps cannot post
        // more orders; both callbacks turn it back on.
        buyBtn.setEnabled(false);
        setLoadingIndicator(true);
        disposables.add(ServiceFactory.getApiService()
                .createCouponOrder(couponId, 1, UserUtil.getToken(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseMessage<CouponOrderDetailModel>>() {
                    @Override
                    public void accept(ResponseMessage<CouponOrderDetailModel> response) {
                        setLoadingIndicator(false);
                        buyBtn.setEnabled(true);
                        if (response.statusCode == 0 && response.data != null) {
                            // isFree still reads the detail from before the reload, so the toast
                            // shows only for a free coupon; a paid one goes straight to the order
                            // page to be paid.
                            if (isFree()) {
                                ToastUtil.show(mContext, "领取成功");
                            }
                            CouponOrderDetailActivity.start(mContext, response.data.id);
                            // Reloading refreshes the sold and remaining counts, and showHead
                            // disables the button again if the stock has run out.
                            loadDetail();
                        } else {
                            ToastUtil.show(mContext, response.statusMessage);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        buyBtn.setEnabled(true);
                        showLoadingTasksError();
                    }
                }));
    }

    @Override
    protected void onDestroy() {
        // Clearing cancels a pending load or order request, so its callback never touches this
        // screen after it is gone.
        disposables.clear();
        super.onDestroy();
    }
}
