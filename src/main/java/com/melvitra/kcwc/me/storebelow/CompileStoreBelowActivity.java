/*
 * Reuses the add-car screen to edit a car already in the store. The store car's id comes from the
 * "id2" extra. setUpViews builds the add screen, hides its hint and loads the car. gainDataSucceed
 * copies the car's ids and names into car, applies its vehicle type, and shows its names, colours
 * and pictures. It then sets loaded, which lets clicks through. save adds the id to the parameters
 * the parent built and calls getUpdate instead of getCreate.
 */
package com.melvitra.kcwc.me.storebelow;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.BaseBean;
import com.melvitra.kcwc.mvp.model.CompileStoreBean;
import com.melvitra.kcwc.mvp.view.CompileStoreBelowView;
import com.melvitra.kcwc.util.HttpClientUtil;
import com.melvitra.kcwc.util.LoadingObserver;
import com.melvitra.kcwc.util.TextUtil;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.view.FunctionView;

import java.util.Map;

import io.reactivex.Observable;

/**
 * Edits a car that SponsorStoreBelowActivity added to the store (店下). Extras: "id" the user's
 * level (1: save only), "id2" the store car's id, "type" moto/car. The car is loaded with
 * StoreBelowService.getEditCar; model, colours and pictures change as when adding it, and getUpdate
 * saves ("1") or publishes ("2") it.
 */
public class CompileStoreBelowActivity extends SponsorStoreBelowActivity implements CompileStoreBelowView {

    private String storeCarId;
    /** Nothing can be changed before the car is loaded. */
    private boolean loaded;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Read before super.onCreate. A missing extra gives the default -1, which is sent as "-1".
        storeCarId = String.valueOf(getIntent().getIntExtra("id2", -1));
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void titleBarCallback(ImageButton leftImg, FunctionView rightBtn, TextView titleTv) {
        backEvent(leftImg);
        titleTv.setText("编辑店下");
        titleTv.setTextSize(16);
    }

    @Override
    protected void setUpViews() {
        super.setUpViews();
        findViewById(R.id.hinttext).setVisibility(View.GONE);
        HttpClientUtil.subscribe(ServiceFactory.getStoreBelowService().getEditCar(UserUtil.getToken(mContext), storeCarId),
                new LoadingObserver<CompileStoreBean>(this) {
                    @Override
                    protected void onData(CompileStoreBean data) {
                        gainDataSucceed(data);
                    }
                });
    }

    @Override
    public void gainDataSucceed(CompileStoreBean data) {
        // Ids are stored as strings. A carId of 0 becomes "0", which requestColors treats as a
        // series-wide pick.
        car.carId = String.valueOf(data.carId);
        car.carName = textOf(data.carName);
        car.seriesId = String.valueOf(data.seriesId);
        car.series_name = textOf(data.seriesName);
        car.factoryId = String.valueOf(data.factoryId);
        // Without a valid type from the server, the type from the extra or the store stays in use.
        if (TextUtil.isValidText(data.vehicleType)) {
            vehicleType = data.vehicleType;
            showVehicleType();
        }
        titleView.setText(textOf(data.orgName));
        // Shows the model name, or the series name when the model name is empty.
        typeView.setText(TextUtil.isValidText(car.carName) ? car.carName : car.series_name);
        typeView.setTextColor(getResources().getColor(R.color.text_color14));
        showLoaded(data.appearanceColorName, data.appearanceColorValue, data.appearanceImg,
                data.interiorColorName, data.interiorColorValue, data.interiorImg);
        // Set last, so clicks are ignored until every field is filled. If the load fails, clicks
        // stay ignored.
        loaded = true;
    }

    @Override
    public void onClick(View v) {
        if (loaded) {
            super.onClick(v);
        }
    }

    @Override
    protected Observable<BaseBean> save(Map<String, String> params) {
        // The same map holds every field the parent put in, so the update sends all of them plus
        // the id.
        params.put("id", storeCarId);
        return ServiceFactory.getStoreBelowService().getUpdate(params);
    }
}
