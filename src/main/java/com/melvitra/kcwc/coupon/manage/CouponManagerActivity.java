/*
 * Lists the coupons a merchant issues and links to the write-off. setUpViews wires the scan button
 * and builds the adapter over items. onResume fetches the list on each resume, and
 * showCouponManageList refills items and toggles the empty view. A tapped row opens its coupon in
 * CouponDetailActivity. onDestroy clears any pending request.
 */
package com.melvitra.kcwc.coupon.manage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.adapter.CommonAdapter;
import com.melvitra.kcwc.adapter.ViewHolder;
import com.melvitra.kcwc.base.WrapViewActivity;
import com.melvitra.kcwc.coupon.CouponDetailActivity;
import com.melvitra.kcwc.coupon.ScanOffCouponActivity;
import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.CouponManageListModel;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.mvp.view.CouponManageListView;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.view.FunctionView;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * Merchant's coupons: each coupon the store issues with its issued count and stock. A tap opens
 * the coupon; the title bar's button opens the write-off.
 */
public class CouponManagerActivity extends WrapViewActivity implements CouponManageListView {

    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Shared with the adapter: showCouponManageList changes this list in place and then notifies
     * the adapter.
     */
    private final List<CouponManageListModel.CouponManageItem> items = new ArrayList<>();
    private CommonAdapter<CouponManageListModel.CouponManageItem> adapter;
    private View emptyView;

    public static void start(Context context) {
        Intent intent = new Intent(context, CouponManagerActivity.class);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupon_manager);
    }

    @Override
    protected void titleBarCallback(ImageButton back, FunctionView function, TextView title) {
        backEvent(back);
        if (title != null) {
            title.setText("代金券管理");
        }
    }

    @Override
    protected void setUpViews() {
        emptyView = findViewById(R.id.emptyLayout);
        // The scan button opens ScanOffCouponActivity, where a code is entered for checking.
        findViewById(R.id.coupon_manager_scan).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ScanOffCouponActivity.start(mContext);
            }
        });
        RecyclerView list = (RecyclerView) findViewById(R.id.coupon_manager_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CommonAdapter<CouponManageListModel.CouponManageItem>(this, R.layout.item_coupon_manage, items) {
            @Override
            public void convert(ViewHolder holder, final CouponManageListModel.CouponManageItem item) {
                ((TextView) holder.findView(R.id.coupon_manage_title)).setText(
                        item.coupon == null ? "" : item.coupon.title);
                ((TextView) holder.findView(R.id.coupon_manage_count)).setText("已发放 " + item.count
                        + "   库存 " + item.inventory);
                holder.getItemView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A row without a coupon ignores taps, since the coupon's id is needed to
                        // open the detail.
                        if (item.coupon != null) {
                            CouponDetailActivity.start(mContext, item.coupon.id);
                        }
                    }
                });
            }
        };
        list.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        setLoadingIndicator(true);
        disposables.add(ServiceFactory.getApiService()
                .getCouponManageList(1, UserUtil.getToken(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseMessage<CouponManageListModel>>() {
                    @Override
                    public void accept(ResponseMessage<CouponManageListModel> response) {
                        setLoadingIndicator(false);
                        // Status 0 with a body fills the list. Other statuses only show the
                        // server's message and leave the old rows, and a request error goes to
                        // showLoadingTasksError.
                        if (response.statusCode == 0 && response.data != null) {
                            showCouponManageList(response.data.list);
                        } else {
                            ToastUtil.show(mContext, response.statusMessage);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        showLoadingTasksError();
                    }
                }));
    }

    @Override
    public void showCouponManageList(ArrayList<CouponManageListModel.CouponManageItem> response) {
        // The list is cleared first, so a null response shows an empty list and the empty view
        // rather than old rows.
        items.clear();
        if (response != null) {
            items.addAll(response);
        }
        adapter.notifyDataSetChanged();
        emptyView.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onDestroy() {
        // Cancels any pending load, so its callback does not touch the list after the screen is
        // gone.
        disposables.clear();
        super.onDestroy();
    }
}
