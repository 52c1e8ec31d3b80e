/*
 * Lists the dealers a coupon applies at, taken from the launching intent's serializable "data"
 * extra. setUpViews finds the list view, attaches a MiddleCallPresenter and loads the dealers. The
 * CommonListAdapter built in onCreate wraps that same list, so row positions match it. Each row
 * shows a numbered name, address and distance plus a button that dials the dealer, and tapping a
 * row opens that dealer's shop.
 */
package com.melvitra.kcwc.coupon;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.hedgehog.ratingbar.RatingBar;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.adapter.CommonListAdapter;
import com.melvitra.kcwc.base.BaseActivity;
import com.melvitra.kcwc.mvp.model.Coupon;
import com.melvitra.kcwc.mvp.model.CouponDetailModel;
import com.melvitra.kcwc.mvp.model.MiddleCallModel;
import com.melvitra.kcwc.mvp.presenter.MiddleCallPresenter;
import com.melvitra.kcwc.mvp.view.MiddleCallView;
import com.melvitra.kcwc.util.GotoModuleUtils;
import com.melvitra.kcwc.util.PhoneUtil2;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.view.FunctionView;

import java.util.ArrayList;
import java.util.List;

/**
 * Model: CouponStoreActivity
 * Description: 适用门店
 * ==========================================================
 */
public class CouponStoreActivity extends BaseActivity implements MiddleCallView {

    private List<Coupon> coupons = new ArrayList<>();

    private ListView storesList;

    private Intent intent;

    private CommonListAdapter storeAdapter;

    private List<CouponDetailModel.Dealers> dealers;

    private MiddleCallPresenter presenter;

    @Override protected void titleBarCallback(ImageButton leftBtn, FunctionView right,
            TextView titleView) {
        backEvent(leftBtn);
        titleView.setText("适用门店");
    }

    @Override protected void setUpViews() {
        storesList = (ListView) findViewById(R.id.couponstore_stores_lv);
        intent = getIntent();

        presenter = new MiddleCallPresenter();
        presenter.attachView(this);

        // Unchecked cast: the caller must put a serializable List of Dealers under "data", because
        // both the adapter and the row-click handler index into this list.
        dealers = (List<CouponDetailModel.Dealers>) intent.getSerializableExtra("data");

        addDummyCoupons();
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_couponstore);

        // Reads dealers and storesList, so setUpViews must already have assigned them; a null
        // storesList would throw at setAdapter.
        storeAdapter = new CommonListAdapter<CouponDetailModel.Dealers>(mContext,
                R.layout.listitem_couponstore, dealers) {
            @Override
            public void convert(ViewHolder2 holder, final CouponDetailModel.Dealers dealer) {
                // getPosition is zero-based, so the first row reads "1. " plus the name and the
                // second reads "2. ".
                holder.setText3(R.id.name, (holder.getPosition() + 1) + ". " + dealer.name);

                ((RatingBar) holder.findView(R.id.ratingBar)).setVisibility(View.INVISIBLE);
                holder.setText3(R.id.near_area_tv, dealer.address);
                holder.setText3(R.id.near_distance_tv, dealer.getDistance());

                holder.findView(R.id.img).setOnClickListener(new View.OnClickListener() {
                    @Override public void onClick(View v) {
                        // Dials the dealer's own tel at once, without going through the attached
                        // presenter.
                        PhoneUtil2.callPhone(context, dealer.tel);
                    }
                });
            }
        };

        storesList.setAdapter(storeAdapter);

        storesList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes dealers because the adapter wraps the same list; an id of 42 is
                // passed as "42".
                GotoModuleUtils.openShopById(getContext(), String.valueOf(dealers.get(position).id));
            }
        });
    }

    /**
     * Appends ten Coupon objects with only name set; the list is never cleared, so each call adds
     * ten more.
     */
    private void addDummyCoupons() {
        for (int i = 0; i < 10; i++) {
            Coupon coupon = new Coupon();
            coupon.name = "nig";
            coupons.add(coupon);
        }
    }

    @Override
    public void getMiddleCallSuccess(MiddleCallModel.SecretBindDTOBean dto) {
        // Dials the SecretNo returned through the presenter rather than a dealer's tel.
        PhoneUtil2.callPhone(mContext, dto.SecretNo);
    }

    @Override public void getMiddleCallFail(String code, String msg) {
        ToastUtil.show(mContext, msg);
    }

    @Override public void setLoadingIndicator(boolean active) {
        showLoadingIndicator(active);
    }

    @Override public void showLoadingTasksError() {
    }

    /**
     * Returns the activity itself, which the row-click handler uses as the context for opening a
     * shop.
     */
    @Override public Context getContext() {
        return this;
    }
}
