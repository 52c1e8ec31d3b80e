/*
 * Lists the car models of one series and hands the chosen one back to ReleaseSaleActivity.
 * onCreate reads the series id, source id and two names from extras. setUpViews asks
 * CarDataPresenter for the models of that series, and the presenter delivers them through showData
 * to showModels. showModels prepends a placeholder entry with id 0 and binds the list. A tap
 * stores a display name through KPlayCarApp and reopens ReleaseSaleActivity with the chosen
 * CarBean and the source id.
 */
package com.melvitra.kcwc.see.sale.release.brand;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.adapter.CommonListAdapter;
import com.melvitra.kcwc.app.KPlayCarApp;
import com.melvitra.kcwc.base.BaseActivity;
import com.melvitra.kcwc.mvp.model.CarBean;
import com.melvitra.kcwc.mvp.presenter.CarDataPresenter;
import com.melvitra.kcwc.mvp.view.CarDataView;
import com.melvitra.kcwc.see.sale.release.ReleaseSaleActivity;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.view.FunctionView;

import java.util.List;

public class SelectModelActivity extends BaseActivity implements AdapterView.OnItemClickListener, CarDataView {

    private ListView listView;
    private int seriesId;
    private int brandId;
    private String seriesName;
    private CommonListAdapter<CarBean> adapter;
    private String modelName;
    private int sourceId;

    private CarDataPresenter presenter;

    @Override
    protected void titleBarCallback(ImageButton backBtn, FunctionView mFunctionView, TextView titletext) {
        backEvent(backBtn);
        titletext.setText(R.string.select_model);
        titletext.setTextColor(mRes.getColor(R.color.white));
    }

    @Override
    protected void setUpViews() {
        listView = (ListView) findViewById(R.id.list);
        presenter = new CarDataPresenter();
        presenter.attachView(this);
        System.out.println("mId:" + seriesId);
        // The series id is sent as a string; when the "id" extra was missing this is "-1".
        presenter.getCarBySeries(seriesId + "", UserUtil.getToken(mContext));
        listView.setOnItemClickListener(this);

    }

    @Override
    public void showData(Object data) {
        // The presenter's result is cast unchecked, so it must be a List of CarBean.
        showModels((List<CarBean>) data);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // seriesId must hold its value before setUpViews sends it in the model request. The value
        // is -1 when the extra is missing.
        seriesId = intent.getIntExtra("id", -1);
        brandId = intent.getIntExtra("id2", -1);
        sourceId = intent.getIntExtra("id3", -1);
        // Holds the "data" extra, which SelectSeriesActivity fills with the brand name.
        // Concatenation turns a missing extra into the text "null ".
        seriesName = intent.getStringExtra("data") + " ";
        // Holds the "data2" extra, the series name from SelectSeriesActivity. The trailing space
        // lets a model name follow directly.
        modelName = intent.getStringExtra("data2") + " ";
        setContentView(R.layout.activity_model_list);
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int index, long arg3) {
        // Position 0 is the placeholder inserted by showModels, and every later position is a real
        // model.
        returnSelectedModel(((CarBean) adapterView.getAdapter().getItem(index)));
    }

    /**
     * 跳转到车源发布界面
     */

    private void returnSelectedModel(CarBean carBean) {

        // An id of 0 marks the placeholder, so only the series name is stored. Otherwise the model
        // name is appended: series "A " plus model "B" gives "A B".
        if (carBean.id == 0) {
            KPlayCarApp.putValue("name", modelName);
        } else {
            KPlayCarApp.putValue("name", modelName + carBean.name);
        }

        Intent intent = new Intent();
        intent.setClass(this, ReleaseSaleActivity.class);
        // CLEAR_TOP returns to an existing ReleaseSaleActivity and drops the selection screens
        // above it. finish below also removes this screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // The cast requires CarBean to be Parcelable. The placeholder bean still carries the
        // series id and name, so the receiver knows the series even when no model is chosen.
        intent.putExtra("data", (Parcelable) carBean);
        // sourceId has passed unchanged through both selection screens and is -1 if it was never
        // supplied.
        intent.putExtra("id", sourceId);
        startActivity(intent);
        finish();
    }

    @Override
    public void setLoadingIndicator(boolean active) {
        showLoadingIndicator(active);
    }

    @Override
    public void showLoadingTasksError() {
        // A failed load only hides the loading dialog and leaves the list empty.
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
        if (presenter != null) {
            presenter.detachView();
        }
    }

    /**
     * 展示获取车型后回调的数据
     *
     * @param data
     */
    @SuppressWarnings("unchecked")
    public void showModels(List<CarBean> data) {

        String SponsorPlease = (String) (KPlayCarApp.getValue("SponsorPlease"));
        CarBean carBean = new CarBean();
        carBean.name = "不限车型";
        carBean.carSeriesId = seriesId;
        carBean.seriesName = modelName;
        carBean.id = 0;  // 识别不限车型
        // The list from the presenter must accept insertion at index 0. The placeholder shifts
        // every real model down by one position.
        data.add(0, carBean);

        // A new adapter is built on each result, and each row shows only the bean's name.
        adapter = new CommonListAdapter<CarBean>(mContext, data, R.layout.select_model_item) {

            @Override
            public void convert(ViewHolder2 holder, CarBean t) {
                TextView name = (TextView) holder.findView(R.id.name);
                name.setText(t.name);
            }
        };

        listView.setAdapter(adapter);
    }

}
