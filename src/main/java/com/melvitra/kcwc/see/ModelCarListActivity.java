/*
 * Shows a list of car models for the car id passed in the launching intent and returns the one the
 * user taps to the caller. onCreate reads the intent extras and sets the layout. setUpViews binds
 * the views, builds the adapter over carList, attaches an anonymous CarDataView to a
 * CarDataPresenter and requests the list. The presenter delivers results through showData, which
 * refills carList and refreshes the adapter.
 */
package com.melvitra.kcwc.see;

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
import com.melvitra.kcwc.view.FunctionView;

import java.util.ArrayList;
import java.util.List;

/**
 * 型号系列型号
 */
public class ModelCarListActivity extends BaseActivity implements AdapterView.OnItemClickListener {

    protected TextView descView;
    protected ListView listView;
    private CarDataPresenter presenter;
    /**
     * The adapter holds this same list object. It is only cleared and refilled, never reassigned,
     * so the adapter always sees the current contents.
     */
    private ArrayList<CarBean> carList = new ArrayList<>();
    private CommonListAdapter<CarBean> adapter;
    private String title = "";
    private String data = "";
    private int carId;
    private int selectedIndex;
    private int carType;

    @Override protected void titleBarCallback(ImageButton imageButton, FunctionView functionView,
                                              TextView textView) {

    }

    /**
     * The CarDataView is used as a raw type, so showData receives an Object and casts it to the
     * list type.
     */
    CarDataView<List<CarBean>> carView = new CarDataView() {
        @Override public void showData(Object data) {
            updateList((List<CarBean>) data);
        }

        public void updateList(List<CarBean> list) {
            carList.clear();
            carList.addAll(list);
            // Relies on adapter already existing. setUpViews runs initAdapter before getCarList
            // for this reason.
            adapter.notifyDataSetChanged();
        }

        @Override public void setLoadingIndicator(boolean active) {

            showLoadingIndicator(active);
        }

        @Override public void showLoadingTasksError() {
            dismissLoadingDialog();
        }

        @Override public Context getContext() {
            return mContext;
        }
    };


    @Override protected void setUpViews() {
        initViews();

        TextView closedBtn = (TextView) findViewById(R.id.closedBtn);
        closedBtn.setText("选择车型");
        backEvent(closedBtn);

        initAdapter();

        presenter = new CarDataPresenter();
        presenter.attachView(carView);
        // The id is sent as text, so 12 becomes "12". A missing "id" extra falls back to -1 and
        // sends "-1".
        presenter.getCarList("" + carId);
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        carId = intent.getIntExtra("id", -1);
        title = intent.getStringExtra("title");
        data = intent.getStringExtra("data");
        carType = intent.getIntExtra("type", -1);
        isTitleBar = false;
        super.setContentView(R.layout.activity_model_type_list);

    }

    private void initViews() {
        descView = (TextView) findViewById(R.id.desc);
        listView = (ListView) findViewById(R.id.list);

    }

    private void initAdapter() {
        adapter = new CommonListAdapter<CarBean>(mContext, carList, R.layout.model_type_list_item) {

            @Override public void convert(ViewHolder2 holder, CarBean testLevel) {
                holder.setText3(R.id.carName, testLevel.name);
            }
        };
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
    }

    @Override public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // The tapped item is looked up from the adapter by position i.
        CarBean itm = (CarBean) adapterView.getAdapter().getItem(i);
        Intent data = new Intent();
        data.putExtra("id", itm.id);
        data.putExtra("name", itm.name);

        // The caller receives the chosen model's id and name with RESULT_OK.
        setResult(Activity.RESULT_OK, data);
        finish();
    }

    @Override protected void onDestroy() {
        super.onDestroy();
        if (null != presenter) {
            // presenter stays null if setUpViews never ran, so it is checked before detaching.
            presenter.detachView();
        }
    }
}
