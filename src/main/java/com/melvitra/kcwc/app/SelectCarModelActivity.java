/*
 * Builds on the shared car picker. readExtras chooses the series key, and load, which relies on
 * the seriesId that readExtras sets, asks the presenter for that series' cars with the given
 * token. A row tap returns the car as the activity result. Callers start the picker through the
 * Builder or start(Activity, int) and read the pick back with handleResult.
 */
package com.melvitra.kcwc.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.melvitra.kcwc.mvp.model.CarBean;

/**
 * 选择车型: lists the models of one series and returns the tapped one (a CarBean in "data") to the
 * screen that started it for a result. The series comes from "series_id", or from "series_code"
 * when no series id is given.
 */
public class SelectCarModelActivity extends CarPickerActivity {

    /**
     * Also the request code handleResult checks, so a result that came back under another code is
     * ignored.
     */
    public static final int REQUEST_CODE = 3510;

    private static final String EXTRA_SERIES_ID = "series_id";
    private static final String EXTRA_SERIES_CODE = "series_code";
    private static final String EXTRA_CITY_ID = "city_id";
    private static final String EXTRA_VEHICLE_TYPE = "vehicle_type";
    private static final String EXTRA_DATA = "data";

    /** Receives the picked car; a caller overrides the method it uses. */
    public abstract static class OnCarSelectedListener {
        public void onCarSelected(CarBean carBean) {
        }

        public void onSelected(CarBean carBean) {
            onCarSelected(carBean);
        }
    }

    private String seriesId;

    /** Starts the picker for the series, for a result. */
    public static void start(Activity activity, int seriesId) {
        // The int goes in as a string, so 0 becomes "0". readExtras treats that as no id and falls
        // back to the series code, which this path never sets.
        new Builder().setSeriesId(seriesId + "").setForResult(true).start(activity);
    }

    /** Hands a picked car to listener when data is this picker's result. */
    public static void handleResult(Intent data, int requestCode, OnCarSelectedListener listener) {
        if (requestCode != REQUEST_CODE || data == null || listener == null) {
            return;
        }
        CarBean carBean = data.getParcelableExtra(EXTRA_DATA);
        if (carBean != null) {
            listener.onSelected(carBean);
        }
    }

    public static class Builder {
        private String seriesId;
        private String seriesCode;
        private String cityId;
        private String vehicleType;
        private boolean forResult;

        public Builder setSeriesId(String seriesId) {
            this.seriesId = seriesId;
            return this;
        }

        public Builder setSeriesCode(String seriesCode) {
            this.seriesCode = seriesCode;
            return this;
        }

        public Builder setCityId(String cityId) {
            this.cityId = cityId;
            return this;
        }

        public Builder setVehicleType(String vehicleType) {
            this.vehicleType = vehicleType;
            return this;
        }

        public Builder setForResult(boolean forResult) {
            this.forResult = forResult;
            return this;
        }

        private Intent build(Context context) {
            Intent intent = new Intent(context, SelectCarModelActivity.class);
            // Unset builder fields go in as null extras.
            intent.putExtra(EXTRA_SERIES_ID, seriesId);
            intent.putExtra(EXTRA_SERIES_CODE, seriesCode);
            intent.putExtra(EXTRA_CITY_ID, cityId);
            intent.putExtra(EXTRA_VEHICLE_TYPE, vehicleType);
            return intent;
        }

        public void start(Activity activity) {
            // Without setForResult(true) the picker starts with no result, so its pick reaches no
            // handleResult.
            if (forResult) {
                activity.startActivityForResult(build(activity), REQUEST_CODE);
            } else {
                activity.startActivity(build(activity));
            }
        }

        public void start(Fragment fragment) {
            // A fragment with no context starts nothing.
            if (fragment.getContext() == null) {
                return;
            }
            if (forResult) {
                fragment.startActivityForResult(build(fragment.getContext()), REQUEST_CODE);
            } else {
                fragment.startActivity(build(fragment.getContext()));
            }
        }
    }

    @Override
    void readExtras(Intent intent) {
        seriesId = intent.getStringExtra(EXTRA_SERIES_ID);
        // An empty or "0" id means none was given, and seriesId then takes the code, which may be
        // null.
        if (TextUtils.isEmpty(seriesId) || "0".equals(seriesId)) {
            seriesId = intent.getStringExtra(EXTRA_SERIES_CODE);
        }
    }

    @Override
    void load(String token) {
        // Whichever key readExtras kept, the id or the code, is sent as the series argument.
        presenter.getCarBySeries(seriesId, token);
    }
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        CarBean carBean = (CarBean) parent.getAdapter().getItem(position);
        // A car with no series id takes it from seriesId only when seriesId is non-empty and all
        // digits. For example, "215" gives 215, while a code such as "A3" leaves 0.
        // isDigitsOnly("") is true, hence the extra emptiness check.
        if (carBean.carSeriesId == 0 && TextUtils.isDigitsOnly(seriesId == null ? "" : seriesId)
                && !TextUtils.isEmpty(seriesId)) {
            carBean.carSeriesId = Integer.parseInt(seriesId);
        }
        Intent intent = new Intent();
        intent.putExtra(EXTRA_DATA, carBean);
        setResult(RESULT_OK, intent);
        finish();
    }
}
