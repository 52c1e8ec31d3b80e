/*
 * Shows the city level of the region picker. The "id" extra from the province list becomes the
 * parent id of a CityPlusPresenter request, and the CityPlusView callbacks fill the list of city
 * names. Tapping a city sends its id, its name and the province id to StoreSelectAddressActivity
 * with FLAG_ACTIVITY_CLEAR_TOP, then closes this screen.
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
 * 选择城市
 *
 */
public class StoreTwoActivity extends BaseActivity implements CityPlusView
{

    private CommonListAdapter<CityModel.DataBean.ListBean> adapter;

    private ListView listView;

    /**
     * Always 0; sent as the region id of the request.
     */
    private int regionId = 0;

    /**
     * Holds the province id passed by StoreOneActivity, -1 when it is missing; it is both the
     * parent id of the request and the "id2" sent on.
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
        title.setText("市");
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        cityId = getIntent().getIntExtra("id", -1);
        setContentView(R.layout.activity_store_two);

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
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getContext(), StoreSelectAddressActivity.class);
                // CLEAR_TOP closes the screens above an address screen already in the task;
                // onNewIntent there reads the extras only when this flag is present.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // The address screen takes "id" as its city code, "id2" as its category id and
                // "name" as its search city.
                intent.putExtra("id", items.get(position).getId());
                intent.putExtra("id2", cityId);
                intent.putExtra("name", items.get(position).getName());
                startActivity(intent);
                finish();
            }
        });

        CityPlusPresenter cityPlusPresenter = new CityPlusPresenter();
        cityPlusPresenter.attachView(this);
        // cityId+"" turns the province id into the string parent id, e.g. 5 becomes "5".
        cityPlusPresenter.getCityPlus(UserUtil.getToken(this.getContext()), regionId, cityId+"");
    }

    @Override
    public void dataListSucceed(CityModel cityModel)
    {
        items.clear();
        // Refilled in place so the adapter, built on this list, shows the new cities after the
        // redraw; an empty answer empties the list.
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
