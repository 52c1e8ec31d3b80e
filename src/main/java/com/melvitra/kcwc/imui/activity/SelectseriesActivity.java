/*
 * Lists the car series an organization offers, grouped by factory, and returns the user's choice
 * to the caller. setUpViews asks SelectCarDataPresenter for the organization's series, passing the
 * user token. showCarSeriesList stores each group's factory name on its items and refills the
 * shared list. A motorcycle item is returned at once as a CarBean. Other series open
 * SelectcarActivity for result, and a successful result from there is handed straight back to this
 * screen's caller.
 */
package com.melvitra.kcwc.imui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseActivity;
import com.melvitra.kcwc.base.BaseRVAdapter;
import com.melvitra.kcwc.imui.bean.SelectSeriesModel;
import com.melvitra.kcwc.imui.model.SelectCarDataPresenter;
import com.melvitra.kcwc.imui.model.SelectcarView;
import com.melvitra.kcwc.imui.view.SelectSeriesViewHolder;
import com.melvitra.kcwc.mvp.model.CarBean;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.view.FunctionView;

import java.util.ArrayList;

/**
 * 选择车系
 */

public class SelectseriesActivity extends BaseActivity implements SelectcarView {
    private RecyclerView    recyclerView;
    private ArrayList<SelectSeriesModel> seriesList = new ArrayList<>();
    private Intent          launchIntent;
    /**
     * Holds the user token, which is passed to the presenter as its first argument.
     */
    private String          orgKey;
    private int             orgId;
    private BaseRVAdapter   adapter;
    private SelectCarDataPresenter presenter;
    /**
     * Request code that start uses when opening this screen.
     */
    public static final int REQUEST_CODE_SELECT_CAR = 101;
    /**
     * Request code for SelectcarActivity; onActivityResult does not compare it.
     */
    private final int requestCode = 100;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_selectseries);
    }

    @Override
    protected void setUpViews() {
        orgKey = UserUtil.getToken(getContext());
        launchIntent = getIntent();
        orgId = launchIntent.getIntExtra("org_id",0);

        presenter = new SelectCarDataPresenter();
        presenter.attachView(this);
        presenter.getCarseriesByOrg(orgKey,orgId);

        recyclerView = (RecyclerView) findViewById(R.id.rv);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(linearLayoutManager);

        adapter = new BaseRVAdapter() {
            @Override
            public CommonHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                SelectSeriesViewHolder viewHolder = new SelectSeriesViewHolder(getContext());
                viewHolder.setOnEventCallback(itemListener);
                return new CommonHolder(viewHolder);
            }

        };
        adapter.setList(seriesList);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void titleBarCallback(ImageButton leftBtn, FunctionView rightView, TextView title) {
        backEvent(leftBtn);
        title.setText("选择车系");
    }


    @Override
    public void showCarSeriesList(ArrayList<SelectSeriesModel> list) {
        // The factory name is copied onto each item before the list is shown, so a tapped item
        // carries its brand. The motorcycle path puts that brand into the returned CarBean.
        for(SelectSeriesModel seriesModel : list){
            //保存所属品牌的名字
            for(SelectSeriesModel.SeriesItem item : seriesModel.lists){
                item.factoryName = seriesModel.mFactoryName;
            }
        }
        seriesList.clear();
        seriesList.addAll(list);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void setLoadingIndicator(boolean active) {

    }

    @Override
    public void showLoadingTasksError() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent  data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any RESULT_OK, whatever its request code, forwards the child's Intent (which holds the
        // chosen CarBean under "data") and closes this screen. A cancel leaves the list open.
        if (resultCode == RESULT_OK){
            setResult(RESULT_OK,data);
            finish();
        }

    }

    @Override
    public Context getContext() {
        return this;
    }


    private BaseRVAdapter.EventCallback itemListener = new BaseRVAdapter.EventCallback() {
        @Override
        public void onEvent(int position, Object... obj) {
            SelectSeriesModel.SeriesItem carseries = (SelectSeriesModel.SeriesItem) obj[0];
            // Motorcycle series skip the model step. car_id fills both id and seriesId, the series
            // name fills both name and seriesName, and vehicle_type is set to "moto".
            if(carseries.isMoto == 1){//车系为摩托车
                CarBean carBean = new CarBean();
                Intent intent = new Intent();
                carBean.id = carseries.car_id;
                carBean.seriesId = carseries.car_id;
                carBean.factoryName = carseries.factoryName;
                carBean.name = carseries.mName;
                carBean.seriesName = carseries.mName;
                carBean.vehicle_type = "moto";
                intent.putExtra("data",(Parcelable) carBean);
                setResult(RESULT_OK,intent);
                finish();
            }else{
                // position indexes seriesList to find the group whose factory name is passed to
                // SelectcarActivity, together with the series id and name.
                SelectSeriesModel model = seriesList.get(position);
                //carseries id
                Intent intent = SelectcarActivity.createIntent(getContext(), carseries.mCarSeriesId,carseries.mName,model.mFactoryName);
                startActivityForResult(intent,requestCode);
            }

        }
    };

    /**
     * Always uses REQUEST_CODE_SELECT_CAR, so the caller's onActivityResult receives 101.
     */
    public static void start(Activity activity2, int orgId){
        Intent intent = new Intent(activity2, SelectseriesActivity.class);
        intent.putExtra("org_id",orgId);
        activity2.startActivityForResult(intent,REQUEST_CODE_SELECT_CAR);
    }
}
