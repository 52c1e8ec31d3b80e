/*
 * Shows a paged, filterable list of ask-price leads, and lets admins pick leads and pass them on
 * for assignment. Subclasses supply the list type, the request observable and the detail screen.
 * refreshList and loadMore rebuild requestParams from the filter fields and hand the subclass's
 * observable to requestList, which fills the adapter, creating it on the first response that has
 * data. A loading flag plus reloadPending keeps at most one list request in flight, and a refresh
 * asked for meanwhile runs once that request ends. selectedItems, keyed by item id as a string, is
 * shared by the select-all box, item clicks and requestList, which re-marks matching items after
 * each load.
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
import com.melvitra.kcwc.me.honorroll.base.RecyclerViewItemDecoration;
import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.AskPriceModel;
import com.melvitra.kcwc.mvp.model.Brand;
import com.melvitra.kcwc.mvp.model.KeyEventModel;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.util.DateUtil;
import com.melvitra.kcwc.util.DensityUtil2;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.view.FunctionView;
import com.melvitra.kcwc.view.dialog.AskPriceNoticeDialog;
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
 * Subclasses implement getAskPriceType, fetchAskPrices and openItemDetail, and the rest of the
 * screen logic lives here.
 */
public abstract class BaseAskPriceActivity extends DbActivity<ActivityAskPriceHomeBinding> implements View.OnClickListener {
    /**
     * Created once in initAdapter, on the first successful response whose data is not null, so it
     * stays null until then; the select-all listener checks for that.
     */
    AskPriceAdapter adapter;
    /**
     * Page last requested. refreshList resets it to 1, loadMore increments it before requesting,
     * and the error callback steps it back when it is above 1; requestList uses page == 1 to
     * choose between replacing and appending.
     */
    int              page = 1;
    /**
     * Shared map that is cleared and refilled before every list request, so a filter that is now
     * empty is dropped rather than carried over.
     */
    Map<String, String> requestParams = new HashMap<>();
    /**
     * Year and 1-based month (1..12) behind dateFilter, stepped by switchMonth and reset by the
     * time selector.
     */
    int  year;
    int month;
    /**
     * 标记当前是否正在加载中
     */
    boolean loading = false;
    /**
     * 加载中时收到的刷新请求,待当前请求结束后执行
     */
    private boolean reloadPending;
    /**
     * 代码改动全选框时忽略其监听
     */
    private boolean ignoreCheckedChange;

    /**
     * City name from the city picker; it is shown in the title and passed back to the picker as
     * the current choice.
     */
    String areaName;
    /**
     * 筛选:车型类型
     */
    String vehicleTypes;
    /**
     * 筛选:品牌
     */
    String brandId;
    /**
     * 筛选:城市
     */
    String cityId;
    /**
     * 筛选:展会
     */
    String eventId;
    /**
     * 筛选:状态
     */
    String statusFilter;
    /**
     * 筛选:日期
     */
    String dateFilter;
    /**
     * 选择城市
     */
    public static int selectAreaRequestCode = 1002;
    /**
     * 品牌选择
     */
    public static int selectBrandRequestCode = 1003;
    /**
     * 已选择品牌
     */
    Brand             selectedBrand;
    /**
     * Data of the last successful page; showStatusPopWindow reads its is_admin flag to pick the
     * status list.
     */
    AskPriceModel     priceData;
    /**
     * A new dialog is made on each click of a rob item owned by another user.
     */
    AskPriceNoticeDialog noticeDialog;
    /**
     * Read only in initViews, to seed year and month with the current date.
     */
    Calendar calendar;

    /**
     * 状态筛选窗口
     */
    ChoosePopWindow statusPopWindow;
    /**
     * 展会筛选窗口
     */
    ChoosePopWindow eventPopWindow;

    /**
     * 已选中项集合
     */
    Map<String, AskPriceModel.ListBean> selectedItems = new HashMap<>();

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_ask_price_home;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // Calendar.MONTH is 0-based, so a March calendar gives 2, month becomes 3 and the initial
        // filter ends in "-03".
        calendar = Calendar.getInstance();
        Log.e( "--Calendar.YEAR--",""+calendar.get(Calendar.YEAR));
        Log.e("--Calendar.MONTH--",""+calendar.get(Calendar.MONTH));
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH)+1;
        // Zero-pads single-digit months so dateFilter always has the yyyy-MM form, e.g. month 7
        // gives "-07" and month 11 gives "-11".
        dateFilter = year +"-"+(month < 10 ? "0" + month : month+"") ;
        binding.yearText.setText(dateFilter);
        AskPriceAdapter.Type type = getAskPriceType();

        // PUBLIC also loads vehicle types and shows the price text; GUANZHAN swaps the filter bar
        // for the sort bar and loads events; JIKE and ASK only show the filter bar.
        switch (type) {
            case PUBLIC:
                loadVehicleTypes();
                binding.priceText.setVisibility(View.VISIBLE);
                binding.sortLayout.setVisibility(View.GONE);
                binding.filterLayout.setVisibility(View.VISIBLE);
                break;
            case JIKE:
            case ASK:
                binding.sortLayout.setVisibility(View.GONE);
                binding.filterLayout.setVisibility(View.VISIBLE);
                break;
            case GUANZHAN:
                binding.filterLayout.setVisibility(View.GONE);
                binding.sortLayout.setVisibility(View.VISIBLE);
                loadEvents();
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
        // Checking selects every loaded item and adds each one to selectedItems, and unchecking
        // clears them all. Code that unchecks the box for another reason sets ignoreCheckedChange
        // first, so the selection is kept.
        binding.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (adapter != null && !ignoreCheckedChange) {
                    adapter.setAllSelected(isChecked);

                    if (isChecked) {
                        // With no loaded items the listener returns before updateSubmitButton,
                        // after adapter.setAllSelected has already run.
                        if (adapter.getItems2().size() < 1) return;

                        for (AskPriceModel.ListBean listBean : adapter.getItems2()) {
                            // Keys use the same "" + id form as item clicks, so toggling one item
                            // later finds and removes the right entry.
                            selectedItems.put("" + listBean.id, listBean);
                        }
                    }else{//取消全选,清除所有已选项
                        selectedItems.clear();
                    }

                    updateSubmitButton();
                }
            }
        });

        // Pull-to-refresh and load-more both route into the guarded request methods below.
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {//下拉刷新
                refreshList();
            }
        });
        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {//加载更多
                loadMore();
            }
        });

        // The event type fetches right away, before any event is chosen; onResume skips it until
        // eventId is set, and the first loaded event triggers another refresh.
        if(getAskPriceType() == AskPriceAdapter.Type.GUANZHAN){//展会版本
            refreshList();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // For the event type, nothing is loaded until an event id exists, which happens once
        // loadEvents returns a non-empty list.
        if(getAskPriceType() == AskPriceAdapter.Type.GUANZHAN){//展会版本
            if(TextUtils.isEmpty(eventId)){//尚未选择展会
                return;
            }
        }

        // Runs on every resume, including the return from the city or brand picker.
        // onActivityResult has already started a refresh by then, so this call becomes a pending
        // reload.
        refreshList();
    }

    @Override
    public void onClick(View v) {
        // Dispatches on view id; the ids differ from the binding views wired in initViews.
        switch (v.getId()) {
            case R.id.bar_brand://品牌筛选
                if(!TextUtils.isEmpty(vehicleTypes) && TextUtils.equals(vehicleTypes,"car")){

                }

                // Stays 0 when there is no user info or no org, and the brand picker gets that
                // value.
                int orgId = 0;
                if(UserUtil.getUserInfo(context) != null && UserUtil.getUserInfo(context).org != null){
                    orgId = UserUtil.getUserInfo(context).org.id;
                }

                // Opens the brand picker; its result arrives in onActivityResult under
                // selectBrandRequestCode.
                new GlobalSelectBrandActivity.SelectBrandIntentBuilder(this)
                        .setLevel(1)
                        .setHasHotBrand(false)
                        .setAutoShowTab(true)
                        .setOrgId(orgId)
                        .setRequestCode(selectBrandRequestCode)
                        .start();
                break;
            case R.id.bar_time://时间选择
                showTimeSelector();
                break;
            case R.id.bar_event_name://展会选择
            // The popup only exists after loadEvents got a non-empty list; until then, each click
            // requests the events again.
            if(eventPopWindow != null){
                if(!eventPopWindow.isShowing()) eventPopWindow.showAtLocation(binding.brandText, Gravity.NO_GRAVITY,0,0);
            }else{
                loadEvents();
            }
            break;
            case R.id.bar_status://状态筛选弹窗
            case R.id.bar_event_status://状态筛选弹窗
                showStatusPopWindow();
                break;
            case R.id.send_out://分配
                // The button text doubles as the mode state: updateSubmitButton sets "下一步" when
                // items are selected and "分配" otherwise.
                String btnText = binding.submitText.getText().toString().trim();
                if(TextUtils.equals("分配",btnText)){//切换选择模式
                   adapter.toggleSelectMode();

                    if(adapter.selectMode){
                         // Entering select mode filters to the "待处理" status and leaving clears the
                         // status filter; both reload page 1.
                         statusFilter = "待处理"; //进入分配状态时默认显示待处理状态
                        refreshList();
                    }else{
                        statusFilter = "";
                        refreshList();
                    }
                   // The select-all box is visible only in select mode.
                   binding.checkBox.setVisibility( adapter.selectMode ? View.VISIBLE : View.GONE);
                }else if(TextUtils.equals("下一步",btnText)){//跳转到分配人员页
                    // Passes the selected values as a new ArrayList, so later changes to
                    // selectedItems don't reach the started screen.
                    SendSalersActivity.start(context, new ArrayList<AskPriceModel.ListBean>(selectedItems.values()));
                }else if(TextUtils.equals("完成",btnText)){
                }
                break;

            case R.id.refresh:
                refreshList();
                break;
            case R.id.bar_tongji:
                KeyStatisticActivity.start(context);
                break;
            case R.id.send_org:
                KeySendOrgActivity.start(context,getAskPriceType());
                break;
            // Previous and next month buttons step dateFilter by one month and reload.
            case R.id.bar_before:
                      switchMonth(false);
                break;
            case R.id.bar_next:
                      switchMonth(true);
                break;
            case R.id.bar_area://城市筛选
                    // Opens the city picker with the current area name; the result is read in
                    // onActivityResult.
                    SelectCityActivity.start(this,areaName,selectAreaRequestCode,"选择区域");
                break;
        }
    }

    /**
     * Steps month and wraps the year. Forward from 12 gives month 1 of the next year, back from 1
     * gives month 12 of the previous year, and every other month moves by one.
     */
    private void switchMonth(boolean isAdd) {
        if(month == 12){
            if(isAdd){
                month = 1;
                year++;
            }else{
                month--;
            }
        }else if(month == 1){
            if(isAdd){
                month++;
            }else{
                month = 12;
                year--;
            }
        }else{
            if(isAdd){
                month++;
            }else{
                month--;
            }
            Log.e("--Calendar.MONTH-11-",""+month);
        }

        Log.e("--Calendar.MONTH--",""+month);
        Log.e("--Calendar.Year--",""+year);
        // Rebuilds the zero-padded yyyy-MM filter from the new year and month, then reloads page
        // 1.
        dateFilter = year +"-"+ (month < 10 ? "0" + month : month+"");
        binding.yearText.setText(dateFilter);
        refreshList();
    }

    /**
     * Built on first use and then reused, so its range and default stay those of the first
     * opening.
     */
    TimeSelector      timeSelector;

    /**
     * 选择时间
     */
    private void showTimeSelector() {

        // "yyyy-MM-dd HH:mm" now; passed as the selector's lower bound and as its first default
        // selection.
        String current = getCurrentTime();

        String endTime = "2199-12-31 23:59";
        if (timeSelector == null) {
            timeSelector = new TimeSelector(context, new TimeSelector.OnTimeSelectListener() {

                @Override
                public void onTimeSelect(String str) {
                    // Year and month are updated here too, so the previous/next buttons
                    // (switchMonth) step from the month picked in this selector.
                    dateFilter = DateUtil.formatYearMonth(DateUtil.parseDateTime(str));//取出所选的年月
                    // Reads by fixed position, which relies on the yyyy-MM-dd HH:mm layout:
                    // characters 0–3 are the year and 5–6 the month.
                    year = Integer.parseInt(str.substring(0, 4));
                    month = Integer.parseInt(str.substring(5, 7));
                    binding.yearText.setText(dateFilter);
                    refreshList();
                }
            }, current, endTime);
            timeSelector.setLoop(true);
            timeSelector.setSelectedTime(current);//设置默认时间
            timeSelector.setScrollUnit(TimeSelector.SCROLLTYPE.YEAR,TimeSelector.SCROLLTYPE.MONTH);
        }
        timeSelector.show();//显示
    }

    /**
     * Uses the device's default time zone and locale for the formatted current time.
     */
    public String getCurrentTime() {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        String dateString = formatter.format(new Date(System.currentTimeMillis()));
        return dateString;
    }

    /**
     * 加载展会列表
     */
    private void loadEvents() {
        // A non-zero statusCode is ignored silently, and a network error is only printed, so the
        // event label keeps its previous state.
        Map<String, String> params = new HashMap<String, String>();
        params.put("token", UserUtil.getToken(context));
        ServiceFactory.getApiService().eventlist(params)
                .compose(RxSchedulers.<ResponseMessage<List<KeyEventModel>>>applySchedulers())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                    }
                })
                .subscribe(new Consumer<ResponseMessage<List<KeyEventModel>>>() {
                    @Override
                    public void accept(ResponseMessage<List<KeyEventModel>> message) throws Exception {
                        if (message.statusCode == 0) {
                            if (message.data != null && !message.data.isEmpty() && message.data.size() > 0) {//有展会数据
                                // A non-empty list selects its first event and shows the label; an
                                // empty list shows "不限展会" and leaves eventId unchanged.
                                showEventPopWindow(message.data);
                                binding.brandText.setVisibility(View.VISIBLE);
                            }else{
                                binding.brandText.setText("不限展会");
                                binding.brandText.setVisibility(View.VISIBLE);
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

    /**
     * 展示展会筛选弹窗
     */
    private void showEventPopWindow(List<KeyEventModel> data) {
        // Each call makes the first event the current one and reloads, replacing any event chosen
        // before.
        if (data != null && !data.isEmpty() && data.size() > 0) {
            eventId = data.get(0).id + "";
            binding.brandText.setText(data.get(0).name);
            refreshList();
        }

        // The popup is built once, so its items are the list from the first successful load.
        if (eventPopWindow == null) {
            eventPopWindow = new ChoosePopWindow.Builder()
                    .setListener(new ChoosePopWindow.OnResultListener() {
                        @Override
                        public void onResult(Object obj) {
                            // The items handed to setItems are KeyEventModel objects, so the
                            // result is cast back to that type.
                            KeyEventModel model = (KeyEventModel) obj;
                            eventId = model.id + "";
                            binding.brandText.setText(model.name);
                            refreshList();
                        }
                    })
                    .setContext((Context) this)
                    .setItems(data)
                    .build();
        }
    }

    /**
     * 选择状态
     */
    private void showStatusPopWindow() {

        // Admins, as reported by the last loaded page, get the other status array. The popup is
        // rebuilt whenever it is not showing, so the current array is used.
        String[] statusArray = getResources().getStringArray(R.array.menu_customers_cues_status);

        // Admins, as reported by the last loaded page, get the other status array.
        if(priceData!=null&&priceData.is_admin){
            statusArray=getResources().getStringArray(R.array.menu_customers_cues_status_main);
        }
        // Each status string serves as both fields of PopItem2; the listener reads text back as
        // the filter value.
        List<ChoosePopWindow.PopItem2> statusList = new ArrayList<>();
        for (String status : statusArray) {
            statusList.add(new ChoosePopWindow.PopItem2(status, status));
        }

        if (statusPopWindow == null || !statusPopWindow.isShowing()) {
            statusPopWindow = new ChoosePopWindow.Builder()
                    .setListener(new ChoosePopWindow.OnResultListener() {
                        @Override
                        public void onResult(Object obj) {
                            ChoosePopWindow.PopItem2 model = (ChoosePopWindow.PopItem2) obj;
                            // The chosen status becomes the "state" request parameter and the
                            // label of both filter views.
                            statusFilter = model.text;
                            binding.modelText.setText(statusFilter);
                            binding.priceText.setText(statusFilter);

                            refreshList();
                        }
                    })
                    .setContext((Context) this)
                    .setItems(statusList)
                    .build();
        }

        statusPopWindow.showAtLocation(binding.modelText, Gravity.NO_GRAVITY,0,0);
    }

    @Override
    protected void setupTitleBar(ImageButton mBackImg, FunctionView mFunctionBtn, TextView mTitleTv) {
        // Sets the back button handler and the title text.
        setBackClickListener(mBackImg);
        mTitleTv.setText("客户线索");
    }



    /**
     * 更新按钮文字  "分配" | "下一步"
     * 该方法应在选择项有变化时调用
     */
    private void updateSubmitButton() {
        // Non-empty shows "下一步" and hides search. Empty restores "分配" and unchecks select-all,
        // which fires the listener only if the box was checked; that listener then clears the
        // already empty map and calls this method again, which ends because the box no longer
        // changes.
        if (!selectedItems.isEmpty() && selectedItems.size() > 0) {//已选择项
            binding.submitText.setText("下一步");
            binding.searchIcon.setVisibility(View.GONE);
        } else {
            binding.submitText.setText("分配");
            binding.checkBox.setChecked(false);
            binding.searchIcon.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Runs its body only once, so the is_admin value of the first response with data stays in the
     * adapter.
     */
    private void initAdapter(boolean isAdmin) {
        if (adapter == null) {
            adapter = new AskPriceAdapter(null, new AskPriceAdapter.OnAskPriceClickListener() {
                @Override
                public void onItemClick(AskPriceModel.ListBean item, int position, boolean isSelect) {
                    if (isSelect) {//编辑模式点击事件
                        // Toggles the flag on the adapter's own item, redraws that row, then
                        // mirrors the new state into selectedItems under the item's id.
                        adapter.getItems2().get(position).isSelected = !adapter.getItems2().get(position).isSelected;
                        adapter.notifyItemChanged(position);
                        if (adapter.getItems2().get(position).isSelected) {//选中
                            selectedItems.put(item.id + "", item);
                        } else {//取消选中
                            if (selectedItems.containsKey(item.id + "")) {
                                selectedItems.remove(item.id + "");
                            }
                            //取消选中后取消全选框选中状态
                            ignoreCheckedChange = true;
                            binding.checkBox
                                    .setChecked(false);
                            ignoreCheckedChange = false;
                        }

                        updateSubmitButton();
                    } else {
                        // A rob item opens only for the user whose id matches rob_user_id; anyone
                        // else gets the notice dialog. Other items open directly.
                        if(item.is_rob == 1){//要抢单
                            if(UserUtil.getUserId(context) != item.rob_user_id.id){//只要不是当前登录账号,都不能看
                                noticeDialog=new AskPriceNoticeDialog(context,null);
                                if(!noticeDialog.isShowing())noticeDialog.show();
                            }else{
                                openItemDetail(item);
                            }
                        }else{//无需抢单
                            openItemDetail(item);
                        }
                    }
                }
            }, getAskPriceType(), isAdmin);
            binding.listView.setAdapter(adapter);
            // Added together with the adapter, so later reloads don't stack more decorations.
            RecyclerViewItemDecoration itemDecoration = new RecyclerViewItemDecoration.Builder(context)
                    .setColor("#ffffff")
                    .setSpace(DensityUtil2.dpToPx(context, 10.0F))
                    .setShowTop(true)
                    .setShowBottom(false)
                    .build();
            binding.listView.addItemDecoration(itemDecoration);
        }
    }

    /**
     * 跳转到指定项详情
     */
    public abstract void openItemDetail(AskPriceModel.ListBean item);

    /**
     * 刷新列表
     */
    private void refreshList() {
        // The loading flag stops overlapping reloads. It is cleared in both the success and error
        // callbacks of requestList, so a refreshList call made while a request is pending is run
        // again once that request ends.
        if (loading) {
            reloadPending = true;
            return;
        }
        loading = true;

        showLoading(true);
        // Starting again from page 1 also lifts the no-more-data state set by an empty later page,
        // so load-more works again.
        page = 1;
        binding.refreshLayout.setNoMoreData(false);
        // Only non-empty filters are sent, under the keys state, date, event_id, city_id and
        // factory_id, along with the token and page.
        requestParams.clear();
        requestParams.put("token", UserUtil.getToken(context));
        requestParams.put("page", page+"");
        if (!TextUtils.isEmpty(statusFilter)) {
            requestParams.put("state", statusFilter);
        }
        if (!TextUtils.isEmpty(dateFilter)) {
            requestParams.put("date", dateFilter);
        }

        if (!TextUtils.isEmpty(eventId)){
            requestParams.put("event_id", eventId);
        }

        if (!TextUtils.isEmpty(cityId)){
            requestParams.put("city_id", cityId);
        }

        if (!TextUtils.isEmpty(brandId)){
            requestParams.put("factory_id", brandId);
        }
        // The subclass builds the observable from the filled map, and requestList subscribes to
        // it.
        requestList(fetchAskPrices(requestParams));
    }

    /**
     * 加载更多
     */
    private void loadMore() {
        // Skipped while another request is pending. The page counter is advanced before the
        // request and rolled back when the request fails.
        if (loading) {
            // Ends the load-more gesture as failed, because a request is already running; unlike
            // refreshList, it doesn't queue a retry.
            binding.refreshLayout.finishLoadMore(false);
            return;
        }
        loading = true;
        showLoading(true);

        // Advanced before the request; the error callback rolls it back, so a retry asks for the
        // same page.
        page++;

        requestParams.clear();
        requestParams.put("token", UserUtil.getToken(context));
        requestParams.put("page", page+"");
        if (!TextUtils.isEmpty(statusFilter)) {
            requestParams.put("state", statusFilter);
        }
        if (!TextUtils.isEmpty(dateFilter)) {
            requestParams.put("date", dateFilter);
        }
        if (!TextUtils.isEmpty(eventId)){
            requestParams.put("event_id", eventId);
        }

        if (!TextUtils.isEmpty(cityId)){
            requestParams.put("city_id", cityId);
        }

        if (!TextUtils.isEmpty(brandId)){
            requestParams.put("factory_id", brandId);
        }
        // Same parameter set as refreshList, differing only in the page number.
        requestList(fetchAskPrices(requestParams));
    }

    /**
     * 结束刷新或加载动画
     */
    public void finishRefresh(boolean success) {
        // Ends both animations, because one request path serves both pull-to-refresh and
        // load-more.
        binding.refreshLayout.finishRefresh(success);
        binding.refreshLayout.finishLoadMore(success);

        dismissLoadingDelayed();
    }

    /**
     * 请求分页列表数据
     */
    private void requestList(Observable<ResponseMessage<AskPriceModel>> askPrice) {
        // Each subscription is registered through addDisposable.
        askPrice.compose(RxSchedulers.<ResponseMessage<AskPriceModel>>applySchedulers())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                    }
                })
                .subscribe(new Consumer<ResponseMessage<AskPriceModel>>() {
                    @Override
                    public void accept(ResponseMessage<AskPriceModel> message) throws Exception {
                        // Animations stop and loading is cleared before the pending check, so the
                        // refreshList below starts at once instead of being deferred again.
                        finishRefresh(true);
                        loading = false;
                        if (reloadPending) {
                            reloadPending = false;
                            // A refresh asked for during this request supersedes it: this response
                            // is dropped and page 1 is fetched with the current filters.
                            refreshList();
                            return;
                        }

                        if (message.statusCode == 0) {

                            if(message.data != null){
                                priceData = message.data;

                                // Admin responses reveal the assign controls. The count control is
                                // not shown for PUBLIC, and nothing here hides these controls
                                // again.
                                initAdapter(message.data.is_admin);
                                //管理员界面（有权限分配）
                                if (message.data.is_admin){
                                    binding.closeIcon.setVisibility(View.VISIBLE);
                                    binding.submitText.setVisibility(View.VISIBLE);
                                    if (getAskPriceType()!=AskPriceAdapter.Type.PUBLIC){
                                        binding.countText.setVisibility(View.VISIBLE);
                                    }
                                }

                                // Shows the total count from the server, whatever the page size.
                                binding.hintText.setText("共" + message.data.count + "条数据");

                                if (message.data.list != null && !message.data.list.isEmpty() && message.data.list.size() > 0) {
                                    binding.divider.setVisibility(View.GONE);
                                    // Page 1 replaces the items and later pages append. An empty
                                    // later page marks no more data; an empty page 1 clears the
                                    // list and shows the divider.
                                    if (page == 1) {
                                        adapter.replaceItems(message.data.list);
                                    } else {
                                        adapter.appendItems(message.data.list);
                                    }
                                } else {
                                    if (page == 1) {
                                        adapter.replaceItems(null);
                                        binding.divider.setVisibility(View.VISIBLE);
                                    } else {
                                        binding.refreshLayout.setNoMoreData(true);
                                    }
                                }

                                //初始化选中状态
                                if(selectedItems != null){
                                    // Loaded items come without selection flags, so each cached
                                    // selection is matched by id against the current list and
                                    // marked again; this costs about selected × loaded
                                    // comparisons.
                                    List<AskPriceModel.ListBean> listBeans = adapter.getItems2();
                                    Iterator<String> iterator = selectedItems.keySet().iterator();

                                    if(listBeans != null && !listBeans.isEmpty() && listBeans.size() > 0){
                                        while (iterator.hasNext()) {
                                            String key = iterator.next();
                                            AskPriceModel.ListBean cacheItem = selectedItems.get(key);
                                            for(AskPriceModel.ListBean item : listBeans){
                                                if(cacheItem.id == item.id){
                                                    item.isSelected = true;
                                                    break;
                                                }
                                            }
                                        }

                                        adapter.notifyDataSetChanged();
                                    }
                                }
                            }
                        }else{
                            // A non-zero statusCode shows the server message and leaves the list
                            // unchanged.
                            ToastUtil.show(context,message.statusMessage);
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // loading is cleared first, so the pending refresh below can start.
                        loading = false;

                        throwable.printStackTrace();
                        // Only load-more pages are rolled back; a failed refresh stays on page 1.
                        if (page > 1) page--;
                        finishRefresh(false);
                        if (reloadPending) {
                            reloadPending = false;
                            refreshList();
                        }
                    }
                });
    }

    /**
     * 获取报价类型
     */
    public abstract AskPriceAdapter.Type getAskPriceType();

    /**
     * Results count only with RESULT_OK. The city result carries the name in "data" and the id in
     * "data3", and the title falls back to "区域" when the name is empty.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK) {
            if (requestCode == selectAreaRequestCode) {//返回城市选择
                areaName = data.getStringExtra("data");
                cityId = data.getStringExtra("data3");
                binding.titleText.setText(TextUtils.isEmpty(areaName) ? "区域" : areaName);
                refreshList();
            } else if (requestCode == selectBrandRequestCode) {
                // Only the first chosen brand is used; a null result leaves the brand filter as it
                // was.
                selectedBrand = GlobalSelectBrandActivity.SelectBrandIntentBuilder.getFirstBrand(GlobalSelectBrandActivity.SelectBrandIntentBuilder.extractBundle(data));

                if (selectedBrand != null) {
                    ToastUtil.show(new Object[]{selectedBrand});
                    binding.priceText.setText(selectedBrand.brandName);
                    // The brand id is sent as factory_id on the next requests.
                    brandId = selectedBrand.brandId + "";
                    refreshList();
                }
            }
        }
    }

    /**
     * 加载产商下面的车辆类型
     */
    public void loadVehicleTypes(){
        // Requests vehicle types only when the user has an org with a non-zero id; otherwise
        // vehicleTypes stays null.
        Map<String, String> params = new HashMap<String, String>();
        params.put("token", UserUtil.getToken(context));
        if (UserUtil.getUserInfo(context) != null){
            if (UserUtil.getUserInfo(context).org != null && UserUtil.getUserInfo(context).org.id != 0){
                params.put("org_id", UserUtil.getUserInfo(context).org.id+"");
                ServiceFactory.getApiService().getverhicletypebyorgid(params)
                .compose(RxSchedulers.<ResponseMessage<String>>applySchedulers())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                    }
                })
                .subscribe(new Consumer<ResponseMessage<String>>() {
                    @Override
                    public void accept(ResponseMessage<String> message) throws Exception {
                        if(message.statusCode == 0){
                            // Keeps the raw string result only on statusCode 0, and failures go to
                            // onNetworkError.
                            vehicleTypes = message.data;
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
    }

    /**
     * 获取报价列表
     */
    public abstract Observable<ResponseMessage<AskPriceModel>> fetchAskPrices(Map<String, String> params);
}
