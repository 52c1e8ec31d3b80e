package com.melvitra.kcwc.me.exhibition;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.app.KPlayCarApp;
import com.melvitra.kcwc.me.patnewcar.Bean;
import com.melvitra.kcwc.me.patnewcar.NewCarBrandListsActivity;
import com.melvitra.kcwc.me.storebelow.SponsorStoreBelowActivity;
import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.BaseBean;
import com.melvitra.kcwc.util.HttpClientUtil;
import com.melvitra.kcwc.util.LoadingObserver;
import com.melvitra.kcwc.util.TextUtil;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.view.FunctionView;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import io.reactivex.Observable;

/**
 * Edits (or, with "is_visible", only shows) a show car that SponsorStoreExhibitionActivity
 * submitted to an exhibition. Extras: "id" the user's level on the event (1: save only), "id2" the
 * show car id, "type" moto/car, "event_id". The car is loaded with getEditCar; model, colours and
 * images can be changed as when a store's car is added, and getUpdate saves ("1") or publishes
 * ("2") it.
 */
public class CompileStoreExhibitionActivity extends SponsorStoreBelowActivity {

    private String carId;
    private String eventId;
    private boolean viewOnly;
    /** Nothing can be changed before the car is loaded. */
    private boolean loaded;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        carId = String.valueOf(getIntent().getIntExtra("id2", -1));
        eventId = getIntent().getStringExtra("event_id");
        viewOnly = getIntent().getBooleanExtra("is_visible", false);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void titleBarCallback(ImageButton leftImg, FunctionView rightBtn, TextView titleTv) {
        backEvent(leftImg);
        titleTv.setText(viewOnly ? "展车详情" : "编辑展车");
        titleTv.setTextSize(16);
    }

    @Override
    protected void setUpViews() {
        super.setUpViews();
        findViewById(R.id.hinttext).setVisibility(View.GONE);
        if (viewOnly) {
            findViewById(R.id.uploading).setVisibility(View.GONE);
            findViewById(R.id.release).setVisibility(View.GONE);
        }
        HttpClientUtil.subscribe(ServiceFactory.getStoreExhibitionService().getEditCar(UserUtil.getToken(mContext), carId),
                new LoadingObserver<Bean.ListBean>(this) {
                    @Override
                    protected void onData(Bean.ListBean data) {
                        showCar(data);
                    }
                });
    }

    /** The picture hints stay hidden here. */
    @Override
    protected void showVehicleType() {
        upholsteryLayout.setVisibility(TextUtils.equals(vehicleType, "moto") ? View.GONE : View.VISIBLE);
    }

    private void showCar(Bean.ListBean data) {
        if (TextUtils.isEmpty(getIntent().getStringExtra("type")) && TextUtil.isValidText(data.vehicle_type)) {
            vehicleType = data.vehicle_type;
        }
        car.carId = data.productId + "";
        car.carName = textOf(data.newCarName);
        car.seriesId = data.seriesId + "";
        car.series_name = textOf(data.seriesName);
        car.factoryId = data.factoryId + "";

        titleView.setText(data.hall_name);
        typeView.setText(TextUtil.isValidText(car.carName) ? car.carName : car.series_name);
        typeView.setTextColor(getResources().getColor(R.color.text_color14));
        showVehicleType();
        showLoaded(data.appearance_color_name, data.appearance_color_value, data.appearance_img,
                data.interior_color_name, data.interior_color_value, data.interior_img);
        loaded = true;
    }

    /** The loaded car has its model; a car id of 0 means only a series was chosen. */
    @Override
    protected boolean hasModel() {
        return loaded;
    }

    @Override
    public void onClick(View v) {
        if (!loaded || viewOnly) {
            return;
        }
        if (v.getId() != R.id.car_type) {
            super.onClick(v);
            return;
        }
        KPlayCarApp.putValue("is_contrast", false);
        Map<String, Serializable> maps = new HashMap<>();
        maps.put("is_jump", true);
        maps.put("title", true);
        maps.put("is_sep_brand", true);
        maps.put("event_id", eventId);
        maps.put("type", vehicleType);
        KPlayCarApp.putValue("SponsorPlease", "CompileStoreExhibitionActivity");
        ToastUtil.startActivity(this, maps, NewCarBrandListsActivity.class);
    }

    @Override
    protected Observable<BaseBean> save(Map<String, String> params) {
        params.put("id", carId);
        params.put("hall_id", textOf(car.hallId));
        params.put("booth_id", textOf(car.boothId));
        params.put("event_id", eventId == null ? "" : eventId);
        return ServiceFactory.getStoreExhibitionService().getUpdate(params);
    }

    /**
     * The model picked in the exhibition's brand/series/model screens: its ids are in the
     * KPlayCarApp value store as for SponsorStoreExhibitionActivity. A new model resets the
     * colours, which belong to the old one.
     */
    @Override
    protected void onModelPicked(Intent intent) {
        String name = (String) KPlayCarApp.getValue("name");
        if (!TextUtil.isNotEmpty(name)) {
            return;
        }
        car.carId = "" + KPlayCarApp.getValue("id");
        car.seriesId = "" + KPlayCarApp.getValue("carid");
        car.factoryId = "" + KPlayCarApp.getValue("mFirmId");
        car.hallId = (String) KPlayCarApp.getValue("hallId");
        car.boothId = (String) KPlayCarApp.getValue("boothId");
        car.carName = textOf(intent.getStringExtra("name"));
        car.series_name = textOf(intent.getStringExtra("seriesname"));
        typeView.setText(name);
        selectedExteriorColor = selectedInteriorColor = null;
        showColors();
    }
}
