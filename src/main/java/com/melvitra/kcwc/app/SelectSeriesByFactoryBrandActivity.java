/*
 * Lists the series of the factory whose id arrives in the launch intent. An optional "不限" entry
 * goes first when has_infinite is 1. A tap either reports the choice through RxBus and closes the
 * picker screens, or opens SelectModelBySeriesActivity with the same module settings. The global
 * "pre_reg_select_model" value decides whether the choice ends at series level.
 */
package com.melvitra.kcwc.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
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
import com.melvitra.kcwc.util.RxBus;
import com.melvitra.kcwc.util.HtmlFontUtil;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.view.FunctionView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 具体车系
 */

public class SelectSeriesByFactoryBrandActivity extends BaseActivity
        implements AdapterView.OnItemClickListener, CarDataView {

    private ListView listView;
    private CommonListAdapter<CarBean> adapter;
    private CarDataPresenter presenter;
    private int factoryId;
    private boolean enabledFlag;
    private String brandName;
    private String moduleType;
    /**
     * Only the value 1 adds the unrestricted entry; any other value leaves the list as delivered.
     */
    private int hasInfinite = 0;

    /**
     * Owned by this activity and cleared on each delivery, so repeated results never stack
     * duplicate rows.
     */
    private ArrayList<CarBean> carList = new ArrayList<>();

    @Override
    public void showData(Object arg) {
        showSeriesList((List<CarBean>) arg);
    }

    @Override
    protected void titleBarCallback(ImageButton titleBack, FunctionView titleRight, TextView titleText) {
        backEvent(titleBack);
        titleText.setText(R.string.select_series);
        titleText.setTextColor(mRes.getColor(R.color.white));
    }

    @Override
    protected void setUpViews() {
        listView = (ListView) findViewById(R.id.list);
        presenter = new CarDataPresenter();
        presenter.attachView(this);
        // This screen always asks for the "car" vehicle type.
        presenter.getSeriesByBrand(factoryId+"", UserUtil.getToken(mContext),"car");
        listView.setOnItemClickListener(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        factoryId = getIntent().getIntExtra("id", -1);
        brandName = intent.getStringExtra("brand_name");
        hasInfinite = intent.getIntExtra("has_infinite", 0);
        moduleType = intent.getStringExtra("module_type");
        setContentView(R.layout.activity_model_list);


    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        CarBean carBean = (CarBean) parent.getAdapter().getItem(position);

        // When this global holds "series", the pick ends here instead of going on to models.
        String controlName = (String) KPlayCarApp.getValue("pre_reg_select_model");
        if(!HtmlFontUtil.isBlankText(controlName) && "series".equals(controlName)){
            // Stores "factoryName name", for example "F" and "S" give "F S"; a null factoryName
            // gives "null S".
            KPlayCarApp.setValue("pre_reg_select_model_value",carBean.factoryName+" "+ carBean.name);
            RxBus.getInstance().dispatchEvent("select_carseries",carBean);

            // Finishes every open brand, series and brand-ask picker, so the user returns to the
            // screen that started the selection.
            for(Activity activity:KPlayCarApp.getActivities()){
                if( (activity instanceof FactoryBrandActivity) || (activity instanceof SelectSeriesByFactoryBrandActivity) || (activity instanceof SelectBrandIaskActivity)){
                    activity.finish();
                }
            }

            // Returns early so the id checks below don't also run for this tap.
            return ;

        }

        // 不限品牌
        if (carBean.id == 0) {
            // id 0 is the unrestricted entry built in showSeriesList; it is reported as a
            // "select_carmodel" event without opening the model picker.
            RxBus.getInstance().dispatchEvent("select_carmodel",carBean);

            // 关闭父级列表页面
            for(Activity activity:KPlayCarApp.getActivities()){
                if( (activity instanceof FactoryBrandActivity) || (activity instanceof SelectSeriesByFactoryBrandActivity) || (activity instanceof SelectBrandIaskActivity)){
                    activity.finish();
                }
            }
        } else {

            // Forwards module_type, has_infinite and factory_id so the model picker can apply the
            // same rules.
            Map<String, Serializable> extra = new HashMap<>();
            extra.put("id", carBean.id);
            extra.put("module_type", moduleType);
            extra.put("has_infinite", hasInfinite);
            extra.put("factory_id", factoryId);
            ToastUtil.startActivity(this, extra, SelectModelBySeriesActivity.class);

        }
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
    public Context getContext() {
        return mContext;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // presenter is still null if the activity is destroyed before setUpViews has run.
        if (presenter != null)
            presenter.detachView();
    }
    public void showSeriesList(List<CarBean> list) {
        carList.clear();
        if(hasInfinite==1) {
            CarBean bean = new CarBean();// 列表第一项为默认不限
            bean.id = 0;
            bean.factoryId = factoryId;
            bean.seriesId = 0;
            bean.name = "不限";
            bean.factoryName = brandName;
            carList.add(0, bean);
        }
        // A null or empty result leaves only the unrestricted entry, or an empty list when
        // has_infinite is not 1.
        if(list!=null && list.size()!=0) {
            carList.addAll(list);
        }
        adapter = new CommonListAdapter<CarBean>(mContext, carList, R.layout.select_model_item) {
            @Override
            public void convert(CommonListAdapter.ViewHolder2 holder, CarBean carBean) {
                TextView name = (TextView) holder.findView(R.id.name);
                name.setText(carBean.name);
            }
        };
        listView.setAdapter(adapter);
    }
}
