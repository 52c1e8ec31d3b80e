package com.melvitra.kcwc.app;

import android.content.Context;
import android.os.Bundle;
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
import com.melvitra.kcwc.util.RxBus;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.view.FunctionView;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择车型: the models of the series given by "id" ("factory_id" its brand or factory). A "不限车型"
 * entry with id 0 comes first when "has_infinite" is 1 or "unlimited_car_tag" is set. The pick goes
 * out over RxBus as "select_carmodel" and the brand, series and model pickers close.
 */
public class SelectModelBySeriesActivity extends BaseActivity
        implements AdapterView.OnItemClickListener, CarDataView<List<CarBean>> {

    private ListView listView;
    private CarDataPresenter presenter;
    private int seriesId;
    private int factoryId;
    private int hasInfinite;
    private String brandName;
    private String seriesName;
    private final ArrayList<CarBean> models = new ArrayList<>();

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
        seriesId = getIntent().getIntExtra("id", -1);
        factoryId = getIntent().getIntExtra("factory_id", 0);
        hasInfinite = getIntent().getIntExtra("has_infinite", 0);
        if (!TextUtils.isEmpty(getIntent().getStringExtra("unlimited_car_tag"))) {
            hasInfinite = 1;
        }
        brandName = getIntent().getStringExtra("brand_name");
        seriesName = getIntent().getStringExtra("series_name");
        setContentView(R.layout.activity_model_list);
    }

    @Override
    protected void setUpViews() {
        listView = (ListView) findViewById(R.id.list);
        listView.setOnItemClickListener(this);
        presenter = new CarDataPresenter();
        presenter.attachView(this);
        presenter.getCarBySeries(seriesId + "", UserUtil.getToken(mContext));
    }

    @Override
    public void showData(List<CarBean> list) {
        models.clear();
        if (hasInfinite == 1) {
            CarBean any = new CarBean();
            any.id = 0;
            any.name = "不限车型";
            models.add(any);
        }
        if (list != null) {
            models.addAll(list);
        }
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
        CarBean item = (CarBean) parent.getAdapter().getItem(position);
        if (item.carSeriesId == 0) {
            item.carSeriesId = seriesId;
        }
        if (item.seriesId == 0) {
            item.seriesId = seriesId;
        }
        if (item.factoryId == 0) {
            item.factoryId = factoryId;
        }
        if (TextUtils.isEmpty(item.brandName)) {
            item.brandName = brandName;
        }
        if (TextUtils.isEmpty(item.seriesName)) {
            item.seriesName = seriesName;
        }
        RxBus.getInstance().dispatchEvent("select_carmodel", item);
        SelectFactorySeriesActivity.finishPickers();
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
