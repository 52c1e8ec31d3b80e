/*
 * Loads and shows one car that a store puts on display. The intent extras become the
 * DealerDataPresenter request, and showData fills the names, price, colours, photos and store
 * block. The result is kept in detail, and onClick reads the store's phone and id from it, so taps
 * before the data arrives do nothing. titleBarCallback keeps the title view, so the loaded car
 * name can replace the default title when no name was passed.
 */
package com.melvitra.kcwc.see;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseActivity;
import com.melvitra.kcwc.mvp.model.StoreShowCarDetailModel;
import com.melvitra.kcwc.mvp.presenter.DealerDataPresenter;
import com.melvitra.kcwc.mvp.view.DealerDataView;
import com.melvitra.kcwc.util.GotoModuleUtils;
import com.melvitra.kcwc.util.ImageUrlUtil;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.view.FunctionView;

/**
 * A car a store shows. Opened with the store car's "id" (and its name under "data3"), or with
 * "car_id", the store under "data2" and "data" 1 when car_id is a series; start() gives a car id
 * and a store id.
 */
public class StoreShowCarDetailActivity extends BaseActivity implements DealerDataView<StoreShowCarDetailModel> {

    /**
     * Sets only car_id and data2, so id and the series flag stay 0, carName stays null, and the
     * title starts as 展车详情.
     */
    public static void start(Context context, int carId, int storeId) {
        Intent intent = new Intent(context, StoreShowCarDetailActivity.class);
        intent.putExtra("car_id", carId);
        intent.putExtra("data2", storeId);
        context.startActivity(intent);
    }

    private int id;
    private int carId;
    private int storeId;
    /**
     * Read from "data"; sent as a string, "0" when the extra is absent.
     */
    private int isSeries;
    private String carName;
    private TextView titleText;
    private DealerDataPresenter presenter;
    private StoreShowCarDetailModel detail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        id = intent.getIntExtra("id", 0);
        carId = intent.getIntExtra("car_id", 0);
        storeId = intent.getIntExtra("data2", 0);
        isSeries = intent.getIntExtra("data", 0);
        carName = intent.getStringExtra("data3");
        setContentView(R.layout.activity_store_show_car_detail);
    }

    @Override
    protected void titleBarCallback(ImageButton back, FunctionView function, TextView title) {
        backEvent(back);
        titleText = title;
        if (title != null) {
            title.setText(TextUtils.isEmpty(carName) ? "展车详情" : carName);
        }
    }

    @Override
    protected void setUpViews() {
        findViewById(R.id.showcar_call).setOnClickListener(this);
        findViewById(R.id.showcar_store_layout).setOnClickListener(this);
        presenter = new DealerDataPresenter();
        presenter.attachView(this);
        // Ids of 0 or less are sent as empty strings. For example, car_id 35 with no id and no
        // store gives "", "35", "0", "". The series flag is always sent as a number.
        presenter.getShowCarDetail(id > 0 ? "" + id : "", carId > 0 ? "" + carId : "", "" + isSeries,
                storeId > 0 ? "" + storeId : "", UserUtil.getToken(mContext));
    }

    @Override
    public void showData(StoreShowCarDetailModel data) {
        detail = data;
        // The title is replaced only when no name came in "data3" and the loaded name is not
        // empty.
        if (TextUtils.isEmpty(carName) && !TextUtils.isEmpty(data.carName) && titleText != null) {
            titleText.setText(data.carName);
        }
        // Only non-empty parts are joined, with single spaces: a null factory, series "A" and car
        // "B" give "A B".
        setText(R.id.showcar_name, join(data.factoryName, data.seriesName, data.carName));
        // 万 is appended to the price text as received; an empty price leaves the label blank, with
        // neither prefix nor unit.
        setText(R.id.showcar_price, TextUtils.isEmpty(data.guidePrice) ? "" : "指导价：" + data.guidePrice + "万");
        setText(R.id.showcar_out_color, "外观：" + nonNull(data.appearanceColorName));
        setText(R.id.showcar_in_color, "内饰：" + nonNull(data.interiorColorName));
        // The benefit view shows only when benefit is above 0.
        findViewById(R.id.showcar_benefit).setVisibility(data.benefit > 0 ? View.VISIBLE : View.GONE);
        showImage(R.id.showcar_out_img, data.appearanceImg);
        showImage(R.id.showcar_in_img, data.interiorImg);
        StoreShowCarDetailModel.OrgBean org = data.org;
        // Without org the store block is hidden, and onClick ignores both taps.
        findViewById(R.id.showcar_store_layout).setVisibility(org == null ? View.GONE : View.VISIBLE);
        if (org != null) {
            setText(R.id.showcar_store_name, org.name);
            setText(R.id.showcar_store_address, org.address);
        }
        // The call button needs both an org and a non-empty phone number.
        findViewById(R.id.showcar_call).setVisibility(org != null && !TextUtils.isEmpty(org.tel) ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View v) {
        // Ignores taps that come before showData, or after a result with no org.
        if (detail == null || detail.org == null) {
            return;
        }
        if (v.getId() == R.id.showcar_call) {
            // ACTION_DIAL opens the dialer with the number filled in; it does not place the call.
            startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + detail.org.tel)));
        } else if (v.getId() == R.id.showcar_store_layout && detail.org.id > 0) {
            // Reached only for a store id above 0; otherwise the tap is ignored.
            GotoModuleUtils.openShopById(mContext, "" + detail.org.id);
        }
    }

    private void showImage(int viewId, String url) {
        SimpleDraweeView image = (SimpleDraweeView) findViewById(viewId);
        // Visibility is set in both branches, so a missing photo is hidden rather than shown
        // blank.
        if (TextUtils.isEmpty(url)) {
            image.setVisibility(View.GONE);
        } else {
            image.setVisibility(View.VISIBLE);
            image.setImageURI(Uri.parse(ImageUrlUtil.getScaledUrl(url, 750, 500)));
        }
    }

    private void setText(int viewId, String text) {
        ((TextView) findViewById(viewId)).setText(nonNull(text));
    }

    /**
     * Keeps null fields from showing as the text "null" when they are joined into labels such as
     * "外观：".
     */
    private static String nonNull(String text) {
        return text == null ? "" : text;
    }

    /**
     * Null and empty parts are skipped, so there are no leading, trailing or double spaces; if
     * every part is empty the result is "".
     */
    private static String join(String... parts) {
        StringBuilder sb = new StringBuilder();
        for (String part : parts) {
            if (!TextUtils.isEmpty(part)) {
                if (sb.length() > 0) {
                    sb.append(' ');
                }
                sb.append(part);
            }
        }
        return sb.toString();
    }

    @Override
    public void setLoadingIndicator(boolean active) {
        showLoadingIndicator(active);
    }

    @Override
    public void showLoadingTasksError() {
        // An error ends the load, so the indicator is turned off before the toast.
        showLoadingIndicator(false);
        ToastUtil.show(mContext, "网络失败");
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.detachView();
        }
    }
}
