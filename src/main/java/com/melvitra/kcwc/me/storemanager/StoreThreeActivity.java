/*
 * Shows the district level of the region picker. It reads a parent id from the "id" extra, asks
 * CityPlusPresenter for that parent's children, and shows their names in a list that the
 * CityPlusView callbacks fill. Tapping a row opens StoreSelectAddressActivity with the row's id
 * and name and closes this screen.
 */
package com.melvitra.kcwc.me.storemanager;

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
import com.melvitra.kcwc.mvp.model.CityModel;
import com.melvitra.kcwc.mvp.presenter.CityPlusPresenter;
import com.melvitra.kcwc.mvp.view.CityPlusView;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.view.FunctionView;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择区县
 *
 */
public class StoreThreeActivity extends BaseActivity implements CityPlusView
{

    private CommonListAdapter<CityModel.DataBean.ListBean> adapter;

    private ListView listView;

    /**
     * Always 0 here; sent as the region id of the request.
     */
    private int regionId = 0;

    /**
     * Parent id from the "id" extra, -1 when it is missing; it is sent as a string, so a missing
     * extra requests parent "-1".
     */
    private int cityId;

    private List<CityModel.DataBean.ListBean> items = new ArrayList<CityModel.DataBean.ListBean>();

    @Override
    protected void setUpViews()
    {

    }

    @Override
    protected void titleBarCallback(ImageButton leftIBtn, FunctionView function, TextView title)
    {
        backEvent(leftIBtn);
        title.setText("区");
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Read before the request at the end of onCreate, which depends on it.
        cityId = getIntent().getIntExtra("id", -1);
        setContentView(R.layout.activity_store_three);

        listView = (ListView) findViewById(R.id.listView);
        adapter = new CommonListAdapter<CityModel.DataBean.ListBean>(this.getContext(), items,
                R.layout.store_one_item)
        {

            @Override
            public void convert(ViewHolder2 holder, CityModel.DataBean.ListBean item)
            {

                holder.setText3(R.id.name, item.getName());

            }
        };
        listView.setAdapter(adapter);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id)
            {
                // Unlike the city list, this sets no FLAG_ACTIVITY_CLEAR_TOP and no "id2" extra;
                // the address screen's onNewIntent reads the ids and name only when that flag is
                // present.
                Intent intent = new Intent(getContext(), StoreSelectAddressActivity.class);
                intent.putExtra("id", items.get(position).getId());
                intent.putExtra("name", items.get(position).getName());
                startActivity(intent);
                // Finishing removes this list from the back stack, so going back from the address
                // screen does not return here.
                finish();
            }
        });

        CityPlusPresenter cityPlusPresenter = new CityPlusPresenter();
        cityPlusPresenter.attachView(this);
        cityPlusPresenter.getCityPlus(UserUtil.getToken(this.getContext()), regionId, cityId+"");
    }

    @Override
    public void dataListSucceed(CityModel cityModel)
    {
        // Cleared then refilled in place; the adapter was built on this list, so
        // notifyDataSetChanged shows the new names.
        items.clear();
        items.addAll(cityModel.getData().getList());
        adapter.notifyDataSetChanged();
    }

    @Override
    public void dataListDefeated(String msg)
    {
        ToastUtil.showToast(this.getContext(), msg);
    }

    @Override
    public void setLoadingIndicator(boolean active)
    {
        showLoadingIndicator(active);
    }

    @Override
    public void showLoadingTasksError()
    {

    }

    @Override
    public Context getContext()
    {
        return this;
    }
}
