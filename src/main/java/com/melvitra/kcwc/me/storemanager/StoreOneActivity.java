/*
 * Shows the first level of a three-step region picker. On create it asks CityPlusPresenter for the
 * list with region id 0 and parent id "0", and the presenter answers through the CityPlusView
 * callbacks, which refill the shared items list and redraw it. Tapping a row opens
 * StoreTwoActivity with that row's id and closes this screen, so backing out of the next list
 * skips this one.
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
 * 选择省份
 *
 */
public class StoreOneActivity extends BaseActivity implements CityPlusView
{

    private CommonListAdapter<CityModel.DataBean.ListBean> adapter;

    private ListView listView;

    /**
     * Passed as the region id of the request from this screen; nothing here changes it.
     */
    private int regionId = 0;

    /**
     * Parent id of the requested list, fixed at "0" for this first level; the next list sends the
     * id chosen here instead.
     */
    private String parentId = "0";

    private List<CityModel.DataBean.ListBean> items = new ArrayList<CityModel.DataBean.ListBean>();

    @Override
    protected void setUpViews()
    {

    }

    @Override
    protected void titleBarCallback(ImageButton leftIBtn, FunctionView function, TextView title)
    {
        backEvent(leftIBtn);
        title.setText("省");
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store_one);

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
                Intent intent = new Intent(StoreOneActivity.this, StoreTwoActivity.class);
                // Reads from the same items list the adapter was built on, so the tapped position
                // maps straight to its row.
                intent.putExtra("id", items.get(position).getId());
                startActivity(intent);
                finish();
            }
        });

        CityPlusPresenter cityPlusPresenter = new CityPlusPresenter();
        // Attached before getCityPlus is called; the answer comes back through dataListSucceed or
        // dataListDefeated.
        cityPlusPresenter.attachView(this);
        cityPlusPresenter.getCityPlus(UserUtil.getToken(this.getContext()), regionId, parentId);
    }

    @Override
    public void dataListSucceed(CityModel cityModel)
    {
        // Cleared and refilled in place rather than reassigned, so the list object handed to the
        // adapter is the one that changes; an empty answer leaves an empty list.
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
