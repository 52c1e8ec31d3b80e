/*
 * Shows a city picker that fetches the city list for the current user's token, tags each city with
 * an index tag from namecode for the side index bar, and highlights the city the caller passed in.
 * Tapping a row returns that city to the caller as the activity result and closes the screen.
 * Pull-to-refresh repeats the same load. Only one request is tracked at a time in disposable, and
 * the cities list is shared with the adapter and the index helper, so each load changes the rows
 * in place.
 */
package com.melvitra.kcwc.friend.lottery;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mcxtzhang.indexlib.IndexBar.widget.IndexBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseActivity;
import com.melvitra.kcwc.base.BaseRVAdapter;
import com.melvitra.kcwc.base.net.RxSchedulers;
import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.KeyCityModel;
import com.melvitra.kcwc.mvp.model.LotteryCityModel;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.see.view.IndexBarHelper;
import com.melvitra.kcwc.util.DensityUtil2;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.util.ViewUtil;
import com.melvitra.kcwc.view.FunctionView;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class LotterySelectCityActivity extends BaseActivity {
    @BindView(R.id.act_sales)
    RecyclerView      mActSales;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.indexBar)
    IndexBar            mIndexBar;
    @BindView(R.id.tvSideBarHint)
    TextView            mTvSideBarHint;
    @BindView(R.id.lv_data_hint)
    TextView            mLvDataHint;
    @BindView(R.id.bar_title)
    TextView            bar_title;
    @BindView(R.id.action_done)
    TextView            action_done;
    /**
     * Holds the city passed in by the caller, which is matched by id to highlight a row after each
     * load, and is replaced by the tapped city just before it is returned.
     */
    KeyCityModel selectedCity;

    /**
     * This same list object is given to both the index helper and the adapter, and loadCities
     * clears and refills it in place rather than swapping it for a new list.
     */
    ArrayList<KeyCityModel>     cities  = new ArrayList<>();
    BaseRVAdapter               adapter;

    /**
     * Callers must read the chosen KeyCityModel from the "data" extra in onActivityResult; a null
     * model means no row gets highlighted.
     */
    public static void start(Activity context, KeyCityModel model, int requestCode) {
        Intent intent = new Intent(context, LotterySelectCityActivity.class);
        intent.putExtra("data", model);
        context.startActivityForResult(intent, requestCode);
    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_key_select_city);
    }
    @Override
    protected boolean isButterKnifeEnable() {
        // The @BindView fields and the @OnClick handler below depend on this returning true.
        return true;
    }
    @Override
    protected void titleBarCallback(ImageButton backBtn, FunctionView rightImgbtn, TextView titleView) {

    }
    /**
     * Ties the hint view, the index bar, the RecyclerView and the cities list together; it is
     * refreshed after every successful response.
     */
    IndexBarHelper indexHelper;
    @Override
    protected void setUpViews() {
        selectedCity = (KeyCityModel) getIntent().getSerializableExtra("data");
        // Only pull-to-refresh is used, and there is no paging.
        mRefreshLayout.setEnableLoadMore(false);
        // With the done button hidden, tapping a row is the only way this screen returns
        // RESULT_OK; back leaves the default cancelled result.
        action_done.setVisibility(View.GONE);
        mIndexBar = (IndexBar) findViewById(R.id.indexBar);
        indexHelper = IndexBarHelper.builder()
                .setHintView(mLvDataHint)
                .setIndexBar(mIndexBar)
                .setRecyclerView(mActSales)
                .setDataList(cities)
                .build();

        adapter = new BaseRVAdapter() {
            @NonNull
            @Override
            public CommonHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                // Every row is a MyItemView, which receives its data through the ItemBinder
                // interface.
                return new CommonHolder(new MyItemView(parent.getContext()));
            }
        };

        adapter.setEventCallback(new BaseRVAdapter.EventCallback() {
            @Override
            public void onEvent(int position, Object... objs) {
                // objs[0] is the KeyCityModel that MyItemView's click handler passes as the second
                // argument to onEvent.
                selectedCity =  (KeyCityModel) objs[0];

                Intent data = new Intent();
                data.putExtra("data", selectedCity);
                setResult(RESULT_OK, data);
                finish();
            }
        });


        adapter.setList(cities);
        mActSales.setAdapter(adapter);


        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadCities();
            }
        });

        loadCities();
    }

    /**
     * Holds the subscription of the latest request, captured in doOnSubscribe, so that a newer
     * load or onDestroy can drop the pending response before it touches the views.
     */
    Disposable disposable;

    @Override
    protected void onDestroy() {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        super.onDestroy();
    }

    /**
     * Stops the refresh animation with the given success flag and closes the loading dialog; both
     * the success path and the error path call it.
     */
    public void finishLoading(boolean isSuccess) {
        mRefreshLayout.finishRefresh(isSuccess);
        mRefreshLayout.finishLoadMore(isSuccess);
        dismissLoadingDialog();
    }

    public void loadCities() {
        // Cancels any request still in flight, so two responses cannot both clear and refill
        // cities.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        showLoadingDialog();

        Map<String, String> params = new HashMap<>();
        params.put("token", UserUtil.getToken(mContext));
        ServiceFactory.getApiService().getcitylists(
                params)
                .compose(RxSchedulers.applySchedulers())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        LotterySelectCityActivity.this.disposable = disposable;
                    }
                }).subscribe(new Consumer<ResponseMessage<LotteryCityModel>>() {
            @Override
            public void accept(ResponseMessage<LotteryCityModel> responseBody) throws Exception {
                // The list is cleared before statusCode is checked, so a non-zero code or an empty
                // list leaves no rows.
                cities.clear();

                dismissLoadingDialog();
                finishLoading(true);
                // A statusCode of 0 means success; any other code leaves the list empty and the
                // hint view unchanged.
                if (responseBody.statusCode == 0) {
                    if (responseBody.data != null && responseBody.data.list != null && !responseBody.data.list.isEmpty() && responseBody.data.list.size() > 0) {
                        mLvDataHint.setVisibility(View.GONE);


                        for (KeyCityModel model : responseBody.data.list) {
                            // Each city gets its index tag from namecode before the list is added
                            // and the index helper is refreshed.
                            model.setBaseIndexTag(model.namecode);
                        }

                        cities.addAll(responseBody.data.list);

                        // Mark the city passed in by the caller as selected
                        if (selectedCity != null) {
                            if (cities.size() > 0) {
                                for (KeyCityModel city : cities) {
                                    // For example, with a selected id of 12, the first city whose
                                    // id is 12 gets selected set to true and the loop stops, so
                                    // bindData colors that one row with text_color6.
                                    if (city.id == selectedCity.id) {
                                        city.selected = true;
                                        break;
                                    }
                                }
                            }
                        }

                    } else {
                        mLvDataHint.setVisibility(View.VISIBLE);
                    }

                }

                // Runs for every response that reaches onNext, including non-zero codes, so the
                // index and the rows always follow the list that was just cleared or refilled.
                indexHelper.refresh();
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                throwable.printStackTrace();
                dismissLoadingDialog();
                finishLoading(false);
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
                Intent data = new Intent();
                // Returns a blank KeyCityModel with RESULT_OK, which the caller gets in place of a
                // real city; setUpViews hides this button.
                data.putExtra("data", new KeyCityModel());
                setResult(RESULT_OK, data);
                finish();
                break;

        }
    }

    /**
     * Builds a single list row: it inflates item_select_city with a 15dp left padding and a
     * full-width 55dp height, shows the city name in a color chosen by selected, and reports
     * clicks to the callback set through setOnEventCallback.
     */
    public static class MyItemView extends LinearLayout implements BaseRVAdapter.EventCallbackHost, BaseRVAdapter.ItemBinder {
        @BindView(R.id.brandName)
        TextView brandName;

        private BaseRVAdapter.EventCallback eventCallback;

        public MyItemView(@NonNull Context context) {
            super(context);
            initView();
        }

        public MyItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
            super(context, attrs);
            initView();
        }

        public MyItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
            super(context, attrs, defStyleAttr);
            initView();

        }

        private void initView() {
            View.inflate(getContext(), R.layout.item_select_city, this);
            setPadding(DensityUtil2.dp2px(getContext(),15f),0,0,0);
            this.setGravity(Gravity.CENTER_VERTICAL);
            this.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, DensityUtil2.dp2px(getContext(),55f)));
            // Binding must follow the inflate, or brandName would not exist yet.
            ButterKnife.bind(this);
        }


        public void bindData(KeyCityModel dataBean, int position, Object... objs) {
            // A null item returns without touching the row, so it keeps whatever it showed before.
            if(dataBean==null){
                return;
            }
            ViewUtil.setTextShow(brandName, dataBean.name);

               if(dataBean.selected){
                   brandName.setTextColor(getContext().getResources().getColor(R.color.text_color6));
               }else{
                   brandName.setTextColor(getContext().getResources().getColor(R.color.text_color12));
               }



            // The listener is set again on every bind, so a recycled row reports its current
            // position and city rather than the ones it was first bound to.
            brandName.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    // When no callback has been set, the click is ignored.
                    if (eventCallback != null) {
                        eventCallback.onEvent(position, dataBean);
                    }
                }
            });

        }


        @Override
        public void bind(@NonNull Object data, int position, Object[] objs) {
            // The cast assumes the adapter list holds only KeyCityModel items; any other type
            // throws ClassCastException.
            bindData((KeyCityModel) data, position, objs);
        }

        @Override
        public void setOnEventCallback(BaseRVAdapter.EventCallback callback) {
            this.eventCallback = callback;
        }
    }
}
