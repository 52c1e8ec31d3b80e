/*
 * Shows in-store cars as a vertical list that snaps one car per page, loaded from the server
 * through Model and filtered by vehicle type, series or car id, city and, for the first request, a
 * single store car id. The static starters put these filters into Intent extras. onCreate copies
 * them into Model, and updateData sends Model's query for mPageIndex and passes the reply to
 * onDataLoaded. onDataLoaded reorders the list and hands it to the base class's setData. The city
 * and brand pickers report back through onActivityResult, which changes Model and reloads. When
 * the list stops after a fling, that page's car is reported as browsed.
 */
package com.melvitra.kcwc.see.orgcar;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.melvitra.kcwc.AnalyticsEvents;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.app.selectbrand.GlobalSelectBrandActivity;
import com.melvitra.kcwc.base.BaseBGARefreshActivity;
import com.melvitra.kcwc.cardiscovery.GuidanceDialogs;
import com.melvitra.kcwc.cardiscovery.VehicleTypes;
import com.melvitra.kcwc.common.ResultListener;
import com.melvitra.kcwc.databinding.StoreCarBinding;
import com.melvitra.kcwc.driving.driv.SelectCityActivity;
import com.melvitra.kcwc.mvp.model.CarBean;
import com.melvitra.kcwc.mvp.model.Pagination;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.see.orgcar.bean.StoreCarBean;
import com.melvitra.kcwc.see.orgcar.bean.StoreCarModel;
import com.melvitra.kcwc.util.HtmlFontUtil;
import com.melvitra.kcwc.util.ListUtils;
import com.melvitra.kcwc.util.PrefUtils;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.util.ViewUtil;
import com.melvitra.kcwc.view.FunctionView;

import me.drakeet.multitype.MultiTypeAdapter;

/**
 * 车辆列表
 */
public class StoreCarActivity extends BaseBGARefreshActivity {
    private static final int layoutId = R.layout.activity_store_car;

    /**
     * Extra read in onCreate with a default of true, so the first query is limited to the passed
     * store car unless a caller stores false.
     */
    private static final String EXTRA_JUST_SHOW_ORG_CAR = "EXTRAL_JUST_SHOW_ORG_CAR";
    /**
     * Set only by the org-id starters, and it only chooses the empty-list tip: the offline tip
     * instead of the no-match-for-filters tip.
     */
    private static final String EXTRA_JUST_ORGID_BOOL = "EXTRAL_JUST_ORGID_BOOL";
    StoreCarBinding binding;
    /**
     * Static, so other classes can read it without an instance; onCreate sets it to true.
     */
    public static boolean isActive = false;
    /**
     * Holds every filter and paging value that updateData sends; onCreate and onActivityResult
     * change its fields in place before a reload.
     */
    Model model;
    private String emptyMessage;

    /**
     * 是否只展示传入的店内车
     */
    boolean justShowOrgCar = true;

    private final String emptyCarTip = "当前筛选条件下，暂无店内车";
    private final String offlineCarTip = "该店内车不存在或已被下架";
    /**
     * Page info from the last non-empty reply; an empty reply leaves the previous value.
     */
    Pagination pagination;
    /**
     * Store car to move to the front and scroll to; a value of 0 or less skips the moving.
     */
    int orgCarId;

    int itemCount;


    /**
     * 车辆列表
     *
     * @param orgCarId       店内车id
     * @param seriesId       车系id
     * @param vehicleType    车辆类型
     * @param justShowOrgCar true时首次加载只查询传入的店内车
     */
    public static void startWithShowOrgCar(Context context, int orgCarId, int seriesId, String vehicleType, boolean justShowOrgCar) {
        Intent intent = new Intent(context, StoreCarActivity.class);
        intent.putExtra("org_car_id", orgCarId);
        intent.putExtra("series_id", seriesId);
        intent.putExtra("key_vehicle_type", vehicleType);
        intent.putExtra(EXTRA_JUST_SHOW_ORG_CAR, justShowOrgCar);
        // The new-task flag lets a caller start this screen from a context that is not an
        // Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }


    /**
     * Leaves out the show-only flag, so onCreate's default of true still limits the first query to
     * orgCarId; without the new-task flag the context is expected to be an Activity.
     */
    public static void startWithCityCondition(Context context, int orgCarId, int seriesId, String vehicleType, int condition) {
        Intent intent = new Intent(context, StoreCarActivity.class);
        intent.putExtra("org_car_id", orgCarId);
        intent.putExtra("series_id", seriesId);
        intent.putExtra("key_vehicle_type", vehicleType);
        intent.putExtra("key_filter_city_condition", condition);
        context.startActivity(intent);
    }

    /**
     * Org-id-only launch with no series or vehicle type and city condition 1; it shows the offline
     * tip on an empty result and keeps the default first-query limit to this id.
     */
    public static void startByOrgId(Context context, int orgCarId) {
        Intent intent = new Intent(context, StoreCarActivity.class);
        intent.putExtra("org_car_id", orgCarId);
        intent.putExtra(EXTRA_JUST_ORGID_BOOL, true);
        intent.putExtra("key_filter_city_condition", 1);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }


    /**
     * Same launch as startByOrgId, but the id comes as text and is converted by ToastUtil.parseInt
     * with 0 passed as the default.
     */
    public static void startByOrgIdText(Context context, String orgCarId) {
        Intent intent = new Intent(context, StoreCarActivity.class);
        intent.putExtra("org_car_id", ToastUtil.parseInt(orgCarId, 0));
        intent.putExtra(EXTRA_JUST_ORGID_BOOL, true);
        intent.putExtra("key_filter_city_condition", 1);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }


    /**
     * Builds the same Intent as startByOrgId without starting it, for callers that start it
     * themselves.
     */
    public static Intent buildIntent(Context context, int orgCarId) {
        Intent intent = new Intent(context, StoreCarActivity.class);
        intent.putExtra("org_car_id", orgCarId);
        intent.putExtra(EXTRA_JUST_ORGID_BOOL, true);
        intent.putExtra("key_filter_city_condition", 1);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    /**
     * 按店内车id和城市条件打开
     *
     * @param orgCarId      店内车id
     * @param cityCondition 城市条件
     */
    public static void startWithOrgAndCity(Context context, int orgCarId, int cityCondition) {
        Intent intent = new Intent(context, StoreCarActivity.class);
        intent.putExtra("org_car_id", orgCarId);
        intent.putExtra("key_filter_city_condition", cityCondition);
        intent.putExtra(EXTRA_JUST_ORGID_BOOL, true);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void startWithParsedOrgId(Context context, String orgCarId, int cityCondition) {
        Intent intent = new Intent(context, StoreCarActivity.class);
        // Integer.parseInt throws NumberFormatException for text that is not an integer, before
        // anything is started.
        intent.putExtra("org_car_id", Integer.parseInt(orgCarId));
        intent.putExtra("key_filter_city_condition", cityCondition);
        intent.putExtra(EXTRA_JUST_ORGID_BOOL, true);

        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isActive = true;
        binding = DataBindingUtil.setContentView(this, layoutId);
        binding.setActivity(this);
        model = new Model(this);
        int seriesId = getIntent().getIntExtra("series_id", 0);
        orgCarId = getIntent().getIntExtra("org_car_id", 0);
        model.vehicle_type = getIntent().getStringExtra("key_vehicle_type");
        model.filter_city_condition = getIntent().getIntExtra("key_filter_city_condition", 0);
        // Defaults to true, so every starter except startWithShowOrgCar with false limits the
        // first load to orgCarId.
        justShowOrgCar = getIntent().getBooleanExtra(EXTRA_JUST_SHOW_ORG_CAR, true);
        boolean justShowOrgCarId = getIntent().getBooleanExtra(EXTRA_JUST_ORGID_BOOL, false);
        ToastUtil.log(new Object[]{"series_id", seriesId, " model.vehicle_type", model.vehicle_type, "org_car_id", orgCarId, " model.filter_city_condition", model.filter_city_condition, "justShowOrgCarId", justShowOrgCar});
        if (justShowOrgCar) {
            // Sent only with the first request; every later updateData call clears it.
            model.org_car_id = orgCarId + "";
        }

        // A launch by org id expects one specific car, so an empty result means that car is
        // offline rather than that no car matches the filters.
        emptyMessage = justShowOrgCarId ? offlineCarTip : emptyCarTip;
        showEmptyTip(emptyMessage);
        ViewUtil.setTextShow(binding.emptyDataView.emptyText, emptyMessage);

        setBrandText("品牌选择");

        // Each request asks for 10 cars, and model.page chooses which block.
        model.pageSize = 10;

        // When VehicleTypes.isMoto accepts the type, the incoming id is sent as car_id. Otherwise
        // it is sent as series_id, and only when it is positive, so 0 means no series filter.
        if (VehicleTypes.isMoto(model.vehicle_type)) {
            model.car_id = seriesId + "";
        } else {
            if (seriesId > 0)
                model.series_id = seriesId + "";
        }
        // Must come after the Model setup above, because it sends the first request.
        initRecyclerView();
    }

    private void showEmptyTip(CharSequence msg) {
        ViewUtil.setTextShow(binding.emptyDataView.emptyText, msg);
    }

    @Override
    protected boolean isButterKnifeEnable() {
        return true;
    }

    private void initRecyclerView() {
        AnalyticsEvents.trackEvent(this, "TGF_StoreCarLoad");
        binding.carList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // Stores each fling's target in snapPosition, so the idle listener knows which page the
        // list settled on; the position itself is returned unchanged.
        PagerSnapHelper snapHelper = new PagerSnapHelper() {

            @Override
            public int findTargetSnapPosition(RecyclerView.LayoutManager layoutManager, int velocityX, int velocityY) {
                int targetSnapPosition = super.findTargetSnapPosition(layoutManager, velocityX, velocityY);
                AnalyticsEvents.trackEvent(mContext, "TGF_StoreCarScrollPage");
                snapPosition = targetSnapPosition;
                return targetSnapPosition;
            }
        };

        // 滚动停止时记录当前页的浏览
        binding.carList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                switch (newState) {
                    case RecyclerView.SCROLL_STATE_IDLE:
                        // With one item or none there is nothing to page through; setHasData
                        // reports the single car on page one instead.
                        if (multiTypeAdapter.getItemCount() <= 1)
                            return;

                        recordItemBrowse(snapPosition);

                        break;
                }
            }
        });

        snapHelper.attachToRecyclerView(binding.carList);
        binding.carList.setAdapter(multiTypeAdapter);

        if (itemCount <= 0) {
            binding.carList.setNestedScrollingEnabled(false);
            binding.refreshLayout.setEnabled(false);
        }
        // First request, which still carries org_car_id if onCreate set it.
        updateData();
        ViewUtil.setGone(binding.bottomDivider);
        // The city button text is the current city name from ToastUtil.getCityName followed by the
        // word for city.
        ViewUtil.setTextShow(binding.confirmText, ToastUtil.combine(new String[]{ToastUtil.getCityName(StoreCarActivity.this), "城市"}));

        ViewUtil.setGone(binding.emptyDataView.emptyTextView);

    }

    /**
     * 记录店内车浏览
     *
     * @param snapPosition
     */
    private void recordItemBrowse(int snapPosition) {
        StoreCarModel model;
        try {
            // Any failure here, such as an index past the end of mItems or an item that is not a
            // StoreCarModel, is printed and the report is skipped.
            model = (StoreCarModel) mItems.get(snapPosition);
        } catch (Throwable e) {
            e.printStackTrace();
            return;
        }
        // The browse report's result is not used; all three callbacks are empty.
        this.model.orgCarBrowse("" + model.id, new ResultListener<ResponseMessage<Object>>() {
            @Override
            public void onValue(ResponseMessage<Object> data) {

            }

            @Override
            public void onFailure(String msg) {

            }

            @Override
            public void onText(String msg) {

            }
        });
    }

    @Override
    public MultiTypeAdapter injectAdapter(MultiTypeAdapter multiTypeAdapter) {
        StoreCarPageView.injectInto(multiTypeAdapter);
        return multiTypeAdapter;
    }

    int snapPosition = 0;

    boolean firstLoad = true;

    @Override
    public void updateData() {

        // The first call keeps the store car filter set in onCreate; every later call, whether
        // paging or refresh, drops it so the full list comes back.
        if (firstLoad)
            firstLoad = false;
        else
            model.org_car_id = null;

        // Base-class page index; 1 is the first page, as setHasData and onDataLoaded check.
        model.page = mPageIndex;

        showLoadingDialog();
        // onValue passes the payload on, and onText is handled as an empty result; onFailure takes
        // no action here.
        model.getorgCarLists(new ResultListener<ResponseMessage<StoreCarBean>>() {
            @Override
            public void onValue(ResponseMessage<StoreCarBean> data) {
                onDataLoaded(data.data);

            }

            @Override
            public void onFailure(String msg) {

            }

            @Override
            public void onText(String msg) {
                onDataLoaded(null);

            }
        });

    }

    @Override
    public void setIsEmpty() {
        // Swaps the list for the empty view, which shows the tip chosen in onCreate or reset by a
        // picker.
        ViewUtil.setGone(binding.refreshLayout);
        ViewUtil.setVisible(new View[]{binding.emptyDataView.getRoot()});
    }

    @Override
    public void setHasData() {
        ViewUtil.setGone(binding.emptyDataView.getRoot());
        ViewUtil.setVisible(new View[]{binding.refreshLayout});
        // On the first page no fling has happened yet, so the top car is reported as browsed here.
        if (mPageIndex==1)
        recordItemBrowse(0);
    }

    public void openCitySelector() {

        SelectCityActivity.start(this, true);

    }

    public void openBrandSelector() {
        new GlobalSelectBrandActivity.SelectBrandIntentBuilder(this).setLevel(536870912).start();

    }


    public void onBackClicked() {
        finish();
        AnalyticsEvents.trackEvent(mContext, "TGF_StoreCarBackClick");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (data == null) {
            return;
        }

        SelectCityActivity.handleResult(requestCode, resultCode, data, new SelectCityActivity.CitySelectCallback() {
            @Override
            public void onResult(String cityPath, String cityId) {

                // A picker change means the filters no longer target one car, so the general empty
                // tip replaces the offline tip.
                showEmptyTip(emptyCarTip);

                binding.confirmText.setText(cityPath);
                model.city_id = cityId + "";
                refresh();
            }
        });

        Bundle bundle = GlobalSelectBrandActivity.SelectBrandIntentBuilder.extractBundle(data);

        if (bundle != null) {
            CarBean carBean = GlobalSelectBrandActivity.SelectBrandIntentBuilder.getSelectedSeries(bundle);
            if (carBean != null) {
                showEmptyTip(emptyCarTip);
                model.vehicle_type = carBean.vehicle_type;
                // A car selection filters by series and clears car_id. Other types put the picked
                // id into car_id, the same way onCreate handles motorcycles.
                if (VehicleTypes.isCar(carBean.vehicle_type)) {
                    model.series_id = carBean.seriesId + "";
                    updateTitle(carBean.seriesName);
                    model.car_id = null;
                } else {
                    // 车型选择
                    model.series_id = null;
                    setBrandText(carBean.brandName);
                    model.car_id = carBean.seriesId + "";
                }

                // Starts again at page one so the new filter is not applied to a later page.
                mPageIndex = 1;
                updateData();
            }
        }


    }


    @Override
    protected void titleBarCallback(ImageButton back, FunctionView fv, TextView textView) {

    }

    private void showGuideIfNeeded() {
        if (!PrefUtils.isStoreCarGuideNeeded(this)) {
            return;
        }

        // The preference flag is cleared at once, while the dialog opens 300 ms later, so the
        // guide shows at most once even if this runs again in between.
        binding.getRoot().postDelayed(new Runnable() {
            @Override
            public void run() {
                GuidanceDialogs.showStoreCarGuide(StoreCarActivity.this);
            }
        }, 300);
        PrefUtils.setStoreCarGuideNeeded(this, false);
    }


    private void onDataLoaded(StoreCarBean bean) {
        // Refresh and loading indicators stop first so that they also end on empty replies.
        stopRefreshAll();
        dismissLoadingDialog();


        // A null bean, a missing list and a list of zero items all go to setData(null).
        if (bean == null || bean.list == null || bean.list.size() == 0) {
            setData(null);
            return;
        }
        this.pagination = bean.pagination;

        if (mPageIndex == 1) {
            // The guide appears only when there is a second page to swipe to.
            if (bean.list.size() > 1) {
                showGuideIfNeeded();
            }

            // The title comes from the first item: series_name, else car_name, else factory_name.
            // If all three are blank it stays null and setBrandText shows the default label.
            StoreCarModel carModel = bean.list.get(0);
            String title = null;
            if (!HtmlFontUtil.isBlankText(carModel.series_name))
                title = carModel.series_name;
            else if (!HtmlFontUtil.isBlankText(carModel.car_name))
                title = carModel.car_name;
            else if (!HtmlFontUtil.isBlankText(carModel.factory_name))
                title = carModel.factory_name;

            updateTitle(title);

            // 把传入的店内车移到第一位
            if (orgCarId > 0) {
                StoreCarModel matchItem = null;
                for (StoreCarModel carModel1 : bean.list) {
                    if (orgCarId == carModel1.id) {
                        matchItem = carModel1;
                        break;
                    }
                }

                if (matchItem != null){
                    bean.list.remove(matchItem);
                    bean.list.add(0, matchItem);
                }
            }
        }
        try {
            // Serializing the list for the log can throw; the error is only printed and loading
            // continues.
            ToastUtil.log(new Object[]{"orgCarId:", orgCarId, bean, new ObjectMapper().writeValueAsString(bean.list)});
        } catch (JsonProcessingException e) {
            e.printStackTrace();

        }

        setData(bean.list);

        if(ListUtils.isListEmpty(bean.list)){
            return;
        }


        // Scrolls to the item whose id equals orgCarId. On page one, after the move above, that is
        // index 0; on later pages it is wherever the item appears.
        for (int i = 0; i < bean.list.size(); i++) {
            StoreCarModel c=bean.list.get(i);
            if(c.id==orgCarId){
                binding.carList.scrollToPosition(i);
            }
        }
    }

    private void updateTitle(CharSequence title) {
        setBrandText(title);
    }

    private void setBrandText(CharSequence title) {
        // Null or blank text falls back to the default brand-picker label; cancelText shows this
        // label and also serves as the screen title.
        if (title == null || HtmlFontUtil.isBlankText(title.toString()))
            title = "品牌选择";

        ViewUtil.setTextShow(binding.cancelText, title);
    }
}
