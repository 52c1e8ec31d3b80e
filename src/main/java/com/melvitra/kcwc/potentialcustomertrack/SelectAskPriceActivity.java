/*
 * Shows one kind of lead list, chosen by the AskPriceAdapter.Type passed to start, as a paged
 * pull-to-refresh list filtered by month, state, event, city and brand, and lets the user select
 * leads and send them to one organisation. Every filter change writes its field and calls
 * refreshList, which rebuilds queryParams from all filter fields and passes the type-specific
 * request to subscribeAskPrice; loadNextPage does the same for the following page. The loading
 * flag, page counter and listDisposable are shared by these methods, so a refresh cancels a
 * request in flight and a load-more waits for it. selectedItems keeps the chosen leads by id
 * across reloads: subscribeAskPrice reapplies it to each new list, and dispenseSelected sends its
 * ids once an organisation comes back through onActivityResult.
 */
package com.melvitra.kcwc.potentialcustomertrack;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.adapter.AskPriceAdapter;
import com.melvitra.kcwc.app.selectbrand.GlobalSelectBrandActivity;
import com.melvitra.kcwc.base.DbActivity;
import com.melvitra.kcwc.base.net.RxSchedulers;
import com.melvitra.kcwc.databinding.ActivityAskPriceHomeBinding;
import com.melvitra.kcwc.driving.driv.SelectCityActivity;
import com.melvitra.kcwc.logger.Logger;
import com.melvitra.kcwc.me.honorroll.base.RecyclerViewItemDecoration;
import com.melvitra.kcwc.me.honorroll.base.RxTasks;
import com.melvitra.kcwc.me.honorroll.base.Task;
import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.AskPriceModel;
import com.melvitra.kcwc.mvp.model.Brand;
import com.melvitra.kcwc.mvp.model.KeyDisttibutionOrgModel;
import com.melvitra.kcwc.mvp.model.KeyEventModel;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.util.DateUtil;
import com.melvitra.kcwc.util.DensityUtil2;
import com.melvitra.kcwc.util.RxBus;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.view.FunctionView;
import com.melvitra.kcwc.view.dialog.AskPriceNoticeDialog;
import com.melvitra.kcwc.view.dialog.AskPriceSendSuccessDialog;
import com.melvitra.kcwc.view.selecttime.TimeSelector;
import com.melvitra.kcwc.view.window.ChoosePopWindow;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * @Description 选择询价客户界面
 */

public class SelectAskPriceActivity extends DbActivity<ActivityAskPriceHomeBinding>
                                                        implements View.OnClickListener {

    /**
     * Created lazily by initAdapter on the first successful list response, so it is null until
     * then and every listener checks for that.
     */
    AskPriceAdapter adapter;
    /**
     * One-based page number sent as "page"; refreshList resets it to 1, loadNextPage increments it
     * before the request, and both failure paths in subscribeAskPrice step it back.
     */
    int page = 1;
    /**
     * True from the moment a list request is built until either handler in subscribeAskPrice runs;
     * loadNextPage refuses to start while it is set.
     */
    boolean loading = false;
    /**
     * Set in doOnSubscribe of the latest list request, so refreshList can dispose a request that
     * is still running.
     */
    Disposable listDisposable;
    /**
     * Raised only while the item click handler unchecks the select-all box, so the box's listener
     * does not clear the whole selection in response.
     */
    boolean syncingCheckAll;
    /**
     * Reused for every list request and cleared first each time, so a filter that has become empty
     * is not sent again.
     */
    Map<String, String> queryParams = new HashMap<>();
    /**
     * Selected leads keyed by the string form of their id, which makes re-selecting the same lead
     * overwrite rather than duplicate; it is not cleared by refreshes, so selections survive
     * filter changes.
     */
    Map<String, AskPriceModel.ListBean> selectedItems = new HashMap<>();

    /**
     * Sent as "state"; starts as the default label set in initViews and is replaced by the status
     * popup.
     */
    String stateFilter;
    String dateFilter;
    /**
     * Sent as "event_id"; set from the first event in setEventList and then by the event popup.
     */
    String eventId;
    String cityId;
    /**
     * Sent as "factory_id", taken from the brand picked in the brand selector.
     */
    String brandId;
    /**
     * Filled by loadVehicleType for the PUBLIC type only, from the string the server returns.
     */
    String vehicleType;

    /**
     * Kept so the city selector can be opened with the current area.
     */
    String areaName;
    TimeSelector timeSelector;
    Brand brand;
    AskPriceNoticeDialog noticeDialog;
    ChoosePopWindow statusPopWindow;
    ChoosePopWindow eventPopWindow;

    Calendar calendarDate;
    AskPriceAdapter.Type type;
    /**
     * Last list payload; its is_admin flag decides which status menu showStatusMenu offers, and it
     * is null before the first response.
     */
    AskPriceModel vm;

    /**
     * Organisation returned from the org selector; dispenseSelected does nothing while it is null.
     */
    KeyDisttibutionOrgModel selectedO;
    // 派送成功提示
    AskPriceSendSuccessDialog successDialog;

    /**
     * year and month hold the month shown in yearText, with month one-based (1 to 12) unlike
     * Calendar.MONTH.
     */
    int year;
    int month;
    /**
     * Request codes passed to the child activities and matched again in onActivityResult.
     */
    public static int REQUEST_ORG = 1005; // 选择经销商
    public static int REQUEST_AREA = 1002; // 选择地区
    public static int REQUEST_BRAND = 1003; // 选择车品牌

    /**
     * The type travels as a serializable extra under "type"; initViews and setupTitleBar both read
     * it back and switch on it, so it must not be left out.
     */
    public static void start(Context ctx, AskPriceAdapter.Type type) {
        Intent _it = new Intent(ctx, SelectAskPriceActivity.class);
        _it.putExtra("type", type);
        ctx.startActivity(_it);
    }

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_ask_price_home;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {

        // Read before the switch below, which would fail on a missing extra because switching on a
        // null enum throws.
        type = (AskPriceAdapter.Type) getIntent().getSerializableExtra("type");

        calendarDate = Calendar.getInstance();
        Log.e("--Calendar.YEAR--", calendarDate.get(Calendar.YEAR) + "");
        Log.e("--Calendar.MONTH--", calendarDate.get(Calendar.MONTH) + "");
        year = calendarDate.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so index 2 becomes 3 here.
        month = calendarDate.get(Calendar.MONTH) + 1;
        // Pads to two digits, giving "yyyy-MM": month 3 gives "-03", month 11 gives "-11";
        // changeMonth builds the same format.
        dateFilter = year + "-" + (month < 10 ? "0" + month : month + "");
        binding.yearText.setText(dateFilter);

        // Chooses which filter bar is visible per lead type; only PUBLIC asks for the vehicle type
        // and only GUANZHAN loads the event list.
        switch (type) {
            case PUBLIC :
                loadVehicleType();
                binding.priceText.setVisibility(View.VISIBLE);
                binding.sortLayout.setVisibility(View.GONE);
                binding.filterLayout.setVisibility(View.VISIBLE);
                break;
            case ASK:
            case JIKE:
                binding.sortLayout.setVisibility(View.GONE);
                binding.filterLayout.setVisibility(View.VISIBLE);
                break;
            case GUANZHAN:
                binding.filterLayout.setVisibility(View.GONE);
                binding.sortLayout.setVisibility(View.VISIBLE);
                // loadEvents calls refreshList again once the first event is known, which cancels
                // the request started at the end of this method if it is still running.
                loadEvents();
                break;
            default:
                break;
        }

        binding.priceText.setOnClickListener(this);
        binding.brandText.setOnClickListener(this);
        binding.seriesText.setOnClickListener(this);
        binding.backIcon.setOnClickListener(this);
        binding.arrowIcon.setOnClickListener(this);
        binding.titleText.setOnClickListener(this);
        binding.modelText.setOnClickListener(this);
        binding.yearText.setOnClickListener(this);
        binding.searchIcon.setOnClickListener(this);
        binding.submitText.setOnClickListener(this);

        binding.countText.setOnClickListener(this);
        binding.closeIcon.setOnClickListener(this);

        // Select-all adds every loaded item to selectedItems, and unchecking empties
        // selectedItems, including leads selected on earlier filters.
        binding.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isCheckAll) {
                if (adapter == null || syncingCheckAll) {
                    return;
                }
                adapter.setAllSelected(isCheckAll);
                if (isCheckAll) {
                    // With an empty list the adapter is still told to select all, but nothing is
                    // added to the map and onSelectionChanged is skipped.
                    if (adapter.getItems2().size() < 1) {
                        return;
                    }
                    List<AskPriceModel.ListBean> items = adapter.getItems2();
                    for (AskPriceModel.ListBean m : items) {
                        selectedItems.put(m.id+"",m);
                    }
                } else {
                    selectedItems.clear();
                }
                onSelectionChanged();
            }
        });

        // Pull-down restarts from page one; pull-up asks for the next page with the same filters.
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                refreshList();
            }
        });
        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                loadNextPage();
            }
        });

        binding.submitText.setText("下一步");
        binding.submitText.setVisibility(View.VISIBLE);
        // Starts with the default state so the first request is already filtered by state; both
        // text views show the same value.
        stateFilter = "待处理";
        binding.modelText.setText(stateFilter);
        binding.seriesText.setText(stateFilter);

        // Runs once the list listeners are in place, so the first response finds the refresh
        // layout ready to be finished.
        refreshList();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bar_time: // 时间选择
                showTimeSelector();
                break;
            case R.id.bar_area: // 地区选择
                // areaName is passed so the city selector can start from the current area; its
                // result arrives with REQUEST_AREA.
                SelectCityActivity.start(this, areaName, REQUEST_AREA, "选择区域");
                break;
            case R.id.bar_brand: // 品牌选择
                if (!TextUtils.isEmpty(vehicleType) && TextUtils.equals(vehicleType,"car")) {
                }
                // Falls back to org id 0 when there is no user info or no organisation.
                int org_id = UserUtil.getUserInfo(context) != null && UserUtil.getUserInfo(context).org != null ?
                        UserUtil.getUserInfo(context).org.id : 0;
                // Opens the brand selector at level 1 without hot brands; the chosen brand comes
                // back through onActivityResult with REQUEST_BRAND.
                new GlobalSelectBrandActivity.SelectBrandIntentBuilder(this)
                        .setLevel(1)
                        .setHasHotBrand(false)
                        .setAutoShowTab(true)
                        .setOrgId(org_id)
                        .setRequestCode(REQUEST_BRAND)
                        .start();
                break;
            case R.id.bar_event_name: // 选择展会
                // The popup exists only after loadEvents has received events, so a tap before that
                // triggers the load instead of showing anything.
                if (eventPopWindow != null) {
                    if (!eventPopWindow.isShowing()) {
                        eventPopWindow.showAtLocation(binding.brandText, Gravity.NO_GRAVITY, 0, 0);
                    }
                } else {
                    loadEvents();
                }
                break;
            case R.id.bar_event_status: // 选择状态
                showStatusMenu();
                break;
            case R.id.bar_tongji: // 统计
                KeyStatisticActivity.start(context);
                break;
            case R.id.refresh: //刷新数据
                refreshList();
                break;
            case R.id.bar_before:// 查询上一月的数据
                changeMonth(false);
                break;
            case R.id.bar_next:// 查询下一月的数据
                changeMonth(true);
                break;
            case R.id.send_org:
                KeySendOrgActivity.start(context, type);
                break;
            // Sending needs at least one selected lead; the org selector starts with an empty
            // preselection and its result drives dispenseSelected.
            case R.id.send_out: // 派送
                if (selectedItems.isEmpty()) {
                    ToastUtil.show(context, "至少选择一条线索");
                    return;
                }
                KeyDistributionSelectOrgActivity.startForResultFromActivity(this,
                        new ArrayList<KeyDisttibutionOrgModel>(),false,REQUEST_ORG);
                break;

        }
    }

    /**
     * isChange true moves one month forward, false one month back; the end months roll the year,
     * so 12 forward gives January of the next year and 1 back gives December of the previous year.
     */
    private void changeMonth(boolean isChange) {
        // Month 12 going back only becomes 11, and month 1 going forward only becomes 2, so the
        // year changes only at the two edges.
        if (this.month == 12) {
            if (isChange) {
                this.year++;
                this.month = 1;
            } else {
                this.month--;
            }
        } else if (this.month == 1) {
            if (isChange) {
                this.month++;
            } else {
                this.year = this.year - 1;
                this.month = 12;
            }
        } else {
            if (isChange) {
                this.month = this.month + 1;
            } else {
                this.month = this.month - 1;
            }
            Log.e("--Calendar.MONTH-11-", month + "");
        }
        Log.e("--Calendar.MONTH--", month + "");
        Log.e("--Calendar.Year--", year + "");
        // Rebuilt in the same "yyyy-MM" form as initViews, then the list is reloaded from page
        // one.
        dateFilter = year + "-" + (month < 10 ? "0" + month : month + "");
        binding.yearText.setText(dateFilter);
        refreshList();
    }

    private void showTimeSelector() {
        // The current time is taken on each call but is used only when the selector is first
        // created, as its lower bound and starting selection.
        String now = currentDateTime();
        // The selector is built once and reused, so its range stays fixed from the first time it
        // is opened.
        if (timeSelector == null) {
            timeSelector = new TimeSelector(context, new TimeSelector.OnTimeSelectListener() {
                @Override
                public void onTimeSelected(String time) {
                    // The picked time string is parsed and turned into the month filter, replacing
                    // whatever changeMonth had set.
                    dateFilter = DateUtil.formatMonth(DateUtil.parseDateTime(time));
                    binding.yearText.setText(dateFilter);
                    refreshList();
                }
            }, now, "2199-12-31 23:59");
            timeSelector.setIsLoop(true);
            timeSelector.setSelectedTime(now);
            // Only year and month scroll, since the list is filtered by month.
            timeSelector.setScrollUnit(TimeSelector.SCROLLTYPE.YEAR, TimeSelector.SCROLLTYPE.MONTH);

        }
        timeSelector.show();
    }

    public String currentDateTime() {
        // SimpleDateFormat uses the device's default locale and time zone, so the string is local
        // time.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        long time = System.currentTimeMillis();
        Date date = new Date(time);
        return format.format(date);
    }

    /**
     * Fetches the event list for GUANZHAN; the first event becomes the default filter through
     * setEventList.
     */
    private void loadEvents() {
        Map<String, String> params = new HashMap<>();
        params.put("token", UserUtil.getToken(context));
        ServiceFactory.getApiService()
                .eventlist(params)
                .compose(RxSchedulers.applySchedulers())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                    }
                })
                .subscribe(new Consumer<ResponseMessage<List<KeyEventModel>>>() {
                    @Override
                    public void accept(ResponseMessage<List<KeyEventModel>> resModel)
                            throws Exception {
                        // A non-zero status leaves the event label unchanged, and errors are only
                        // printed.
                        if (resModel.statusCode == 0) {
                            if (resModel.data != null &&
                                    !resModel.data.isEmpty() &&
                                    resModel.data.size() > 0) {
                                setEventList(resModel.data);
                                binding.brandText.setVisibility(View.VISIBLE);
                            } else {
                                // INVISIBLE rather than GONE keeps the label's space in the layout
                                // when there are no events.
                                binding.brandText.setVisibility(View.INVISIBLE);
                            }
                        }
                    }

                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                    }

                });
    }

    private void setEventList(List<KeyEventModel> items) {
        // The first event is always chosen as the filter and the list reloads, even when the popup
        // was built earlier.
        if (items != null && !items.isEmpty() && items.size() > 0) {
            this.eventId = items.get(0).id + "";
            binding.brandText.setText(items.get(0).name);
            refreshList();
        }
        // The popup is built only once, so it keeps the items given on its first build.
        if (eventPopWindow == null) {
            eventPopWindow = new ChoosePopWindow.Builder()
                    .setOnResultListener(new ChoosePopWindow.OnResultListener() {
                        @Override
                        public void onResult(Object obj) {
                            KeyEventModel vm = (KeyEventModel) obj;
                            eventId = vm.id + "";
                            binding.brandText.setText(vm.name);
                            refreshList();
                        }
                    })
                    .setContext(this)
                    .setItems(items)
                    .build();
        }
    }

    private void showStatusMenu() {
        String[] _menuArray = getResources().getStringArray(R.array.menu_customers_cues_status);
        // Admins get a different state list; before any list response vm is null and the non-admin
        // list is used.
        if (vm != null && vm.is_admin) {
            _menuArray = getResources()
                    .getStringArray(R.array.menu_customers_cues_status_main);
        }
        List<ChoosePopWindow.PopItem2> items = new ArrayList<>();
        for (String txt : _menuArray) {
            ChoosePopWindow.PopItem2 e = new ChoosePopWindow.PopItem2(txt, txt);
            items.add(e);
        }
        // As with the event popup, the item list of the first build is kept; the array above is
        // rebuilt on each call but only used then.
        if (statusPopWindow == null) {
            statusPopWindow = new ChoosePopWindow.Builder()
                    .setOnResultListener(new ChoosePopWindow.OnResultListener() {
                        @Override
                        public void onResult(Object obj) {
                            ChoosePopWindow.PopItem2 _item = (ChoosePopWindow.PopItem2) obj;
                            // The item title is the state string itself, since each PopItem2 was
                            // built with the same text for both fields.
                            stateFilter = _item.title;
                            binding.modelText.setText(stateFilter);
                            binding.seriesText.setText(stateFilter);
                            refreshList();
                        }
                    })
                    .setContext(this)
                    .setItems(items)
                    .build();
        }
        statusPopWindow.showAtLocation(binding.modelText, Gravity.NO_GRAVITY, 0, 0);
    }

    @Override
    protected void setupTitleBar(ImageButton backButton, FunctionView functionButton,
            TextView titleTextView) {
        setBackClickListener(backButton);
        // Reads the type again from the intent instead of relying on initViews having set the
        // field.
        type = (AskPriceAdapter.Type) getIntent().getSerializableExtra("type");
        switch (type) {
            case PUBLIC:
                titleTextView.setText("公共线索线索");
                break;
            case JIKE:
                titleTextView.setText("集客线索");
                break;
            case ASK:
                titleTextView.setText("询价线索");
                break;
            case GUANZHAN:
                titleTextView.setText("观展线索");
                break;
            default:
                break;
        }
    }

    private void onSelectionChanged() {
    }

    /**
     * Builds the adapter only on the first call, so isAdmin from the first successful response
     * stays in effect for the adapter.
     */
    private void initAdapter(boolean isAdmin) {
        if (adapter == null) {
            adapter = new AskPriceAdapter(null, new AskPriceAdapter.OnAskPriceClickListener() {
                @Override
                public void onItemClick(AskPriceModel.ListBean item, int position,
                        boolean isSelected) {
                    // The isSelected argument chooses between toggling the row's selection and the
                    // plain tap handling in the else branch.
                    if (isSelected) {

                        // Flips the row's flag, so a second tap on the same row undoes the first.
                        adapter.getItems2().get(position).isSelected = adapter.getItems2()
                                .get(position).isSelected ?
                                false : true;
                        adapter.notifyItemChanged(position);
                        if (adapter.getItems2().get(position).isSelected) {
                            selectedItems.put(item.id + "", item);
                        } else {
                            if (selectedItems.containsKey(item.id + "")) {
                                selectedItems.remove(item.id + "");
                            }
                            // Unchecking the select-all box here would fire its listener; the flag
                            // makes that listener return, so only this one lead leaves
                            // selectedItems.
                            syncingCheckAll = true;
                            binding.checkBox.setChecked(false);
                            syncingCheckAll = false;
                        }
                        onSelectionChanged();
                    } else {
                        // A lead marked as taken (is_rob 1) by another user opens a notice dialog;
                        // a new dialog is created on each such tap.
                        if(item.is_rob == 1 && UserUtil.getUserId(context) != item.rob_user_id.id){
                            noticeDialog=new AskPriceNoticeDialog(context,null);
                            if(!noticeDialog.isShowing()) {
                                noticeDialog.show();
                            }
                        }
                    }
                }
            }, type,isAdmin);
            // Switches the new adapter into selection mode right away, so rows show selection from
            // the first page.
            adapter.toggleSelectMode();
            binding.listView.setAdapter(adapter);
            // Adds a white 10dp gap between rows and after the last one; it is added once because
            // this block runs once.
            binding.listView
                    .addItemDecoration(new RecyclerViewItemDecoration.Builder(context).color("#ffffff")
                            .thickness(DensityUtil2.dp2px(context, 10.0F)).lastLineVisible(true)
                            .firstLineVisible(false).create());
        }
    }

    /**
     * A call made while a list request is in flight cancels that request. Both handlers in
     * subscribeAskPrice clear loading again.
     */
    private void refreshList() {
        if(loading && listDisposable != null){
            listDisposable.dispose();
        }
        loading = true;
        showLoading(true);
        // A new first page may have more data again, so the "no more data" state left by paging is
        // cleared.
        binding.refreshLayout.setNoMoreData(false);
        page = 1;
        queryParams.clear();
        queryParams.put("token", UserUtil.getToken(context));
        queryParams.put("page", page + "");
        if (!TextUtils.isEmpty(stateFilter)) {
            queryParams.put("state", stateFilter);
        }
        if (!TextUtils.isEmpty(dateFilter)) {
            queryParams.put("date", dateFilter);
        }
        if (!TextUtils.isEmpty(eventId)) {
            queryParams.put("event_id", eventId);
        }
        if (!TextUtils.isEmpty(cityId)) {
            queryParams.put("city_id", cityId);
        }
        if (!TextUtils.isEmpty(brandId)) {
            // The brand id goes to the server under "factory_id".
            queryParams.put("factory_id", brandId);
        }
        subscribeAskPrice(requestAskPrice(queryParams));
    }

    /**
     * ASK and JIKE have their own list calls; every other type, GUANZHAN and PUBLIC included, uses
     * the event list call.
     */
    public Observable<ResponseMessage<AskPriceModel>> requestAskPrice(
            Map<String, String> queryParams) {
        if (type == AskPriceAdapter.Type.ASK) {
            return ServiceFactory.getApiService()
                    .xunjialatentlist(queryParams);
        } else if (type == AskPriceAdapter.Type.JIKE) {
            return ServiceFactory.getApiService()
                    .jikelatentlist(queryParams);
        } else {
            Logger.log("------askData-2-------");
            return ServiceFactory.getApiService()
                    .eventlatentlist(queryParams);

        }
    }

    /**
     * Builds the same parameter set as refreshList, but for the next page. It returns at once
     * while a list request is in flight.
     */
    private void loadNextPage() {
        if (loading) {
            // The pull-up indicator is closed as failed so the user can try again once the current
            // request ends.
            binding.refreshLayout.finishLoadMore(false);
            return;
        }
        loading = true;
        showLoading(true);
        // The page is advanced before the request; both failure paths in subscribeAskPrice step it
        // back, so the same page is asked for on the next try.
        page++;
        queryParams.clear();
        queryParams.put("token", UserUtil.getToken(context));
        queryParams.put("page", page + "");
        if (!TextUtils.isEmpty(stateFilter)) {
            queryParams.put("state", stateFilter);
        }
        if (!TextUtils.isEmpty(dateFilter)) {
            queryParams.put("date", dateFilter);
        }
        if (!TextUtils.isEmpty(eventId)) {
            queryParams.put("event_id", eventId);
        }
        if (!TextUtils.isEmpty(cityId)) {
            queryParams.put("city_id", cityId);
        }
        if (!TextUtils.isEmpty(brandId)) {
            queryParams.put("factory_id", brandId);
        }
        Logger.log("------askData-0-------");
        subscribeAskPrice(requestAskPrice(queryParams));
        Logger.log("------askData-1-------");

    }

    /**
     * Ends both the pull-down and pull-up indicators whatever started the request, because
     * subscribeAskPrice cannot tell them apart.
     */
    public void finishRefresh(boolean isSuccess) {
        binding.refreshLayout.finishRefresh(isSuccess);
        binding.refreshLayout.finishLoadMore(isSuccess);
        dismissLoadingDelayed();
    }

    private void subscribeAskPrice(Observable<ResponseMessage<AskPriceModel>> observable) {
        Logger.log("------askData-3-------");
        observable
                .compose(RxSchedulers.applySchedulers())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // Stored before the request runs, so refreshList can cancel it; a disposed
                        // request reaches neither handler, and the refresh that disposed it sets
                        // loading again itself.
                        listDisposable = disposable;
                        addDisposable(disposable);
                    }
                })
                .subscribe(new Consumer<ResponseMessage<AskPriceModel>>() {
                    @Override
                    public void accept(ResponseMessage<AskPriceModel> resModel)
                            throws Exception {
                        // The indicators close as successful on every server answer, even with a
                        // non-zero status.
                        finishRefresh(true);
                        loading = false;
                        Logger.log("------askData-4-------");
                        if (resModel.statusCode == 0) {
                            if (resModel.data != null) {
                                vm = resModel.data;
                                initAdapter(resModel.data.is_admin);
                                binding.hintText
                                        .setText("共" + resModel.data.count + "条数据");
                                if (resModel.data.list != null &&
                                        !resModel.data.list.isEmpty() &&
                                        resModel.data.list.size() > 0) {
                                    binding.divider.setVisibility(View.GONE);
                                    // Page one replaces the adapter's items and later pages
                                    // append; an empty later page only marks that there is no more
                                    // data.
                                    if (page == 1) {
                                        adapter.setItems(resModel.data.list);
                                    } else {
                                        adapter.appendItems(resModel.data.list);
                                    }
                                } else {
                                    if (page == 1) {
                                        // An empty first page clears the list and shows the
                                        // divider view as the empty state.
                                        adapter.setItems(null);
                                        binding.divider.setVisibility(View.VISIBLE);
                                    } else {
                                        binding.refreshLayout.setNoMoreData(true);
                                    }
                                }
                                // Selections made on earlier pages or filters are restored here:
                                // each selected entry marks the loaded item with the same id;
                                // entries with no match are kept but not shown.
                                if (selectedItems != null) {
                                    List<AskPriceModel.ListBean> items = adapter.getItems2();
                                    Iterator<String> it = selectedItems.keySet().iterator();
                                    // With no loaded items the restore is skipped; this return
                                    // leaves only this success handler.
                                    if (items == null ||
                                            items.isEmpty() ||
                                            items.size() <= 0) {
                                        return;
                                    }
                                    // 恢复已选中条目的选中状态
                                    while (it.hasNext()) {
                                        AskPriceModel.ListBean selected = selectedItems.get(it.next());
                                        for (AskPriceModel.ListBean item : items) {
                                            if (selected.id == item.id) {
                                                item.isSelected = true;
                                                break;
                                            }
                                        }
                                    }
                                    adapter.notifyDataSetChanged();
                                }

                            }
                        } else {
                            // A server-side error on a later page steps the counter back, so the
                            // next pull-up asks for the same page, and shows the server's message.
                            if (page > 1) page--;
                            ToastUtil.show(context, resModel.statusMessage);
                        }
                    }

                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Logger.log("------askData-5-------");
                        loading = false;
                        // Network or parse failures roll back the page the same way and close the
                        // indicators as failed.
                        if (page > 1) page--;
                        throwable.printStackTrace();
                        finishRefresh(false);
                    }

                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled child activity may return null data, so nothing below is read unless the
        // result is OK.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == REQUEST_AREA) {
            areaName = data.getStringExtra("data");
            // The city id comes back under "data3" and is sent as "city_id"; an empty area name
            // shows the default label instead.
            cityId = data.getStringExtra("data3");
            binding.titleText.setText(TextUtils.isEmpty(areaName) ? "区域" : areaName);
            refreshList();
        } else if (requestCode == REQUEST_BRAND) {
            Bundle bundle = GlobalSelectBrandActivity.SelectBrandIntentBuilder
                    .extractBundle(data);
            brand = GlobalSelectBrandActivity.SelectBrandIntentBuilder
                    .getFirstBrand(bundle);
            // A null brand leaves the brand filter unchanged and skips the reload.
            if (brand != null) {
                ToastUtil.log(brand);
                binding.priceText.setText(brand.brandName);
                brandId = brand.brandId + "";
                refreshList();
            }
        }else if (requestCode == REQUEST_ORG) {
            // The chosen organisation is stored and the send starts at once with the current
            // selection.
            selectedO = (KeyDisttibutionOrgModel) data.getSerializableExtra("data");
            dispenseSelected();
        }
    }

    /**
     * Sends the selected lead ids to the chosen organisation under the list's latent_type; on
     * success it posts a refresh event and closes the screen.
     */
    private void dispenseSelected() {
        if (selectedO == null) {
            return;
        }
        StringBuilder sb = new StringBuilder();
        // The ids follow the HashMap's iteration order, not the order of selection.
        List<AskPriceModel.ListBean> models = new ArrayList(selectedItems.values());
        int count = selectedItems.size();
        // Joins ids with commas and no trailing comma: ids 7, 12 and 30 give "7,12,30".
        for (int i = 0; i < count; i++) {
            if (i == count - 1) {
                sb.append(models.get(i).id);
            } else {
                sb.append(models.get(i).id).append(",");
            }
        }
        showLoadingDialog();
        Map<String, String> params = new HashMap<>();
        params.put("token", UserUtil.getToken(context));
        params.put("latent_ids", sb.toString());
        params.put("org_ids", selectedO.id + "");
        // Each list type maps to its own latent_type value; the four branches cover every type
        // handled in this class.
        if (type == AskPriceAdapter.Type.ASK) {
            params.put("latent_type", "xunjia");
        } else if (type == AskPriceAdapter.Type.JIKE) {
            params.put("latent_type", "jike");
        } else if (type == AskPriceAdapter.Type.GUANZHAN) {
            params.put("latent_type", "event");
        } else if (type == AskPriceAdapter.Type.PUBLIC) {
            params.put("latent_type", "public");
        }

        ServiceFactory.getApiService().dispense(params)
                .compose(RxSchedulers.applySchedulers())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                    }
                })
                .subscribe(new Consumer<ResponseMessage<Object>>() {
                    @Override
                    public void accept(ResponseMessage<Object> resModel)
                            throws Exception {
                        if (resModel.statusCode == 0) {
                            successDialog = new AskPriceSendSuccessDialog(context, "操作成功");
                            successDialog.show();
                            // After the delay of 2 given to RxTasks, other listeners are told to
                            // refresh through RxBus; the screen closes only if the success dialog
                            // is still showing.
                            RxTasks.runTaskDelayed(new Task<Object>() {
                                @Override
                                public void execute() {
                                    RxBus.getInstance().notifyByClassName("REFRESH_DATA");
                                    if (successDialog != null &&
                                            successDialog.isShowing()) {
                                        successDialog.dismiss();
                                        finish();
                                    }
                                }
                            }, 2);

                        } else {
                            // A non-zero status shows the server's message and keeps the screen
                            // and selection as they were.
                            Toast.makeText(context, resModel.statusMessage,
                                    Toast.LENGTH_SHORT).show();
                        }

                    }

                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Any failure of the call shows the same generic network message.
                        Toast.makeText(context, "网络错误", Toast.LENGTH_SHORT).show();
                    }

                });
    }

    /**
     * Asks the server for the vehicle type of the user's organisation and stores it in
     * vehicleType.
     */
    public void loadVehicleType() {
        Map<String, String> params = new HashMap<>();
        params.put("token", UserUtil.getToken(context));
        // Without user info, an organisation or a non-zero org id no request is made and
        // vehicleType stays null.
        if (UserUtil.getUserInfo(context) == null ||
                UserUtil.getUserInfo(context).org == null ||
                UserUtil.getUserInfo(context).org.id == 0) {
            return;
        }
        params.put("org_id", UserUtil.getUserInfo(context).org.id + "");
        ServiceFactory.getApiService()
                .getverhicletypebyorgid(params)
                .compose(RxSchedulers.applySchedulers())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                    }
                })
                .subscribe(new Consumer<ResponseMessage<String>>() {
                    @Override
                    public void accept(ResponseMessage<String> resModel)
                            throws Exception {
                        // Only a zero status stores the value; errors go to the base class's
                        // onNetworkError.
                        if (resModel.statusCode == 0) {
                            vehicleType = resModel.data;
                        }
                    }

                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        onNetworkError(throwable);
                    }

                });
    }

}
