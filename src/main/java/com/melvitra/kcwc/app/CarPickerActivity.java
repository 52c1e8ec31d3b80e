package com.melvitra.kcwc.app;

import android.content.Intent;
import android.os.Bundle;
import android.widget.AdapterView;
import android.widget.ListView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.adapter.CommonListAdapter;
import com.melvitra.kcwc.base.PresenterListActivity;
import com.melvitra.kcwc.mvp.model.CarBean;
import com.melvitra.kcwc.mvp.presenter.CarDataPresenter;
import com.melvitra.kcwc.mvp.view.CarDataView;
import com.melvitra.kcwc.util.UserUtil;

import java.util.List;

/**
 * Base of the series and model pickers: reads the extras, shows activity_model_list titled
 * titleText, asks the CarDataPresenter for the cars (load) and lists them by name; a tap goes to
 * onItemClick.
 */
abstract class CarPickerActivity extends PresenterListActivity<CarDataPresenter>
        implements AdapterView.OnItemClickListener, CarDataView<List<CarBean>> {

    private ListView listView;

    @Override
    protected CharSequence titleText() {
        return getString(R.string.select_model);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        readExtras(getIntent());
        setContentView(R.layout.activity_model_list);
    }

    /** Reads what to list from the starting intent, before the list is set up. */
    abstract void readExtras(Intent intent);

    @Override
    protected void setUpViews() {
        listView = (ListView) findViewById(R.id.list);
        listView.setOnItemClickListener(this);
        presenter = new CarDataPresenter();
        presenter.attachView(this);
        load(UserUtil.getToken(mContext));
    }

    /** Asks presenter for the cars to list. */
    abstract void load(String token);

    @Override
    public void showData(List<CarBean> cars) {
        listView.setAdapter(new CommonListAdapter<CarBean>(mContext, cars, R.layout.select_model_item) {
            @Override
            public void convert(ViewHolder2 holder, CarBean item) {
                holder.setText3(R.id.name, item.name);
            }
        });
    }
}
