/*
 * Shows the list of customer leads waiting to be distributed and offers buttons to distribute them
 * by hand or automatically. The list can be filtered by month and area, and for event leads also
 * by event. The lead kind arrives in the launching intent. It sets the title, which action frame
 * shows, and the latent_type sent with each request. Every filter change (month arrows, time
 * picker, city result, event popup) updates its field and calls loadData, which rebuilds the
 * request from the current date, eventId and cityId and fills the adapter. Data also reloads on
 * each onResume, on pull-to-refresh and on any REFRESH_ACTION event posted to RxBus.
 */
package com.melvitra.kcwc.potentialcustomertrack;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.adapter.AskPriceAdapter;
import com.melvitra.kcwc.adapter.KeyDistributionAdapter;
import com.melvitra.kcwc.base.DbActivity;
import com.melvitra.kcwc.base.net.RxSchedulers;
import com.melvitra.kcwc.databinding.KeySendOrgBinding;
import com.melvitra.kcwc.driving.driv.SelectCityActivity;
import com.melvitra.kcwc.me.honorroll.base.RecyclerViewItemDecoration;
import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.KeyDistributionModel;
import com.melvitra.kcwc.mvp.model.KeyEventModel;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.util.DateUtil;
import com.melvitra.kcwc.util.DensityUtil;
import com.melvitra.kcwc.util.RxBus;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.view.FunctionView;
import com.melvitra.kcwc.view.selecttime.TimeSelector;
import com.melvitra.kcwc.view.window.ChoosePopWindow;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class KeySendOrgActivity extends DbActivity<KeySendOrgBinding> implements View.OnClickListener {

    /**
     * Created in initViews with no items; a page 1 response replaces its contents and any later
     * page appends to them.
     */
    KeyDistributionAdapter adapter;

    Calendar calendar;
    /**
     * year and month hold the month shown in the time bar, with month counted from 1 to 12;
     * changeMonth moves them and rebuilds date from them.
     */
    int year;
    int month;
    /**
     * 用户点击选择的时间
     */
    String date;

    /**
     * 用户选择的城市
     */
    String area;

    /**
     * 城市ID
     */
    String cityId;

    /**
     * Built once by setEvents after the first event list arrives; until then, tapping the event
     * bar fetches the list again instead of showing a popup.
     */
    ChoosePopWindow eventPopWindow;

    private TimeSelector timeSelector;
    /**
     * 用户选择的观展ID
     */
    String eventId;
    AskPriceAdapter.Type type;
    /**
     * Sent as the page parameter; while it is 1 a response replaces the list and an empty result
     * shows the empty view, otherwise items are appended or no-more-data is set.
     */
    int page = 1;
    /**
     * Set while a dispensing-list request is in flight and cleared when it succeeds or fails.
     */
    boolean loading = false;

    /**
     * Passes the lead type as a Serializable extra under "type", which onCreate reads back.
     */
    public static void start(Context context, AskPriceAdapter.Type type) {
        Intent intent = new Intent(context, KeySendOrgActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // initViews and setupTitleBar switch on type with no null check, so it is read from the
        // intent before super.onCreate runs.
        type = (AskPriceAdapter.Type) getIntent().getSerializableExtra("type");
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_key_send_org;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        calendar = Calendar.getInstance();
        year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, so adding 1 gives 1 to 12.
        month = calendar.get(Calendar.MONTH) + 1;  
        // Zero-pads one-digit months, so month 3 gives year-03 and month 11 gives year-11, the
        // same form changeMonth builds and loadData sends as date.
        date = year + "-" + (month < 10 ? "0" + month : month + "");
        binding.barTime.setText(date);
        binding.barBefore.setOnClickListener(this);
        binding.barNext.setOnClickListener(this);
        binding.barArea.setOnClickListener(this);
        binding.barTime.setOnClickListener(this);
        binding.barEventName.setOnClickListener(this);

        binding.actionSendHand.setOnClickListener(this);
        binding.actionSendAuto.setOnClickListener(this);

        // The organisation click callback is empty, so tapping a row does nothing on this screen.
        adapter = new KeyDistributionAdapter(null, new KeyDistributionAdapter.OrgClickListener() {
            @Override
            public void onOrgClick(KeyDistributionModel.ListBean data) {

            }
        });
        binding.dataList.setAdapter(adapter);
        // White 15dp dividers, drawn above the first row but not below the last.
        binding.dataList.addItemDecoration(new RecyclerViewItemDecoration.Builder(context).color("#ffffff").thickness(DensityUtil.dp2px(context, 15.0F)).firstLineVisible(true).lastLineVisible(false).create());

        // Ask-price and collection leads show the distribute buttons; event leads show the event
        // frame instead and fetch the event list so a default event can be picked.
        switch (type) {
            case ASK:
            case JIKE:
                binding.actionEventFrame.setVisibility(View.GONE);
                binding.actionAskFrame.setVisibility(View.VISIBLE);
                break;
            case GUANZHAN:
                binding.actionAskFrame.setVisibility(View.GONE);
                binding.actionEventFrame.setVisibility(View.VISIBLE);
                loadEvents();
                break;
        }

        // Only pull-to-refresh is enabled; there is no load-more gesture.
        binding.refreshLayout.setEnableLoadMore(false);

        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                loadData();
            }
        });

        // 注册一个刷新的监听器，当有刷新事件被触发的时候，做一些操作
        RxBus.getInstance().register(REFRESH_ACTION).compose(RxSchedulers.applySchedulers()).subscribe(new Consumer<Object>() {
            // Reloads whenever REFRESH_ACTION is posted on the bus; the subscription stays until
            // onDestroy unregisters that key.
            @Override public void accept(Object o) throws Exception {
                loadData();
            }
        });


    }

    /**
     * Public so other classes can post this key on RxBus to make this list reload.
     */
    public static final String REFRESH_ACTION = "REFRESH_DATA";


    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, including the first show after initViews, so the
        // list reflects distribution done on the screens opened from here.
        loadData();
    }

    @Override
    protected void onDestroy() {
        // 取消之前注册的监听器
        RxBus.getInstance().unregister(REFRESH_ACTION);

        super.onDestroy();
    }

    @Override
    public void onClick(View v) {

        final int id = v.getId();

        switch (id) {
            // Auto distribution calls AutoOrgSettingActivity.initScreenSize with this context;
            // hand distribution opens SelectAskPriceActivity for the same lead type.
            case R.id.action_send_auto:
                // 自动分配
                AutoOrgSettingActivity.initScreenSize(context);
                break;
            case R.id.action_send_hand:
                SelectAskPriceActivity.start(context, type);
                break;

            case R.id.bar_before:
                changeMonth(false);
                break;
            case R.id.bar_next:
                changeMonth(true);
                break;
            case R.id.bar_area:
                // Opens the city picker with the current area; the result comes back to
                // onActivityResult under REQUEST_CITY.
                SelectCityActivity.start(this, area, REQUEST_CITY, "选择区域");
                break;
            case R.id.bar_time:
                showTimePicker();
                break;
            case R.id.bar_event_name:
                // An existing popup is shown unless it is already visible; without one, the events
                // are fetched again and the popup is built when they arrive, so a second tap is
                // needed to open it.
                if (eventPopWindow != null) {
                    if (!eventPopWindow.isShowing()) {
                        eventPopWindow.showAtLocation(binding.barEventName, Gravity.NO_GRAVITY, 0, 0);
                    }
                } else {
                    loadEvents();
                }

                break;
        }
    }

    /**
     * Builds the query from the token, page, the type's latent_type and whichever of date, eventId
     * and cityId are non-empty, then calls dispenselist and registers the subscription with
     * addDisposable. Status 0 updates the event bar, total count, area text and list. Any other
     * status shows the server's message.
     */
    private void loadData() {

        if (!loading) {
            loading = true;
        }

        showLoadingDialog();

        // Clears the no-more-data state before each request; only a later empty page sets it
        // again.
        binding.refreshLayout.setNoMoreData(false);

        Map<String, String> map = new HashMap<String, String>();
        map.put("token", UserUtil.getToken(context));
        map.put("page", "" + page);

        switch (type) {
            case ASK:
                map.put("latent_type", "xunjia");
                break;
            case JIKE:
                map.put("latent_type", "jike");
                break;
            case GUANZHAN:
                map.put("latent_type", "event");
                break;
        }

        // Empty filters are left out of the map rather than sent blank; with no event and no city
        // chosen, only token, page, latent_type and date are sent.
        if (!TextUtils.isEmpty(date)) {
            map.put("date", date);
        }

        if (!TextUtils.isEmpty(eventId)) {
            map.put("event_id", eventId);
        }

        if (!TextUtils.isEmpty(cityId)) {
            map.put("city_id", cityId);
        }

        ServiceFactory.getApiService().dispenselist(map).compose(RxSchedulers.applySchedulers()).doOnSubscribe(new Consumer() {
            @Override public void accept(Object o) throws Exception {
                onSubscribe((Disposable) o);
            }

            public void onSubscribe(Disposable disposable) throws Exception {
                addDisposable(disposable);
            }
        }).subscribe(new Consumer() {
            @Override public void accept(Object o) throws Exception {
                onResponse((ResponseMessage<KeyDistributionModel>) o);
            }

            public void onResponse(ResponseMessage<KeyDistributionModel> responseBody) throws Exception {

                // The loading dialog and refresh header are closed for every response, whatever
                // its status.
                dismissLoadingDelayed();

                finishRefresh(true);
                loading = false;

                if (responseBody.statusCode == 0) {
                    // With data present, def_event decides whether the event bar is shown, count
                    // fills the total label, and default_city replaces the area text only when
                    // non-empty.
                    if (responseBody.data != null) {
                        // 观展名字

                        if (!TextUtils.isEmpty(responseBody.data.def_event)) {
                            binding.barEventName.setText(responseBody.data.def_event);
                            binding.barEventName.setVisibility(View.VISIBLE);
                        } else {
                            binding.barEventName.setVisibility(View.GONE);
                        }

                        binding.dataCount.setText("共" + responseBody.data.count + "条数据");

                        if (!TextUtils.isEmpty(responseBody.data.default_city)) {
                            binding.barArea.setText(responseBody.data.default_city);
                        }

                        // A non-empty list hides the empty view; on page 1 it replaces the adapter
                        // contents, on later pages it is appended.
                        if (responseBody.data.list != null && !responseBody.data.list.isEmpty() && responseBody.data.list.size() > 0) {
                            binding.emptyContent.setVisibility(View.GONE);

                            if (page == 1) {
                                adapter.replaceItems(responseBody.data.list);
                            } else {
                                adapter.appendItems(responseBody.data.list);
                            }

                        } else { // 没有列表数据

                            // An empty first page clears the list and shows the empty view; an
                            // empty later page marks that there is no more data.
                            if (page == 1) {
                                adapter.replaceItems(null);
                                binding.emptyContent.setVisibility(View.VISIBLE);
                            } else {
                                binding.refreshLayout.setNoMoreData(true);
                            }

                        }

                    } else {

                        // Null data is handled like an empty list, but page 1 also hides the event
                        // bar.
                        if (page == 1) {
                            adapter.replaceItems(null);
                            binding.barEventName.setVisibility(View.GONE);
                            binding.emptyContent.setVisibility(View.VISIBLE);
                        } else {
                            binding.refreshLayout.setNoMoreData(true);
                        }

                    }
                } else {
                    // A non-zero status leaves the list and filters as they were and only shows
                    // the message.
                    ToastUtil.show(context, responseBody.statusMessage);
                }
            }
        }, new Consumer() {
            @Override public void accept(Object throwable) throws Exception {
                onError((Throwable) throwable);
            }

            public void onError(Throwable throwable) throws Exception {
                // Clears the in-flight flag, passes the error to onNetworkError and ends the
                // refresh as failed.
                loading = false;
                onNetworkError(throwable);
                finishRefresh(false);

            }
        });
    }

    /**
     * Ends both the refresh and load-more animations with the same outcome and closes the loading
     * dialog; called on both the success and failure paths of loadData.
     */
    public void finishRefresh(boolean success) {
        binding.refreshLayout.finishRefresh(success);
        binding.refreshLayout.finishLoadMore(success);

        dismissLoadingDelayed();

    }

    /**
     * Requests the event list with only the token. A status 0, non-empty list goes to setEvents.
     * Failures are only printed, so the event bar and popup keep their previous state.
     */
    private void loadEvents() {
        Map<String, String> map = new HashMap<>();
        map.put("token", UserUtil.getToken(context));

        ServiceFactory.getApiService().eventlist(map).compose(RxSchedulers.applySchedulers()).doOnSubscribe(new Consumer() {
            @Override public void accept(Object o) throws Exception {
                onSubscribe((Disposable) o);
            }

            public void onSubscribe(Disposable disposable) throws Exception {
                addDisposable(disposable);
            }
        }).subscribe(new Consumer() {
            @Override public void accept(Object o) throws Exception {
                onResponse((ResponseMessage<List<KeyEventModel>>) o);
            }

            public void onResponse(ResponseMessage<List<KeyEventModel>> responseBody) throws Exception {
                if (responseBody.statusCode == 0 && responseBody.data != null && !responseBody.data.isEmpty() && responseBody.data.size() > 0) {
                    setEvents(responseBody.data);
                }
            }
        }, new Consumer() {
            @Override public void accept(Object throwable) throws Exception {
                onError((Throwable) throwable);
            }

            public void onError(Throwable throwable) throws Exception {
                throwable.printStackTrace();
            }
        });
    }

    /**
     * Makes the first event the default, shows its name and reloads with its id. The popup is
     * built only from the first list received; later calls leave its data unchanged. Choosing an
     * item in it sets eventId and the bar text, then reloads.
     */
    private void setEvents(final List<KeyEventModel> events) {
        if (events != null && !events.isEmpty() && events.size() > 0) {
            eventId = events.get(0).id + "";
            binding.barEventName.setText(events.get(0).name);
            loadData();
        }

        if (eventPopWindow == null) {
            eventPopWindow = new ChoosePopWindow.Builder().setListener(new ChoosePopWindow.OnResultListener() {
                @Override public void onResult(Object object) {
                    KeyEventModel model = (KeyEventModel) object;
                    eventId = model.id + "";
                    binding.barEventName.setText(model.name);
                    loadData();
                }
            }).setContext(KeySendOrgActivity.this).setData(events).build();
        }
    }

    /**
     * true moves one month forward and false one month back, rolling the year at the edges. Month
     * 12 forward gives month 1 of year plus one; month 1 back gives month 12 of year minus one.
     * After that, date is rebuilt in the padded form and the list reloads.
     */
    private void changeMonth(boolean type) {

        if (month == 12) {
            if (type) {
                year++;
                month = 1;
            } else {
                month--;
            }
        } else if (month == 1) {
            if (type) {
                month++;
            } else {
                year--;
                month = 12;
            }
        } else {
            if (type) {
                month++;
            } else {
                month--;
            }
            Log.e("--Calendar.MONTH-11-", month + "");
        }

        Log.e("--Calendar.MONTH--", month + "");
        Log.e("--Calendar.Year--", year + "");

        date = year + "-" + (month < 10 ? "0" + month : month + "");

        binding.barTime.setText(date);

        loadData();

    }

    /**
     * The selector is built on first use with the current time as its start and selected value and
     * "2199-12-31 23:59" as the end, scrolling only year and month; later taps reuse it as built.
     */
    private void showTimePicker() {
        String str = findTitleViews();

        if (this.timeSelector == null) {
            this.timeSelector = new TimeSelector(context, new TimeSelector.OnTimeSelectListener() {
                @Override
                public void onTimeSelected(String paramString) {

                    // DateUtil parses the picked date-time text and formats it as year and month
                    // into date, which is then sent on reload.
                    date = DateUtil.formatYearMonth(DateUtil.parseDateTime(paramString));
                    binding.barTime.setText(date);
                    loadData();
                }
            }, str, "2199-12-31 23:59");
            this.timeSelector.setLoop(true);

            this.timeSelector.setSelectedTime(str);

            this.timeSelector.setScrollTypes(TimeSelector.SCROLLTYPE.YEAR, TimeSelector.SCROLLTYPE.MONTH);
        }

        this.timeSelector.show();
    }

    /**
     * Returns the current time as "yyyy-MM-dd HH:mm", the text form showTimePicker passes to the
     * selector.
     */
    public String findTitleViews() {

        Date date = new Date(System.currentTimeMillis());
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        String time = simpleDateFormat.format(date);

        return time;
    }

    @Override
    protected void setupTitleBar(ImageButton backButton, FunctionView functionView, TextView titleTextView) {
        setBackClickListener(backButton);
        // The title depends only on the lead type from the intent.
        switch (type) {
            case ASK:
                titleTextView.setText("询价线索分发");
                break;
            case JIKE:
                titleTextView.setText("集客线索分发");
                break;
            case GUANZHAN:
                titleTextView.setText("观展线索分发");
                break;
        }
    }

    /**
     * Request code for the city picker, checked in onActivityResult.
     */
    public static int REQUEST_CITY = 1002;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for REQUEST_CITY is handled: the area name comes from the "data" extra
        // and the city id from "data3". An empty name restores the "区域" placeholder, and the list
        // then reloads with the new city_id.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CITY) {
            area = data.getStringExtra("data");

            cityId = data.getStringExtra("data3"); // 区域id

            binding.barArea.setText(TextUtils.isEmpty(area) ? "区域" : area);

            loadData();
        }
    }


}
