package com.melvitra.kcwc.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.adapter.CommonListAdapter;
import com.melvitra.kcwc.base.BaseActivity;
import com.melvitra.kcwc.mvp.model.CarBean;
import com.melvitra.kcwc.mvp.presenter.CarDataPresenter;
import com.melvitra.kcwc.mvp.view.CarDataView;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.view.FunctionView;

import java.util.List;

/**
 * 选择车型: lists the models of one series and returns the tapped one (a CarBean in "data") to the
 * screen that started it for a result. The series comes from "series_id", or from "series_code"
 * when no series id is given.
 */
public class SelectCarModelActivity extends BaseActivity
        implements AdapterView.OnItemClickListener, CarDataView<List<CarBean>> {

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

    private ListView listView;
    private CarDataPresenter presenter;
    private String seriesId;

    /** Starts the picker for the series, for a result. */
    public static void start(Activity activity, int seriesId) {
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
            intent.putExtra(EXTRA_SERIES_ID, seriesId);
            intent.putExtra(EXTRA_SERIES_CODE, seriesCode);
            intent.putExtra(EXTRA_CITY_ID, cityId);
            intent.putExtra(EXTRA_VEHICLE_TYPE, vehicleType);
            return intent;
        }

        public void start(Activity activity) {
            if (forResult) {
                activity.startActivityForResult(build(activity), REQUEST_CODE);
            } else {
                activity.startActivity(build(activity));
            }
        }

        public void start(Fragment fragment) {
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
    protected void titleBarCallback(ImageButton backBtn, FunctionView functionBtn, TextView titleTv) {
        backEvent(backBtn);
        if (titleTv != null) {
            titleTv.setText(R.string.select_model);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        seriesId = getIntent().getStringExtra(EXTRA_SERIES_ID);
        if (TextUtils.isEmpty(seriesId) || "0".equals(seriesId)) {
            seriesId = getIntent().getStringExtra(EXTRA_SERIES_CODE);
        }
        setContentView(R.layout.activity_model_list);
    }

    @Override
    protected void setUpViews() {
        listView = (ListView) findViewById(R.id.list);
        listView.setOnItemClickListener(this);
        presenter = new CarDataPresenter();
        presenter.attachView(this);
        presenter.getCarBySeries(seriesId, UserUtil.getToken(mContext));
    }

    @Override
    public void showData(List<CarBean> models) {
        listView.setAdapter(new CommonListAdapter<CarBean>(mContext, models, R.layout.select_model_item) {
            @Override
            public void convert(ViewHolder2 holder, CarBean item) {
                TextView name = (TextView) holder.findView(R.id.name);
                name.setText(item.name);
            }
        });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        CarBean carBean = (CarBean) parent.getAdapter().getItem(position);
        if (carBean.carSeriesId == 0 && TextUtils.isDigitsOnly(seriesId == null ? "" : seriesId)
                && !TextUtils.isEmpty(seriesId)) {
            carBean.carSeriesId = Integer.parseInt(seriesId);
        }
        Intent intent = new Intent();
        intent.putExtra(EXTRA_DATA, carBean);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void setLoadingIndicator(boolean active) {
        showLoadingIndicator(active);
    }

    @Override
    public void showLoadingTasksError() {
        dismissLoadingDialog();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        destoryPresenter(presenter);
    }
}
