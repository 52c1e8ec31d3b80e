/*
 * Shows the profile of one potential customer whose id comes in the launching Intent, and fills
 * every section from one network response. initViews wires the clicks, sets up the static map and
 * the tag cloud, and creates the list adapters through findTitleViews. It then calls
 * loadCustomerDetails, whose success path hands the model to bindCustomerInfo. bindCustomerInfo
 * stores the model in customerInfo for the click handlers and fills each section, hiding any frame
 * whose data is null or empty. The embedded map view needs the Activity lifecycle forwarded to it,
 * which the onResume to onDestroy overrides do.
 */
package com.melvitra.kcwc.potentialcustomertrack;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.UiSettings;
import com.facebook.drawee.view.SimpleDraweeView;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.moxun.tagcloudlib.view.TagCloudView;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.adapter.CustomerCarBrandAdapter;
import com.melvitra.kcwc.adapter.CustomerCarSeriesAdapter;
import com.melvitra.kcwc.adapter.CustomerEnquiryAdapter;
import com.melvitra.kcwc.adapter.CustomerInfoCarAdapter;
import com.melvitra.kcwc.adapter.CustomerInfoEventAdapter;
import com.melvitra.kcwc.adapter.CustomerValuesAdapter;
import com.melvitra.kcwc.adapter.TagBrowseAdapter;
import com.melvitra.kcwc.base.DbActivity;
import com.melvitra.kcwc.base.net.RxSchedulers;
import com.melvitra.kcwc.businessconcerns.CustomerFileActivity;
import com.melvitra.kcwc.databinding.CustomerDetailCarBinding;
import com.melvitra.kcwc.friend.carplay.roadbook.RoadBookDetailActivity;
import com.melvitra.kcwc.friend.carplay.roadbook.RoadRouteOverlay;
import com.melvitra.kcwc.friend.carplay.selfdrive.SelfDriveDetailActivity;
import com.melvitra.kcwc.imui.PrivateMsgActivity;
import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.CustomerInfoModel;
import com.melvitra.kcwc.mvp.model.MapNodesModel;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.potentialcustomertrack.chart.AxisLabelFormatter;
import com.melvitra.kcwc.util.GotoModuleUtils;
import com.melvitra.kcwc.util.HtmlFontUtil;
import com.melvitra.kcwc.util.ImageUrlUtil;
import com.melvitra.kcwc.util.PhoneUtil2;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.util.DateUtil;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.view.FunctionView;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 潜在客户档案页面
 *
 */

public class CustomerInfoActivity extends DbActivity<CustomerDetailCarBinding> implements View.OnClickListener {

    /**
     * The six list adapters are created with no data in findTitleViews and filled later by the
     * bind methods, which null-check most of them before use.
     */
    CustomerInfoCarAdapter carAdapter;
    CustomerEnquiryAdapter enquiryAdapter;
    CustomerCarSeriesAdapter carSeriesAdapter;
    CustomerCarBrandAdapter carBrandAdapter;
    CustomerValuesAdapter valuesAdapter;
    CustomerInfoEventAdapter eventAdapter;

    TagBrowseAdapter browseAdapter;
    /**
     * Backing list shared with browseAdapter; bindCustomerInfo appends the browse records to it
     * and then notifies the adapter.
     */
    List<CustomerInfoModel.BrowseLoveBean> browseList = new ArrayList<>();

    /**
     * Rebuilt by bindConsumptionChart on each call; setupChartStyle and the x-axis formatter read
     * it, so it must be set before the chart is styled.
     */
    List<String> categoryLabels;
    AMap aMap;
    TextureMapView mapView;

    /**
     * Built lazily on the first load with the token and user_id, then reused for later requests.
     */
    Map<String, String> requestParams;

    /**
     * Null until the first successful response, so every onClick branch that reads it checks for
     * null first.
     */
    CustomerInfoModel customerInfo;

    /**
     * Customer id from the "id" extra; it is sent as user_id and passed to the chat, ask-price and
     * file screens.
     */
    String userId;

    /**
     * Puts the id under the "id" key, which is the key initViews reads back.
     */
    public static void start(Context context, String id) {
        Intent intent = new Intent(context, CustomerInfoActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_customer_detail_car;
    }

    /**
     * Order matters here: the map gets its lifecycle start and its UI settings, the adapters
     * exist, and only then is the request started that will fill them.
     */
    @Override
    protected void initViews(Bundle savedInstanceState) {
        userId = getIntent().getStringExtra("id");
        binding.thirdLayout.setOnClickListener(this);
        binding.fourthLayout.setOnClickListener(this);
        binding.fifthLayout.setOnClickListener(this);
        binding.secondLayout.setOnClickListener(this);
        // These four targets are found by id rather than through the binding; their clicks go to
        // onClick below.
        findViewById(R.id.action_more_ask_price).setOnClickListener(this);
        findViewById(R.id.action_more_value).setOnClickListener(this);
        findViewById(R.id.action_road_book).setOnClickListener(this);
        findViewById(R.id.action_activity).setOnClickListener(this);

        mapView = (TextureMapView) findViewById(R.id.roadbook_kmmapTv);
        // The map view must receive onCreate with the saved state before getMap is used; the other
        // lifecycle calls are forwarded in the overrides below.
        mapView.onCreate(savedInstanceState);
        aMap = mapView.getMap();

        UiSettings uiSettings = aMap.getUiSettings();
        // All gestures and zoom controls are off, so the map is a fixed picture that only
        // bindPunchMap moves, by zooming to the markers.
        uiSettings.setAllGesturesEnabled(false);
        uiSettings.setZoomControlsEnabled(false);

        TagCloudView mRecycler = (TagCloudView) findViewById(R.id.recyclerView);
        browseAdapter = new TagBrowseAdapter(browseList);
        mRecycler.setAdapter(browseAdapter);

        findTitleViews();

        loadCustomerDetails();

        // The scroll view takes focus before its children and asks for focus on each touch, so it
        // holds focus rather than a child; onTouch returns false so the touch still scrolls
        // normally.
        binding.scrollView.setDescendantFocusability(ViewGroup.FOCUS_BEFORE_DESCENDANTS);
        binding.scrollView.setFocusable(true);
        binding.scrollView.setFocusableInTouchMode(true);
        binding.scrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                v.requestFocusFromTouch();
                return false;
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // The map view is resumed, paused, saved and destroyed together with the Activity.
        mapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
    }

    /**
     * Clicks that need server data do nothing until customerInfo is set. Phone and SMS actions
     * also need a non-blank tel, and the chat action needs a logged-in user.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.action_road_book:
                // The road-book link opens only when praise and its nearroadbooks entry exist;
                // bindTravelPreference shows this card only when that entry has a positive id.
                if (customerInfo != null && customerInfo.praise != null && customerInfo.praise.nearroadbooks != null) {
                    RoadBookDetailActivity.start(context, customerInfo.praise.nearroadbooks.id);
                }
                break;
            case R.id.action_activity:
                if (customerInfo != null && customerInfo.praise != null && customerInfo.praise.nearactivitys != null) {
                    SelfDriveDetailActivity.startWithIdAndOptions(context, customerInfo.praise.nearactivitys.id);
                }
                break;
            case R.id.action_more_ask_price:
                AskPriceRecordActivity.start(context, userId);
                break;
            case R.id.action_more_value:
                // Swaps the five-record preview that bindCustomerInfo set for the full service
                // record list. The button is then hidden, even if there was nothing to swap.
                if (valuesAdapter != null && customerInfo != null) {
                    valuesAdapter.replaceItems(customerInfo.service_records);
                }
                findViewById(R.id.action_more_value).setVisibility(View.GONE);
                break;

            case R.id.key_msg:
                // checkLogin returns false when no user is logged in, and the chat is not opened.
                if (!UserUtil.checkLogin(context)) return;

                PrivateMsgActivity.startChatWithSaler(context, userId);
                break;
            case R.id.key_sms:
                if (customerInfo == null || customerInfo.user_info == null)
                    return;
                if (HtmlFontUtil.isBlankText(customerInfo.user_info.tel))
                    return;
                PhoneUtil2.sendSms(context, customerInfo.user_info.tel, "");
                break;
            case R.id.key_tell:
                if (customerInfo == null || customerInfo.user_info == null)
                    return;
                if (HtmlFontUtil.isBlankText(customerInfo.user_info.tel))
                    return;

                PhoneUtil2.call(context, customerInfo.user_info.tel);
                break;
            case R.id.key_file:
                if (customerInfo == null || customerInfo.user_info == null)
                    return;
                // The file screen gets the customer id together with the org_id from user_info.
                CustomerFileActivity.start(context, userId, customerInfo.user_info.org_id);
                break;
        }
    }


    /**
     * 数据绑定
     *
     * @param info
     */
    private void bindCustomerInfo(CustomerInfoModel info) {

        // Stored first so that click handlers can read the model, even while later sections are
        // still being bound.
        customerInfo = info;
        bindCarOwnerState(info.is_car);
        bindUserInfo(info);
        bindCarInfo(info.car_info);

        if (enquiryAdapter != null) {
            // The enquiry adapter gets the full list; the more button below only opens
            // AskPriceRecordActivity and does not change this adapter.
            enquiryAdapter.replaceItems(info.xunjia_records);
        }
        if (info.xunjia_records == null || info.xunjia_records.isEmpty() || !(info.xunjia_records.size() > 0)) {
            findViewById(R.id.frame_ask_30).setVisibility(View.GONE);
        } else {

            findViewById(R.id.frame_ask_30).setVisibility(View.VISIBLE);
        }

        if (info.xunjia_records == null || info.xunjia_records.isEmpty() || !(info.xunjia_records.size() > 0)) {
            ((TextView) findViewById(R.id.action_more_ask_price)).setVisibility(View.GONE);
        } else {
            // More than five enquiries shows a count of the rest; with 8 records the text reads
            // "查看剩余3条询价信息". Five or fewer hides the button.
            if (info.xunjia_records.size() > 5) {
                ((TextView) findViewById(R.id.action_more_ask_price)).setText("查看剩余" + (info.xunjia_records.size() - 5) + "条询价信息");
                ((TextView) findViewById(R.id.action_more_ask_price)).setVisibility(View.VISIBLE);
            } else {
                ((TextView) findViewById(R.id.action_more_ask_price)).setVisibility(View.GONE);
            }
        }

        if (carSeriesAdapter != null) {
            carSeriesAdapter.replaceItems(info.user_car_series_rates);
        }
        // Each rating frame is hidden when its list is null or empty, and its adapter still
        // receives that list.
        if (info.user_car_series_rates == null || info.user_car_series_rates.isEmpty() || !(info.user_car_series_rates.size() > 0)) {
            findViewById(R.id.frame_car_series).setVisibility(View.GONE);

        } else {

            findViewById(R.id.frame_car_series).setVisibility(View.VISIBLE);
        }

        if (carBrandAdapter != null) {

            carBrandAdapter.replaceItems(info.user_factory_brand_rates);
        }
        if (info.user_factory_brand_rates == null || info.user_factory_brand_rates.isEmpty() || !(info.user_factory_brand_rates.size() > 0)) {
            findViewById(R.id.frame_car_brand).setVisibility(View.GONE);

        } else {

            findViewById(R.id.frame_car_brand).setVisibility(View.VISIBLE);
        }
        // With no service records the adapter is cleared with null and the more button hidden; a
        // list of 8 gives the adapter items 0 to 4, and the click handler later swaps in all 8.
        if (info.service_records == null || info.service_records.isEmpty() || !(info.service_records.size() > 0)) {
            if (valuesAdapter != null) {
                valuesAdapter.replaceItems(null);
            }
            ((TextView) findViewById(R.id.action_more_value)).setVisibility(View.GONE);
        } else {
            // Past five records the adapter gets only the first five and the more button appears.
            // The full list is shown only after that button is clicked.
            if (info.service_records.size() > 5) {
                if (valuesAdapter != null) {
                    valuesAdapter.replaceItems(info.service_records.subList(0, 5));
                }

                ((TextView) findViewById(R.id.action_more_value)).setVisibility(View.VISIBLE);
            } else {
                if (valuesAdapter != null) {
                    valuesAdapter.replaceItems(info.service_records);
                }

                ((TextView) findViewById(R.id.action_more_value)).setVisibility(View.GONE);

            }
        }

        if (info.event_info == null || info.event_info.isEmpty() || !(info.event_info.size() > 0)) {

            findViewById(R.id.frame_event).setVisibility(View.GONE);
        } else {
            // The event adapter is used without a null check; it is created in findTitleViews,
            // which runs before the request is made.
            eventAdapter.replaceItems(info.event_info);
            ((TextView) findViewById(R.id.car_events_num)).setText("Ta是汽车发烧友，共参与看车玩车组织的车展" + info.event_info.size() + "次");
            findViewById(R.id.frame_event).setVisibility(View.VISIBLE);
        }

        // Travel, chart and map sections fill their own views; bindTravelPreference reads
        // info.travel_preference without a null check, so that field must be present.
        bindTravelPreference(info);
        bindConsumptionChart(info);
        bindPunchMap(info);

        if (info.browse_love == null || info.browse_love.isEmpty() || !(info.browse_love.size() > 0)) {
            findViewById(R.id.frame_browse).setVisibility(View.GONE);

        } else {
            // Records are appended to the shared list and not cleared first, so a second bind adds
            // them after the ones already there.
            browseList.addAll(info.browse_love);
            browseAdapter.notifyDataSetChanged();
            ((TagCloudView) findViewById(R.id.recyclerView)).setAutoScrollMode(2);
            findViewById(R.id.frame_browse).setVisibility(View.VISIBLE);
        }

    }

    /**
     * Copies the check-in points into a new list; with none the map frame is hidden.
     */
    private void bindPunchMap(CustomerInfoModel info) {
        ArrayList<MapNodesModel.DataModel> pointList = new ArrayList<>();
        if (info.punch != null && !info.punch.isEmpty()) {
            pointList.addAll(info.punch);
        }
        if (pointList.isEmpty() || !(pointList.size() > 0)) {


            findViewById(R.id.frame_daka_map).setVisibility(View.GONE);
        } else {
            RoadRouteOverlay overlay;
            if (pointList.size() > 0) {


                // The overlay draws a marker per point on the shared map and moves the camera to
                // fit all of them.
                overlay = new RoadRouteOverlay(context, aMap, pointList);
                overlay.addMarkers();
                overlay.zoomToBounds();
            }

            findViewById(R.id.frame_daka_map).setVisibility(View.VISIBLE);
        }
    }

    /**
     * 消费习惯
     *
     * @param info
     */
    private void bindConsumptionChart(CustomerInfoModel info) {

        // With no consumption data, two categories with zero counts and no item_types are put in
        // their place, so each goes through the default-series path below and the chart still
        // shows its axes and legend.
        if (info.consumption_preferences == null || info.consumption_preferences.isEmpty() || !(info.consumption_preferences.size() > 0)) {
            List<CustomerInfoModel.ConsumptionPreferencesBean> temp = new ArrayList<>();
            CustomerInfoModel.ConsumptionPreferencesBean temp1 = new CustomerInfoModel.ConsumptionPreferencesBean();
            temp1.key = "配件";
            temp1.doc_count = 0;
            temp.add(temp1);
            CustomerInfoModel.ConsumptionPreferencesBean temp2 = new CustomerInfoModel.ConsumptionPreferencesBean();
            temp2.key = "吃喝";
            temp2.doc_count = 0;
            temp.add(temp2);
            info.consumption_preferences = temp;
        }
        BarChart chart = (BarChart) findViewById(R.id.chart_customer_habit);
        // The category list and the series map are built together: a category's index in
        // categoryLabels is the bar position in every series list.
        categoryLabels = new ArrayList<>();
        // Insertion order decides series order, which decides each series' color index in
        // renderHabitChart.
        LinkedHashMap<String, List<Float>> eValuesMap = new LinkedHashMap<>();

        if (info.consumption_preferences != null && !info.consumption_preferences.isEmpty() && info.consumption_preferences.size() > 0) {
            for (CustomerInfoModel.ConsumptionPreferencesBean key : info.consumption_preferences) {
                // The label is added before its buckets are read, so categoryLabels.size() - 1 is
                // the index of the current category.
                categoryLabels.add(key.key);
                CustomerInfoModel.ConsumptionPreferencesBean.ItemTypesBean temp = key.item_types;
                if (temp == null) {
                    // addDefaultHabitEntries puts three new zero lists under the three legend
                    // names, replacing any values earlier categories wrote to those series.
                    eValuesMap = addDefaultHabitEntries(eValuesMap);
                    continue;
                }
                List<CustomerInfoModel.BrowseLoveBean> buckets = temp.buckets;
                if (buckets == null || buckets.isEmpty() || !(buckets.size() > 0)) {
                    eValuesMap = addDefaultHabitEntries(eValuesMap);
                } else {
                    for (CustomerInfoModel.BrowseLoveBean key1 : buckets) {

                        // Raw bucket keys "browse", "get" and "check" are renamed to the same
                        // legend names the defaults use, so both paths write the same map keys.
                        // Each series keeps its first insertion position in the LinkedHashMap.
                        if (TextUtils.equals(key1.key, "browse")) {
                            key1.key = "浏览";
                        } else if (TextUtils.equals(key1.key, "get")) {
                            key1.key = "获取";
                        } else if (TextUtils.equals(key1.key, "check")) {
                            key1.key = "核销";
                        }
                        // A series seen for the first time gets an empty list, kept in the
                        // position where it was first met.
                        List<Float> eMaps = eValuesMap.get(key1.key);
                        if (eMaps == null) {
                            eMaps = new ArrayList<>();
                            eValuesMap.put(key1.key, eMaps);
                        }
                        // Pads the series with zeros up to the current category. For the third
                        // category, a list of size 1 becomes [v, 0, 0] and then index 2 is set to
                        // the bucket count. A series missing from later categories stays shorter
                        // and gets no bars there.
                        while (eMaps.size() < categoryLabels.size()) {
                            eMaps.add(0f);
                        }
                        eMaps.set(categoryLabels.size() - 1, key1.doc_count);
                    }
                }
            }
        }
        // renderHabitChart gives the i-th series the i-th color, so the chart can color at most
        // these three series.
        final List<Integer> customColors = Arrays.asList(
                getResources().getColor(R.color.tv_1fb497),
                getResources().getColor(R.color.tv_ff7f2c),
                getResources().getColor(R.color.tv_999999));
        // Styling runs before rendering and needs categoryLabels filled for its label formatter
        // and label count.
        setupChartStyle(chart);
        // Data is set only when there are at least two series; otherwise the chart is styled but
        // has no data.
        if (categoryLabels != null && !categoryLabels.isEmpty() && eValuesMap.values() != null && !eValuesMap.values().isEmpty() && eValuesMap.values().size() > 1) {
            renderHabitChart(chart, categoryLabels, eValuesMap, customColors);
        }
    }

    /**
     * Fills the three legend series with three zeros each and returns the same map instance. put
     * replaces any list already stored under those names.
     */
    private LinkedHashMap<String, List<Float>> addDefaultHabitEntries(LinkedHashMap<String, List<Float>> eValuesMap) {
        List<Float> browse = new ArrayList<>();
        List<Float> get = new ArrayList<>();
        List<Float> check = new ArrayList<>();
        browse.add((float) 0);
        browse.add((float) 0);
        browse.add((float) 0);
        get.add((float) 0);
        get.add((float) 0);
        get.add((float) 0);
        check.add((float) 0);
        check.add((float) 0);
        check.add((float) 0);
        eValuesMap.put("浏览", browse);
        eValuesMap.put("获取", get);
        eValuesMap.put("核销", check);
        return eValuesMap;
    }

    /**
     * 绘制图标
     *
     * @param chart         所在图标View
     * @param categoryLabels     X轴标签
     * @param eValuesMap    绘制点的数据
     * @param customColors 点的颜色
     */
    public void renderHabitChart(BarChart chart, List<String> categoryLabels, LinkedHashMap<String, List<Float>> eValuesMap, List<Integer> customColors) {
        // Each map entry becomes one BarDataSet named after its key, with bar x equal to the
        // value's index, so index 1 is the second category.
        List<IBarDataSet> dataSets = new ArrayList<>();
        int i = 0;
        for (Map.Entry<String, List<Float>> key : eValuesMap.entrySet()) {
            String name = key.getKey();
            List<Float> values = key.getValue();
            List<BarEntry> eValues = new ArrayList<>();
            for (int i1 = 0; i1 < values.size(); ++i1) {
                eValues.add(new BarEntry(i1, values.get(i1)));
            }
            BarDataSet dataSet = new BarDataSet(eValues, name);
            styleBarDataSet(dataSet, customColors.get(i));
            dataSets.add(dataSet);
            ++i;
        }
        XAxis xAxis = chart.getXAxis();
        // The x range is 0 to the number of categories, and labels are centered so each one sits
        // under its group of bars instead of at its start.
        xAxis.setAxisMinimum(0);
        xAxis.setAxisMaximum(categoryLabels.size());
        xAxis.setCenterAxisLabels(true);
        BarData data = new BarData(dataSets);
        float groupSpace = 0.3f;
        float barSpace = 0f;
        // Bar width is set so that one group fills exactly one x unit: (barWidth + barSpace) ×
        // series + groupSpace = 1. With 3 series, 0.7 / 3 ≈ 0.233, and 3 × 0.233 + 0.3 = 1.0.
        float barWidth = 0.7f / eValuesMap.size();
        data.setBarWidth(barWidth); // set the width of each bar
        // Grouping starts at x = 0 and places the series side by side in each category, which fits
        // the 0 to category-count axis range set above.
        data.groupBars(0, groupSpace, barSpace);
        chart.setData(data);    //为图表设置数据
    }

    /**
     * Builds a one-series chart whose bar x values are the positions in values, all in a single
     * color.
     */
    public void renderSingleBarChart(BarChart chart, List<Integer> values, String label, int customColor) {
        ArrayList<BarEntry> eValues = new ArrayList<>();

        for (int i = 0; i < values.size(); ++i) {
            eValues.add(new BarEntry(i, values.get(i)));
        }

        BarDataSet dataSet = new BarDataSet(eValues, label);
        styleBarDataSet(dataSet, customColor);

        BarData data = new BarData(dataSet);
        chart.setData(data);    //为图表设置数据
    }

    // 数据集的颜色与数值文字样式
    private void styleBarDataSet(BarDataSet dataSet, int chartColor) {
        // Bars and their highlight share one color; value labels are turned off, so the value text
        // size has no visible effect.
        dataSet.setColor(chartColor);
        dataSet.setBarBorderWidth(1.0f);
        dataSet.setFormSize(15f);
        dataSet.setDrawValues(false);
        dataSet.setValueTextSize(12f);

        dataSet.setHighLightColor(chartColor);
    }

    /**
     * 图标整体样式设置
     *
     * @param chart   所在图标View
     */
    private void setupChartStyle(BarChart chart) {
        // background color
        chart.setBackgroundColor(Color.WHITE);

        // Grid background, bar shadows, full-bar highlight, borders and dragging are all turned
        // off, so the chart stays fixed inside the scroll view.
        chart.setDrawGridBackground(false);

        chart.setDrawBarShadow(false);
        chart.setHighlightFullBarEnabled(false);
        chart.setDrawBorders(false);
        chart.setDragEnabled(false);

        Log.e("---xValues--", categoryLabels.size() + "");
        // The formatter turns x values into category names from categoryLabels; the label count is
        // set to the number of categories.
        AxisLabelFormatter resultFormatter = new AxisLabelFormatter(categoryLabels);
        XAxis xAxis = chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setLabelCount(categoryLabels.size());
        xAxis.setValueFormatter(resultFormatter);

        YAxis leftAxis = chart.getAxisLeft();
        YAxis rightAxis = chart.getAxisRight();
        // The legend draws line forms at the top right, outside the chart area, one entry per
        // series name.
        Legend legend = chart.getLegend();                                            // 图例

        legend.setForm(Legend.LegendForm.LINE);                // 图例标志形状
        legend.setTextSize(11f);
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        legend.setDrawInside(false);
        chart.setDrawBorders(false);
        Description description = new Description();
        description.setEnabled(false);
        chart.setDescription(description);

        xAxis.setDrawAxisLine(true);
        rightAxis.setDrawAxisLine(true);
        leftAxis.setDrawAxisLine(true);

        // The left axis is hidden; the right axis still draws its line and labels.
        leftAxis.setEnabled(false);
    }


    /**
     * 以空格拼接文本
     *
     * @param texts
     */
    private String joinWithSpaces(List<String> texts) {
        // Each text is followed by one space, so ["a", "b"] gives "a b " with a trailing space. A
        // null or empty list gives "".
        String destinationText = "";
        if (texts != null && !texts.isEmpty() && texts.size() > 0) {
            StringBuilder tagBuilder = new StringBuilder();
            for (String text : texts) {
                tagBuilder.append(text).append(" ");
            }
            destinationText = tagBuilder.toString();
        }
        return destinationText;
    }

    /**
     * 绑定出行偏好数据
     *
     * @param info
     */
    private void bindTravelPreference(CustomerInfoModel info) {

        ((TextView) findViewById(R.id.customer_travel_rate)).setText("近期有出行计划的概率：" + info.travel_preference.rate + "%");
        ((TextView) findViewById(R.id.customer_travel_tags)).setText("出行偏好标签：" + joinWithSpaces(info.travel_preference.tag));
        ((TextView) findViewById(R.id.customer_travel_address)).setText("目的地偏好：" + joinWithSpaces(info.travel_preference.destination));
        // Fills the travel texts, then shows the nearby road book and activity cards only when
        // praise has an entry with a positive id. Both covers load as 210×140 thumbnails, and both
        // cards are hidden when praise is null.
        String cover;
        if (info.praise != null) {
            if (info.praise.nearroadbooks != null && info.praise.nearroadbooks.id > 0) {
                ((TextView) findViewById(R.id.road_book_title)).setText(info.praise.nearroadbooks.title);
                cover = ImageUrlUtil.getThumbnailUrl(info.praise.nearroadbooks.cover, 210, 140);
                ((SimpleDraweeView) findViewById(R.id.road_book_cover)).setImageURI(Uri.parse(cover));
                findViewById(R.id.action_road_book).setVisibility(View.VISIBLE);
            } else {
                findViewById(R.id.action_road_book).setVisibility(View.GONE);
            }

            if (info.praise.nearactivitys != null && info.praise.nearactivitys.id > 0) {
                ((TextView) findViewById(R.id.activity_title)).setText(info.praise.nearactivitys.title);
                cover = ImageUrlUtil.getThumbnailUrl(info.praise.nearactivitys.cover, 210, 140);
                ((SimpleDraweeView) findViewById(R.id.activity_cover)).setImageURI(Uri.parse(cover));
                findViewById(R.id.action_activity).setVisibility(View.VISIBLE);
            } else {
                findViewById(R.id.action_activity).setVisibility(View.GONE);
            }

        } else {
            findViewById(R.id.action_activity).setVisibility(View.GONE);
            findViewById(R.id.action_road_book).setVisibility(View.GONE);
        }
    }

    /**
     * The adapter gets the list as-is, even when it is null; the frame is shown only for a
     * non-empty list.
     */
    private void bindCarInfo(List<CustomerInfoModel.CarInfoBean> carInfo) {
        if (carAdapter != null) {
            carAdapter.replaceItems(carInfo);
        }

        if (carInfo == null || carInfo.isEmpty() || !(carInfo.size() > 0)) {
            findViewById(R.id.frame_car_info).setVisibility(View.GONE);
        } else {

            findViewById(R.id.frame_car_info).setVisibility(View.VISIBLE);
        }
    }


    /**
     * Creates the six adapters with no data and attaches each to its RecyclerView. Only car and
     * car-series clicks navigate, both to the car discovery detail; the other listeners do
     * nothing.
     */
    private void findTitleViews() {

        // Car info
        carAdapter = new CustomerInfoCarAdapter(null, new CustomerInfoCarAdapter.OnCarClickListener() {
            @Override
            public void onItemClick(CustomerInfoModel.CarInfoBean value, int position) {
                GotoModuleUtils.openCarDiscoveryDetail(context, value.series_id, value.car_type);
            }
        });
        ((RecyclerView) findViewById(R.id.customer_car_info)).setAdapter(carAdapter);

        // 询价记录
        enquiryAdapter = new CustomerEnquiryAdapter(null, new CustomerEnquiryAdapter.OnEnquiryClickListener() {
            @Override
            public void onItemClick(CustomerInfoModel.EnquiryBean value, int position) {

            }
        });

        ((RecyclerView) findViewById(R.id.customer_ask_cars)).setAdapter(enquiryAdapter);

        // 车系评级
        carSeriesAdapter = new CustomerCarSeriesAdapter(null, new CustomerCarSeriesAdapter.OnSeriesClickListener() {
            @Override
            public void onItemClick(CustomerInfoModel.UserCarSeriesRatesBean value, int position) {
                // The numeric series id is turned into a string, and the type is fixed to "car".
                GotoModuleUtils.openCarDiscoveryDetail(context, value.car_series_id + "", "car");
            }
        });
        ((RecyclerView) findViewById(R.id.car_car_series)).setAdapter(carSeriesAdapter);


        // 车品牌评级
        carBrandAdapter = new CustomerCarBrandAdapter(null, new CustomerCarBrandAdapter.OnBrandClickListener() {
            @Override
            public void onBrandClick(CustomerInfoModel.UserFactoryBrandRatesBean value, int position) {
            }
        });
        ((RecyclerView) findViewById(R.id.car_car_brand)).setAdapter(carBrandAdapter);

        // 车主交修记录
        valuesAdapter = new CustomerValuesAdapter(null, new CustomerValuesAdapter.OnValueClickListener() {
            @Override
            public void onItemClick(CustomerInfoModel.ServiceRecordsBean value, int position) {
            }
        });
        ((RecyclerView) findViewById(R.id.no_car_values)).setAdapter(valuesAdapter);

        // 他参加的活动
        eventAdapter = new CustomerInfoEventAdapter(null, new CustomerInfoEventAdapter.OnEventClickListener() {
            @Override
            public void onItemClick(CustomerInfoModel.EventBean value, int position) {

            }
        });
        ((RecyclerView) findViewById(R.id.car_events)).setAdapter(eventAdapter);
    }


    /**
     * 用户基本数据绑定
     *
     * @param info
     */
    private void bindUserInfo(CustomerInfoModel info) {

        // Nothing in this section is updated when user_info is null.
        if (info.user_info != null) {
            ((SimpleDraweeView) findViewById(R.id.user_logo)).setImageURI(Uri.parse(ImageUrlUtil.getThumbnailUrl(info.user_info.avatar, 150, 150)));
            ((TextView) findViewById(R.id.user_name)).setText(info.user_info.nickname);
            ((TextView) findViewById(R.id.user_address)).setText(info.user_info.city);
            // Organisation and work area are joined with "  |  ", and the separator appears only
            // when work_area is present. Org "A" and area "B" give "A  |  B"; an empty org with
            // area "B" gives "  |  B".
            String position = (TextUtils.isEmpty(info.user_info.org_name) ? "" : info.user_info.org_name) + (TextUtils.isEmpty(info.user_info.work_area) ? "" : ("  |  " + info.user_info.work_area));
            ((TextView) findViewById(R.id.user_company_position)).setText(position);
            // Each missing timestamp shows " / "; the visit time is shown as a date, and the
            // latest enquiry as date and time.
            String timeString = "回访时间：" + (TextUtils.isEmpty(info.user_info.back_visit_time) ? " / " : DateUtil.formatDate(DateUtil.parseTime(info.user_info.back_visit_time))) + "    最新询价：" + (TextUtils.isEmpty(info.user_info.near_ask_time) ? " / " : DateUtil.formatDateTime(DateUtil.parseTime(info.user_info.near_ask_time)));
            ((TextView) findViewById(R.id.use_time)).setText(timeString);

            ImageView sexIv = (ImageView) findViewById(R.id.sexIv);
            TextView ageTv = (TextView) findViewById(R.id.ageTv);
            LinearLayout sexLl = (LinearLayout) findViewById(R.id.sexLl);
            // Only sex == 1 picks the male icon and background; 0 and every other value pick the
            // female ones.
            if (info.user_info.sex == 1) {

                //男
                sexIv.setImageResource(R.drawable.icon_friend_man);
                sexLl.setBackgroundResource(R.drawable.shape_bg50);
            } else {
                //女
                sexIv.setImageResource(R.drawable.icon_friend_woman);
                sexLl.setBackgroundResource(R.drawable.shape_bg10);
            }

            // A zero or negative age hides the age label.
            if (info.user_info.age > 0) {
                ageTv.setVisibility(View.VISIBLE);
                ageTv.setText(info.user_info.age + "");
            } else {
                ageTv.setVisibility(View.GONE);
            }

            if (info.user_info.love != null && !info.user_info.love.isEmpty() && info.user_info.love.size() > 0) {

                int loveNum = info.user_info.love.size();
                StringBuilder text = new StringBuilder();
                // Names are joined with " ,  " with no separator after the last one; the same text
                // goes to both liked-car views.
                for (int i = 0; i < loveNum; ++i) {

                    if (i == loveNum - 1) {

                        text.append(info.user_info.love.get(i).name);
                    } else {

                        text.append(info.user_info.love.get(i).name);

                        text.append(" ,  ");
                    }
                }
                ((TextView) findViewById(R.id.no_car_like)).setText(text.toString());
                ((TextView) findViewById(R.id.care_car)).setText(text.toString());
            }

            // A missing budget bound shows the hint string in its place; min "10" and max "20"
            // give "10万-20万".
            String purchaseText = (TextUtils.isEmpty(info.user_info.purchase_budge_min) ? resources.getString(R.string.hint_customer_info_null) : info.user_info.purchase_budge_min) + "万-" + (TextUtils.isEmpty(info.user_info.purchase_budge_max) ? resources.getString(R.string.hint_customer_info_null) : info.user_info.purchase_budge_max) + "万";

            ((TextView) findViewById(R.id.no_car_purchase)).setText(purchaseText);
            ((TextView) findViewById(R.id.car_purchase)).setText(purchaseText);
            // competitor_car is read without a null check, so it must be present whenever
            // user_info is.
            String competitorCar = "主要竞品：" + (TextUtils.isEmpty(info.user_info.competitor_car.name) ? resources.getString(R.string.hint_customer_info_null) : info.user_info.competitor_car.name);
            ((TextView) findViewById(R.id.competitor_car)).setText(competitorCar);
            ((ThreeFloorView) findViewById(R.id.step_buy_intent)).setCarStep(info.user_info.buy_car_intention_total_score);
            ((ThreeFloorView) findViewById(R.id.step_borrow_intent)).setStep(info.user_info.loan_intention_total_score);
            ((ThreeFloorView) findViewById(R.id.step_exchange_intent)).setStep(info.user_info.replacement_intention_total_score);

            ((TextView) findViewById(R.id.car_license_city)).setText(info.user_info.city);
            ((TextView) findViewById(R.id.car_buy_purpose)).setText(info.user_info.purpose);
            ((TextView) findViewById(R.id.car_mark)).setText(info.user_info.remarks);
        }
    }

    /**
     * 是否为车主
     * @param is_car
     */
    private void bindCarOwnerState(int is_car) {
        // The binding variable is true only for is_car == 1, and the layout chooses the car-owner
        // or non-owner sections from it.
        binding.setIsCar(is_car == 1);
    }

    /**
     * 加载数据
     */
    private void loadCustomerDetails() {

        // Parameters are built on the first call only; a later call reuses the same token and
        // user_id.
        if (requestParams == null) {
            requestParams = new HashMap<>();
            requestParams.put("token", UserUtil.getToken(context));
            requestParams.put("user_id", userId);
        }
        showLoadingDialog();
        // The request's disposable is registered through addDisposable when it is subscribed.
        // statusCode 0 binds the data, and any other code shows statusMessage. The loading dialog
        // is dismissed on success, on an error code and on a network failure.
        ServiceFactory.getApiService().customerDetails(requestParams)
                .compose(RxSchedulers.applySchedulers())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable d) throws Exception {
                        addDisposable(d);
                    }
                }).subscribe(new Consumer<ResponseMessage<CustomerInfoModel>>() {
            @Override
            public void accept(ResponseMessage<CustomerInfoModel> value) throws Exception {
                if (value.statusCode == 0) {

                    bindCustomerInfo(value.data);
                } else {
                    ToastUtil.show(CustomerInfoActivity.this.context, value.statusMessage);
                }
                dismissLoadingDelayed();
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                dismissLoadingDelayed();
                throwable.printStackTrace();
                ToastUtil.show(CustomerInfoActivity.this.context, "网络错误");
            }
        });
    }

    /**
     * Only the back button is wired; the function view and the title are left as the layout sets
     * them.
     */
    @Override
    protected void setupTitleBar(ImageButton btnBack, FunctionView functionView, TextView title) {
        setBackClickListener(btnBack);
    }
}
