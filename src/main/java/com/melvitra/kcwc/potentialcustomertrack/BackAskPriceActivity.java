/*
 * Shows a paged, filterable list of price-inquiry customer leads and lets admins pick rows and
 * pass them on to a salesperson screen. Month, status and city choices are kept in fields, and
 * each change, like pull-to-refresh and onResume, goes through loadFirstPage, which rebuilds
 * params and calls requestList; load-more goes through loadNextPage instead. requestList creates
 * the adapter on the first successful response, replaces or appends rows by page, then re-marks
 * rows whose ids sit in selectedBeans. selectedBeans is shared by the select-all checkbox, row
 * clicks and the bottom button, whose current text decides what onClick does.
 */
package com.melvitra.kcwc.potentialcustomertrack;

import android.app.Activity;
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
import com.melvitra.kcwc.base.DbActivity;
import com.melvitra.kcwc.base.net.RxSchedulers;
import com.melvitra.kcwc.databinding.ActivityAskPriceHomeBinding;
import com.melvitra.kcwc.driving.driv.SelectCityActivity;
import com.melvitra.kcwc.logger.Logger;
import com.melvitra.kcwc.me.honorroll.base.RecyclerViewItemDecoration;
import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.AskPriceModel;
import com.melvitra.kcwc.mvp.model.Brand;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.util.DensityUtil2;
import com.melvitra.kcwc.util.DateUtil;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.view.FunctionView;
import com.melvitra.kcwc.view.dialog.AskPriceNoticeDialog;
import com.melvitra.kcwc.view.selecttime.TimeSelector;
import com.melvitra.kcwc.view.window.ChoosePopWindow;

import io.reactivex.functions.Consumer;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BackAskPriceActivity extends DbActivity<ActivityAskPriceHomeBinding> implements View
        .OnClickListener{

    /**
     * Request code passed to SelectCityActivity and matched again in onActivityResult; 0x3ea is
     * 1002.
     */
    public static int REQUEST_SELECT_CITY = 0x3ea;

    /**
     * Reused query map, cleared before every load; requestList also writes the token into it.
     */
    Map<String,String> params = new HashMap<>();
    /**
     * One-based page number; loadNextPage raises it before the request and the error handler
     * lowers it again.
     */
    int page = 1;
    AskPriceAdapter adapter;
    ChoosePopWindow statusPopWindow;
    TimeSelector timeSelector;
    Calendar calendar;
    int year;
    /**
     * Month here runs 1 to 12, unlike Calendar.MONTH, which starts at 0.
     */
    int month;

    /**
     * Holds the chosen status item's name text, sent to the server as "state".
     */
    String statusFilter;
    /**
     * Date filter in the form year-MM-01, rebuilt by changeMonth or set from the time selector.
     */
    String dateFilter;
    String eventIdFilter;
    String cityIdFilter;
    String cityName;
    /**
     * Selected rows keyed by their id as a string, so picking the same row twice keeps one entry;
     * the map outlives reloads and is used to re-mark rows after each response.
     */
    Map<String,AskPriceModel.ListBean> selectedBeans = new HashMap<>();
    AskPriceNoticeDialog noticeDialog;
    /**
     * While true, the select-all listener returns at once, letting code uncheck the box without
     * clearing every selection.
     */
    private boolean ignoreCheckChange;
    /**
     * Only starts this activity from the given context; it does nothing with screen size.
     */
    public static void initScreenSize(Context mContext){
        Intent intent =new Intent(mContext,BackAskPriceActivity.class);
        mContext.startActivity(intent);
    }

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_ask_price_home;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {

        calendar = Calendar.getInstance();
        Log.e("--Calendar.YEAR--",""+calendar.get(Calendar.YEAR));
        Log.e("--Calendar.MONTH--",""+calendar.get(Calendar.MONTH));
        year = calendar.get(Calendar.YEAR);
        // Adds one to the zero-based month; month 3 is padded to "03" while month 11 stays "11",
        // and the day is always "-01".
        month = calendar.get(Calendar.MONTH)+1;
        dateFilter = year+"-"+(month<10?"0"+month:month+"")+"-01";
        binding.yearText.setText(dateFilter);
        binding.backIcon.setOnClickListener(this);
        binding.arrowIcon.setOnClickListener(this);
        binding.titleText.setOnClickListener(this);
        binding.modelText.setOnClickListener(this);
        binding.yearText.setOnClickListener(this);
        binding.searchIcon.setOnClickListener(this);
        binding.submitText.setOnClickListener(this);
        // Select-all mirrors the adapter's rows into selectedBeans when checked and empties the
        // map when unchecked.
        binding.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (ignoreCheckChange){
                    return;
                }
                if (adapter != null){
                    adapter.setAllSelected(isChecked);

                    if (isChecked){
                        // With no rows loaded it returns before updateBottomButtons, so the button
                        // text stays as it was.
                        if (adapter.getItems2().size() < 1){
                            return;
                        }
                        for(AskPriceModel.ListBean item:adapter.getItems2()){
                            selectedBeans.put(item.id+"",item);
                        }
                    }else{
                        selectedBeans.clear();
                    }
                    updateBottomButtons();
                }
            }
        });

        // Pull-to-refresh restarts from page 1 with the current filters.
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadFirstPage();
            }
        });

        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadNextPage();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads page 1 on every resume, including returning from the salesperson screen;
        // selection survives through selectedBeans.
        loadFirstPage();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.bar_before:
                changeMonth(false);
                break;
            case R.id.bar_next:
                changeMonth(true);
                break;
            case R.id.bar_area:
                SelectCityActivity.start(this,cityName,REQUEST_SELECT_CITY);
                break;
            case R.id.bar_status:
                showStatusPopWindow();
                break;
            case R.id.bar_time:
                showTimeSelector();
                break;
            case R.id.refresh:
                loadFirstPage();
                break;
            case R.id.send_out:
                // The send button's action depends on its text, which updateBottomButtons switches
                // between "分配" and "下一步".
                String text = binding.submitText.getText().toString().trim();
                if (TextUtils.equals("分配",text)){
                    adapter.toggleSelectMode();
                    // The select-all checkbox is visible only while the adapter is in select mode.
                    binding.checkBox.setVisibility(adapter.selectMode ? View.VISIBLE : View.GONE);
                }else if(TextUtils.equals("下一步", text)){
                    // 下一步,选择业务员
                    SendSalersActivity.start(context, new ArrayList<AskPriceModel.ListBean>(selectedBeans.values()));
                }else if(TextUtils.equals("完成", text)){
                    // no action for this state
                }
                break;
        }
    }

    /**
     * 设置月份
     */

    private void changeMonth(boolean nextMonth){
        // Wraps across years: next from month 12 gives month 1 of the following year, previous
        // from month 1 gives month 12 of the year before, any other month just moves by one; the
        // filter is then rebuilt and page 1 reloaded.
        if (month == 12){
            if (nextMonth) {
                year = ++year;
                month = 1;
            }else{
                month = --month;
            }
        }else if (month == 1){
            if (nextMonth) {
                month = ++month;
            }else{
                year = --year;
                month = 12;
            }
        }else{
            if (nextMonth) {
                month = ++month;
            }else{
                month = --month;
            }
            Log.e("--Calendar.MONTH-11-",""+month);
        }

        Log.e("--Calendar.MONTH--",""+month);
        Log.e("--Calendar.Year--",""+year);
        dateFilter = year+"-"+(month<10?"0"+month:month+"")+"-01";
        binding.yearText.setText(dateFilter);
        loadFirstPage();
    }


    /**
     * 显示时间选择
     */
    private void showTimeSelector(){
        // The current time serves as the selector's start bound and first selection, but only when
        // the selector is first built; later calls reuse it with the earlier bounds.
        String dateNow = findTitleViews();
        if (timeSelector == null){
            timeSelector = new TimeSelector(context, new TimeSelector.OnTimeSelectListener() {
                @Override
                public void onTimeSelected(String time) {

                    // The picked time is turned into a timestamp and back into a date string for
                    // the filter, then page 1 is reloaded.
                    String currentTs = DateUtil.toTimeStamp(time);
                    dateFilter  = DateUtil.formatDate(currentTs);
                    binding.yearText.setText(dateFilter);
                    loadFirstPage();
                }
            },dateNow,"2199-12-31 23:59");
            timeSelector.setLoop(true);
            timeSelector.setSelectedTime(dateNow);
            // Only year and month wheels scroll, matching the month-level filter.
            timeSelector.setScrollTypes(TimeSelector.SCROLLTYPE.YEAR,TimeSelector.SCROLLTYPE.MONTH);
        }
        timeSelector.show();
    }

    /**
     * Returns the current time formatted as "yyyy-MM-dd HH:mm".
     */
    public String findTitleViews(){
        SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Date date=new Date(System.currentTimeMillis());
        String time = sdf.format(date);
        return time;
    }
    /**
     * 显示状态popwindow
     */
    private void showStatusPopWindow(){
        // The list is rebuilt on every call, but only the first call's list reaches the popup,
        // since it is built once.
        String[] items = getResources().getStringArray(R.array.menu_customers_cues_status);
        List<ChoosePopWindow.PopItem2> dts = new ArrayList<>();
        for(String id:items){
            dts.add(new ChoosePopWindow.PopItem2(id,id));
        }
        if (statusPopWindow == null) {
            statusPopWindow = new ChoosePopWindow.Builder().setOnResultListener(new ChoosePopWindow.OnResultListener() {
                @Override
                public void onResult(Object data) {
                    // Each item uses the status text as both id and name; the name becomes the
                    // "state" filter and the label.
                    ChoosePopWindow.PopItem2 item = (ChoosePopWindow.PopItem2) data;
                    statusFilter = item.name;
                    binding.modelText.setText(item.name);
                    loadFirstPage();
                }
            }).setContext((Context) this).setData(dts).build();
        }
        // Shown at offset 0,0 with NO_GRAVITY, with modelText only supplying the window token.
        statusPopWindow.showAtLocation(binding.modelText, Gravity.NO_GRAVITY, 0, 0);
    }



    @Override
    protected void setupTitleBar(ImageButton leftBtn, FunctionView rightBtn, TextView titleTxt) {
        // Left button closes the screen; the title reads "客户线索".
        setBackClickListener(leftBtn);
        titleTxt.setText("客户线索");
    }



    /**
     * 更新底部按钮
     */
    private void updateBottomButtons(){
        // Any selection turns the button into "下一步" and hides the search icon; an empty map resets
        // it to "分配", unchecks select-all and shows the icon again.
        if (!selectedBeans.isEmpty()) {
            if (selectedBeans.size() > 0) {
                binding.submitText.setText("下一步");
                binding.searchIcon.setVisibility(View.GONE);
            } else {
                binding.submitText.setText("分配");
                binding.checkBox.setChecked(false);
                binding.searchIcon.setVisibility(View.VISIBLE);
            }
        }else{
            binding.submitText.setText("分配");
            binding.checkBox.setChecked(false);
            binding.searchIcon.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 处理列表
     */
    private void initAdapter(boolean ifAdmin){
        // The adapter is built once, so the admin flag from the first successful response stays
        // fixed for later pages.
        if (adapter == null) {
            adapter = new AskPriceAdapter(null, new AskPriceAdapter.OnAskPriceClickListener() {
                @Override
                public void onItemClick(AskPriceModel.ListBean item,int position,boolean selectMode) {

                    if (selectMode) {
                        // Toggles the row's flag, redraws that row, then adds or removes it in
                        // selectedBeans to match.
                        adapter.getItems2().get(position).isSelected = !adapter.getItems2().get(position).isSelected;
                        adapter.notifyItemChanged(position);
                        if (adapter.getItems2().get(position).isSelected){
                            selectedBeans.put(item.id+"",item);
                        }else{
                            if (selectedBeans.containsKey(item.id+"")) {
                                selectedBeans.remove(item.id + "");
                            }
                            // Deselecting one row unchecks select-all without running its
                            // listener, so the other rows stay selected.
                            ignoreCheckChange = true;
                            binding.checkBox.setChecked(false);
                            ignoreCheckChange = false;
                        }
                        updateBottomButtons();
                    }else{

                        // 判断是否已抢单
                        if(item.is_rob == 1){
                            // 弹出一个提示
                            noticeDialog = new AskPriceNoticeDialog(context,null);
                            if (!noticeDialog.isShowing()){
                                noticeDialog.show();
                            }
                        }
                    }
                }
            }, AskPriceAdapter.Type.ASK,ifAdmin);
            binding.listView.setAdapter(adapter);
            // Separates rows with 10 dp white gaps, drawn before the first row but not after the
            // last.
            binding.listView.addItemDecoration(new RecyclerViewItemDecoration.Builder(context)
                    .color("#ffffff")
                    .thickness(DensityUtil2.dp2px(context,10.0F))
                    .firstLineVisible(true).lastLineVisible(false).create());
        }
    }


    /**
     * 加载第一页
     */
    private void loadFirstPage() {
        // Clears the no-more-data state so load-more works again after a filter change or refresh.
        binding.refreshLayout.setNoMoreData(false);
        page = 1;
        // Clearing drops filters that are now empty and the old token before the map is rebuilt.
        params.clear();
        params.put("page",""+page);
        if (!TextUtils.isEmpty(statusFilter)){
            params.put("state",statusFilter);
        }
        if (!TextUtils.isEmpty(dateFilter)){
            params.put("date",dateFilter);
        }
        if (!TextUtils.isEmpty(eventIdFilter)){
            params.put("event_id",eventIdFilter);
        }
        if (!TextUtils.isEmpty(cityIdFilter)){
            params.put("city_id",cityIdFilter);
        }
        requestList(params);
    }

    /**
     * 加载下一页
     */
    private void loadNextPage(){
        // Page moves forward before the request; on failure the error handler moves it back so the
        // same page is fetched next time.
        page += 1;
        params.clear();
        params.put("page",""+page);
        if (!TextUtils.isEmpty(statusFilter)){
            params.put("state",statusFilter);
        }
        if (!TextUtils.isEmpty(dateFilter)){
            params.put("date",dateFilter);
        }
        if (!TextUtils.isEmpty(eventIdFilter)){
            params.put("event_id",eventIdFilter);
        }
        if (!TextUtils.isEmpty(cityIdFilter)){
            params.put("city_id",cityIdFilter);
        }
        requestList(params);
    }


    /**
     * Ends both refresh and load-more, since either one may have started this request.
     */
    public void finishLoading(boolean success) {
        binding.refreshLayout.finishRefresh(success);
        binding.refreshLayout.finishLoadMore(success);
        dismissLoadingDelayed();
    }

    private void requestList(Map<String,String> params) {
        // Shows the loading view and adds the token to the same map the caller filled.
        showLoading(true);
        String token= UserUtil.getToken(context);
        params.put("token",token);
        ServiceFactory.getApiService().xunjialatentlist(params)
                .compose(RxSchedulers.applySchedulers())
                .doOnSubscribe(new Consumer() {
                    @Override
                    public void accept(Object disposable) throws Exception {
                        addDisposable((io.reactivex.disposables.Disposable) disposable);
                    }
                }).subscribe(new Consumer<ResponseMessage<AskPriceModel>>() {
            @Override
            public void accept(ResponseMessage<AskPriceModel> message) throws Exception {


                finishLoading(true);
                // Status code 0 means success; any other code shows statusMessage as a toast and
                // leaves the list unchanged.
                if (message.statusCode == 0) {
                    if (message.data != null) {
                        initAdapter(message.data.is_admin);
                        // The submit button is shown for admins and is never hidden again here.
                        if (message.data.is_admin){
                            // 显示分配
                            binding.submitText.setVisibility(View.VISIBLE);
                        }
                        binding.hintText.setText("共"+message.data.count+"条数据");
                        // An empty page 1 clears the list and shows the divider; an empty later
                        // page marks the end of data instead.
                        if (message.data.list == null || message.data.list.isEmpty() || message.data.list.size() <=0) {
                            if (page == 1) {
                                adapter.replaceItems(null);
                                binding.divider.setVisibility(View.VISIBLE);
                            }
                            else {
                                binding.refreshLayout.setNoMoreData(true);
                            }
                        } else {
                            binding.divider.setVisibility(View.GONE);
                            if (page == 1) {
                                adapter.replaceItems(message.data.list);
                            }
                            else {
                                adapter.appendItems(message.data.list);
                            }
                        }

                        // Re-applies selection after replacing rows: for each selected id, the
                        // first row with the same id is marked; with ids 5 and 9 selected and only
                        // row 9 loaded, just row 9 is checked.
                        if(selectedBeans != null){
                            List<AskPriceModel.ListBean> selectedData = adapter.getItems2();
                            String[] keys =  selectedBeans.keySet().toArray(new String[selectedBeans.keySet().size()]);
                            if (selectedData == null || selectedData.isEmpty() || selectedData.size() <=0) {

                            }else{
                                for(String key :keys){
                                    AskPriceModel.ListBean selected = selectedBeans.get(key);
                                    for(AskPriceModel.ListBean item:selectedData){
                                        if (selected.id == item.id){
                                            item.isSelected = true;
                                            break;
                                        }
                                    }
                                }
                                adapter.notifyDataSetChanged();
                            }
                        }
                    }
                }else {
                    ToastUtil.show(context, message.statusMessage);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // Rolls the page back only past page 1, so a failed first load keeps page at 1.
                throwable.printStackTrace();
                if (page > 1) {
                    page -= 1;
                }
                finishLoading(false);
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Takes the city name from extra "data" and a Brand from "data2", uses its adcode as the
        // city_id filter, shows the name in the title and reloads page 1.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_SELECT_CITY) {
            cityName = data.getStringExtra("data");
            Brand brand = (Brand) data.getParcelableExtra("data2");
            Logger.d("----brand----"+brand.adcode);
            cityIdFilter = brand.adcode;
            binding.titleText.setText(cityName);
            loadFirstPage();
        }
    }




}
