package com.melvitra.kcwc.potentialcustomertrack;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mcxtzhang.indexlib.IndexBar.widget.IndexBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseActivity;
import com.melvitra.kcwc.base.net.RxSchedulers;
import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.KeyCityModel;
import com.melvitra.kcwc.mvp.model.LotteryCityModel;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.see.view.IndexBarHelper;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.view.FunctionView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 * Picks one city for the lead filters, from the cities the server lists, with an index bar.
 * Done returns RESULT_OK with the city name under "data", the city itself under "data2" and its
 * id (text) under "data3", the form the lead screens read from their area pickers.
 */
public class KeySelectCityActivity extends BaseActivity {

    @BindView(R.id.act_sales)
    RecyclerView mActSales;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.indexBar)
    IndexBar mIndexBar;
    @BindView(R.id.tvSideBarHint)
    TextView mTvSideBarHint;
    @BindView(R.id.lv_data_hint)
    TextView mLvDataHint;
    @BindView(R.id.bar_title)
    TextView bar_title;

    IndexBarHelper indexHelper;
    final ArrayList<KeyCityModel> cities = new ArrayList<>();
    KeyCityModel selectedCity;
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_key_select_city);
    }

    @Override
    protected boolean isButterKnifeEnable() {
        return true;
    }

    @Override
    protected void titleBarCallback(ImageButton backBtn, FunctionView functionBtn, TextView titleTv) {
    }

    @Override
    protected void setUpViews() {
        bar_title.setText("选择城市");
        mActSales.setAdapter(adapter);
        indexHelper = IndexBarHelper.builder().setHintView(mTvSideBarHint)
                .setIndexBar(mIndexBar)
                .setRecyclerView(mActSales)
                .setDataList(cities)
                .build();
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadCities();
            }
        });
        loadCities();
    }

    private void loadCities() {
        Map<String, String> params = new HashMap<>();
        params.put("token", UserUtil.getToken(mContext));
        ServiceFactory.getApiService().getcitylists(params)
                .compose(RxSchedulers.<ResponseMessage<LotteryCityModel>>applySchedulers())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        disposables.add(disposable);
                    }
                })
                .subscribe(new Consumer<ResponseMessage<LotteryCityModel>>() {
                    @Override
                    public void accept(ResponseMessage<LotteryCityModel> response) throws Exception {
                        mRefreshLayout.finishRefresh(true);
                        if (response.statusCode != 0) {
                            ToastUtil.show(mContext, response.statusMessage);
                            return;
                        }
                        cities.clear();
                        if (response.data != null && response.data.list != null) {
                            for (KeyCityModel city : response.data.list) {
                                if (city.namecode == null) {
                                    city.namecode = city.name;
                                }
                                cities.add(city);
                            }
                        }
                        mLvDataHint.setVisibility(cities.isEmpty() ? View.VISIBLE : View.GONE);
                        indexHelper.refresh();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mRefreshLayout.finishRefresh(false);
                        ToastUtil.show(mContext, "网络错误");
                    }
                });
    }

    @OnClick({R.id.action_back, R.id.action_done})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.action_back:
                onBackPressed();
                break;
            case R.id.action_done:
                if (selectedCity == null) {
                    ToastUtil.show(mContext, "请选择城市");
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra("data", selectedCity.name);
                intent.putExtra("data2", selectedCity);
                intent.putExtra("data3", "" + selectedCity.id);
                setResult(Activity.RESULT_OK, intent);
                finish();
                break;
        }
    }

    private final RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_key_select_org, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            final KeyCityModel city = cities.get(position);
            View view = holder.itemView;
            TextView name = (TextView) view.findViewById(R.id.item_name);
            name.setText(city.name);
            ((TextView) view.findViewById(R.id.item_address)).setText(city.alias);
            name.setTextColor(view.getResources().getColor(city == selectedCity ? R.color.text_color6 : R.color.text_color12));
            view.findViewById(R.id.select_status_img).setVisibility(city == selectedCity ? View.VISIBLE : View.GONE);
            view.findViewById(R.id.item_root).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectedCity = city;
                    notifyDataSetChanged();
                }
            });
        }

        @Override
        public int getItemCount() {
            return cities.size();
        }
    };

    @Override
    protected void onDestroy() {
        disposables.clear();
        super.onDestroy();
    }
}
