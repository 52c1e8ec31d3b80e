/*
 * Lets the user pick one car model within a series and returns it to the caller. setUpViews reads
 * the series id, org id and names from the launching Intent, asks CarDataPresenter for the series'
 * cars, and builds an adapter over the shared cars list. The presenter's answer arrives in
 * showData, which puts a "不限车型" entry first. Tapping any row returns its CarBean with RESULT_OK as
 * the Parcelable "data" extra and closes the screen.
 */
package com.melvitra.kcwc.imui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseActivity;
import com.melvitra.kcwc.base.BaseRVAdapter;
import com.melvitra.kcwc.imui.view.SelectCarViewHolder;
import com.melvitra.kcwc.mvp.model.CarBean;
import com.melvitra.kcwc.mvp.presenter.CarDataPresenter;
import com.melvitra.kcwc.mvp.view.CarDataView;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.view.FunctionView;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择车型
 */

public class SelectcarActivity extends BaseActivity implements CarDataView {
    private int carSeriesId;
    private String seriesName;
    private String factoryName;
    private CarDataPresenter presenter;
    private RecyclerView         recyclerView;
    private ArrayList<CarBean> cars = new ArrayList<>();
    /**
     * Defaults to 0 when "org_id" is absent. That is the case for Intents from createIntent, which
     * sets no such extra.
     */
    private int orgId;
    private BaseRVAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_selectseries);
    }

    @Override
    protected void setUpViews() {
        recyclerView = (RecyclerView) findViewById(R.id.rv);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);

        presenter = new CarDataPresenter();
        presenter.attachView(this);

        Intent intent = getIntent();
        carSeriesId = intent.getIntExtra("id", 0);
        orgId = intent.getIntExtra("org_id", 0);
        seriesName = intent.getStringExtra("series_name");
        factoryName = intent.getStringExtra("factory_name");

        // The series id is sent as a string; for example, series 42 becomes "42".
        presenter.getCarBySeries("" + carSeriesId, orgId, UserUtil.getToken(mContext));

        adapter = new BaseRVAdapter() {
            @Override
            public CommonHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                SelectCarViewHolder viewHolder = new SelectCarViewHolder(getContext());
                viewHolder.setOnEventCallback(itemListener);
                return new CommonHolder(viewHolder);
            }
        };

        // The adapter holds the same list that showCars later refills, so notifyDataSetChanged is
        // all that is needed.
        adapter.setList(cars);
        recyclerView.setAdapter(adapter);
    }


    @Override
    protected void titleBarCallback(ImageButton leftBtn, FunctionView rightView, TextView title) {
        backEvent(leftBtn);
        title.setText("选择车型");

    }


    @Override
    public void showData(Object data) {
        // The cast to List<CarBean> is unchecked, so the data must be such a list.
        showCars((List<CarBean>) data);
    }

    @Override
    public void setLoadingIndicator(boolean active) {

    }

    @Override
    public void showLoadingTasksError() {

    }

    /**
     * Prepends an "any model" entry with id 0 that carries the series id and names, so choosing it
     * returns the series without a concrete model. The entry goes into the passed list itself,
     * which must therefore be modifiable.
     */
    public void showCars(List<CarBean> carLists) {
        cars.clear();
        Log.e("TAG", "showData: 不限车型" );
        CarBean carBean = new CarBean();
        carBean.name = "不限车型";
        carBean.id = 0;
        carBean.seriesName = seriesName;
        carBean.factoryName = factoryName;
        carBean.carSeriesId = carSeriesId;
        carLists.add(0, carBean);
        cars.addAll(carLists);
        adapter.notifyDataSetChanged();
    }


    @Override
    public Context getContext() {
        return this;
    }

    public static Intent createIntent(Context context, int carId,String car_series_name,String factory_name) {
        Intent intent = new Intent(context, SelectcarActivity.class);
        intent.putExtra("id", carId);
        intent.putExtra("series_name",car_series_name);
        intent.putExtra("factory_name",factory_name);
        return intent;
    }

    private BaseRVAdapter.EventCallback itemListener = new BaseRVAdapter.EventCallback() {
        @Override
        public void onEvent(int position, Object... obj) {
            // Only a non-null first argument closes the screen, and CarBean must be Parcelable for
            // the cast to work.
            if (obj[0] != null) {
                CarBean carBean = (CarBean) obj[0];
                Intent intent = new Intent();
                intent.putExtra("data", (Parcelable) carBean);
                setResult(RESULT_OK, intent);
                finish();
            }
        }
    };


}
