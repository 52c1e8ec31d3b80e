/*
 * Lists the vouchers available for a red packet and returns the one the user taps. setUpViews
 * attaches the presenter and requests the list with the user's token. showCouponList binds the
 * results to the ListView, and on a click publishes the chosen item as an IntentDataModel on RxBus
 * under "RedpackCouponCreateActivity" before finishing. onDestroy detaches the presenter.
 */
package com.melvitra.kcwc.redpack;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.adapter.CommonListAdapter;
import com.melvitra.kcwc.base.BaseActivity;
import com.melvitra.kcwc.mvp.model.IntentDataModel;
import com.melvitra.kcwc.mvp.model.RedpackSelectCouponModel;
import com.melvitra.kcwc.mvp.presenter.RedpackSelectCouponPresenter;
import com.melvitra.kcwc.mvp.view.RedpackSelectCouponView;
import com.melvitra.kcwc.util.ImageUrlUtil;
import com.melvitra.kcwc.util.RxBus;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.view.FunctionView;

import java.util.ArrayList;

public class SelectCouponActivity extends BaseActivity implements RedpackSelectCouponView {

    private ListView couponListView;

    private RedpackSelectCouponPresenter couponPresenter;

    /**
     * Backing list for the adapter; showCouponList replaces it wholesale, so click positions index
     * the same list the rows show.
     */
    private ArrayList<RedpackSelectCouponModel.RedpackSelectCouponItem> coupons = new ArrayList<>();

    @Override
    protected void setUpViews() {

        couponListView = (ListView) findViewById(R.id.selectcoupon_lv);
        couponPresenter = new RedpackSelectCouponPresenter();
        couponPresenter.attachView(this);
        couponPresenter.getRedpackSelectCouponList(UserUtil.getToken(getContext()), 99999);

        init();
    }

    @Override
    protected void titleBarCallback(ImageButton backBtn, FunctionView functionBtn, TextView titleTv) {

        backEvent(backBtn);
        titleTv.setText("选择代金券");

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_repackselectcoupon);
    }

    @Override
    protected void onDestroy() {
        couponPresenter.detachView();
        super.onDestroy();
    }

    private void init() {

    }


    @Override
    public void setLoadingIndicator(boolean active) {

    }

    @Override
    public void showLoadingTasksError() {

    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void showCouponList(ArrayList<RedpackSelectCouponModel.RedpackSelectCouponItem> couponList) {
        // Stored before the adapter and listener are set, so onItemClick's position indexes
        // exactly these items.
        coupons = couponList;
        couponListView.setAdapter(new CommonListAdapter<RedpackSelectCouponModel.RedpackSelectCouponItem>(getContext(), coupons, R.layout
            .listitem_redpack_selectcoupon) {
            @Override
            public void convert(ViewHolder2 holder, RedpackSelectCouponModel.RedpackSelectCouponItem item) {

                // Each row shows the cover resized to 540x304, the coupon title and the item's
                // inventory count.
                holder.loadImage(R.id.repack_selectcoupon_coveriv, ImageUrlUtil.getSizedUrl(item.coupon.cover, 540, 304));
                holder.setText3(R.id.repack_selectcoupon_titletv, item.coupon.title);
                holder.setText3(R.id.repack_selectcoupon_fenfaNumv, "可发数: " + item.inventory);

            }
        });

        couponListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                final RedpackSelectCouponModel.RedpackSelectCouponItem item = coupons.get(position);

                // type carries the coupon's id, id the list item's own id, and title the coupon
                // title, for whichever subscriber listens on the tag below.
                IntentDataModel dataModel = new IntentDataModel();
                dataModel.type = "" + item.coupon.id;
                dataModel.id = "" + item.id;
                dataModel.title = item.coupon.title;
                RxBus.getInstance().dispatchEvent("RedpackCouponCreateActivity", dataModel);
                finish();
            }
        });

    }
}
