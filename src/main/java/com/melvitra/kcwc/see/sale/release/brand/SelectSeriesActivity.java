/*
 * Lists the series of one brand and opens SelectModelActivity for the chosen series. onCreate
 * reads the brand id, brand name and source id from extras. setUpViews asks CarDataPresenter for
 * the brand's series, which arrive through showData and are bound to the list by showSeries. A tap
 * forwards the series, brand and source values under the extra keys that SelectModelActivity
 * reads.
 */
package com.melvitra.kcwc.see.sale.release.brand;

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
import com.melvitra.kcwc.mvp.model.CarBean;
import com.melvitra.kcwc.mvp.presenter.CarDataPresenter;
import com.melvitra.kcwc.mvp.view.CarDataView;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.view.FunctionView;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SelectSeriesActivity extends BaseActivity implements AdapterView.OnItemClickListener, CarDataView {


    private ListView listView;
    private int brandId;
    private String brandName;
    private int sourceId ;
    private CommonListAdapter<CarBean> adapter;

    private CarDataPresenter presenter;

    @Override
    protected void titleBarCallback(ImageButton backBtn, FunctionView mFunctionView, TextView titletext) {
        backEvent(backBtn);
        titletext.setText(R.string.select_series);
        titletext.setTextColor(mRes.getColor(R.color.white));
    }

    @Override
    protected void setUpViews() {
        listView = (ListView) findViewById(R.id.list);
        // 获取车源车系
        presenter = new CarDataPresenter();
        presenter.attachView(this);

        // The brand id is sent as a string together with the fixed type argument "car"; a missing
        // "id" extra sends "-1".
        presenter.getSeriesByBrand(brandId+"",UserUtil.getToken(mContext),"car");
        listView.setOnItemClickListener(this);

    }


    @Override
    public void showData(Object object) {
        // Unchecked cast: the presenter must deliver a List of CarBean.
        showSeries((List<CarBean>) object);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // brandId must be set before setUpViews sends it, and it is -1 when the extra is missing.
        brandId = getIntent().getIntExtra("id", -1);
        // The trailing space lets the series name follow the brand name directly. A missing extra
        // becomes the text "null ".
        brandName = getIntent().getStringExtra("data") + " ";
        // Not used here, only forwarded so that SelectModelActivity can pass it on to
        // ReleaseSaleActivity.
        sourceId = getIntent().getIntExtra("id2" , -1);
        setContentView(R.layout.activity_model_list);
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int index, long arg3) {
        CarBean carBean = (CarBean) adapterView.getAdapter().getItem(index);
        // The keys match those read in SelectModelActivity.onCreate: id is the series id, data the
        // brand name, data2 the series name, id2 the brand id and id3 the source id.
        Map<String, Serializable> data = new HashMap<String, Serializable>();
        data.put("id", carBean.id);
        data.put("data", brandName);
        data.put("data2", carBean.name);
        data.put("id2", brandId);
        data.put("id3" , sourceId);
        // The map and target class are handed to ToastUtil.startActivity to open the model list
        // for this series.
        ToastUtil.startActivity(this, data, SelectModelActivity.class);
    }

    @Override
    public void setLoadingIndicator(boolean active) {

        showLoadingIndicator(active);
    }

    @Override
    public void showLoadingTasksError() {
        // A failed load only hides the loading dialog, so the list stays empty.
        dismissLoadingDialog();
    }

    @Override
    public Context getContext() {
        return mContext;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // The presenter is created only in setUpViews, so this check covers destruction before it
        // ran.
        if(presenter != null) {
            presenter.detachView();
        }
    }


    /**
     * 展示获取车系后回调的数据
     * @param data
     */
    @SuppressWarnings("unchecked")
    public void showSeries(List<CarBean> data)
    {
        // Unlike showModels, no placeholder is added, so every row is a real series and each tap
        // forwards that series' id. Each row shows only the bean's name.
        adapter = new CommonListAdapter<CarBean>(mContext, data, R.layout.select_model_item) {

            @Override
            public void convert(ViewHolder2 holder, CarBean t) {
                TextView name = (TextView) holder.findView(R.id.name);
                name.setText(t.name);
            }
        };

        // Replaces any previous adapter rather than updating it.
        listView.setAdapter(adapter);
    }

}
