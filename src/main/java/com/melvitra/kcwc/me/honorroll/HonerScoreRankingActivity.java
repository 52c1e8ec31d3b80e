/*
 * Shows one honour ranking list, chosen by an int extra, with a type-specific banner, the
 * signed-in user's own row, period and city filters and a share menu. Every query goes through
 * rankingPresenter.fetchHonerRolls with the current selectedDate, adcode, cityName, rankingType
 * and token. It is sent at start-up, on a location fix, after a period is picked and after a city
 * comes back from the city picker. Each response passes through the presenter view's adaptData
 * into convertList. That call fills the header fields and the share builder, tags the rows, and
 * hands them to onSuccess, which puts them in the adapter. Share and the date dialog read state
 * (selectedTime, periods, shareDialog) that exists only after the first response is processed.
 */
package com.melvitra.kcwc.me.honorroll;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationListener;
import com.melvitra.kcwc.AnalyticsEvents;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.adapter.HonerScoreAdapter;
import com.melvitra.kcwc.base.DbBaseActivity;
import com.melvitra.kcwc.databinding.ActivityHonerScoreRankingBinding;
import com.melvitra.kcwc.driving.driv.SelectCityActivity;
import com.melvitra.kcwc.entity.DataItem;
import com.melvitra.kcwc.logger.Logger;
import com.melvitra.kcwc.me.UserPageActivity;
import com.melvitra.kcwc.me.honorroll.presenter.HonerRollPresenter;
import com.melvitra.kcwc.me.honorroll.base.RecyclerViewItemDecoration;
import com.melvitra.kcwc.me.honorroll.base.RxTasks;
import com.melvitra.kcwc.me.honorroll.base.Task;
import com.melvitra.kcwc.me.honorroll.model.HonerRollModel;
import com.melvitra.kcwc.me.integral.RuleActivity;
import com.melvitra.kcwc.mvp.model.Brand;
import com.melvitra.kcwc.mvp.view.MessageStorePresenterView;
import com.melvitra.kcwc.pageloader.trigger.SmartRefreshTrigger;
import com.melvitra.kcwc.see.basefragment.ShareBuilder;
import com.melvitra.kcwc.share.ShareUrls;
import com.melvitra.kcwc.util.GeocodeUtil;
import com.melvitra.kcwc.util.GotoModuleUtils;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.view.FunctionView;
import com.melvitra.kcwc.view.dialog.HonerDateDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 荣誉积分排行榜
 */

public class HonerScoreRankingActivity extends DbBaseActivity<ActivityHonerScoreRankingBinding> {
    /**
     * Besides the banner and title, type 1 prefixes values with a yuan sign, type 6 opens sales
     * home pages on click and hides the user's row, and type 10 hides that row for non-sales
     * users.
     */
    private int rankingType; // 排行榜类型，决定横幅背景与数值标题
    /**
     * Period label from the latest response; used in the share title.
     */
    private String selectedTime;
    /**
     * Periods offered by the date dialog, taken from the response; null until the first response
     * is processed.
     */
    private ArrayList<String> periods;
    //荣誉排行
    private HonerScoreAdapter adapter;
    /**
     * Reused while it is still added to the fragment manager, otherwise rebuilt in showDateDialog.
     */
    HonerDateDialog dateDialog;
    private HonerRollPresenter rankingPresenter;
    /**
     * Empty until a period is picked in the date dialog; sent with every fetch.
     */
    private String selectedDate = "";
    /**
     * Starts from the global context, then is replaced by the located city or the city picker
     * result.
     */
    private String cityName = "";
    /**
     * Changed only by the city picker result; a location fix updates cityName but leaves adcode as
     * it was.
     */
    private String adcode = "";
    /**
     * Set once a response has been processed; gates the share button because shareDialog is built
     * at that same moment.
     */
    private boolean dataLoaded = false;
    private String token;
    /**
     * Its name becomes the title bar text and part of the share title, so the launching code must
     * pass a non-null item.
     */
    private DataItem selectedItem;
    /**
     * Request code for the city picker, matched again in onActivityResult.
     */
    public static int requestCityCode = 0x3ea;
    /**
     * Null until initMorePointActiondata runs on the first processed response.
     */
    ShareBuilder shareDialog;
    private AMapLocationClient locationClient;
    private AMapLocationListener locationListener;

    /**
     * The extras written here are the ones read back in onCreate under the same keys.
     */
    public static void start(Context context, int key, DataItem dataItem) {
        Intent intent = new Intent(context, HonerScoreRankingActivity.class);
        intent.putExtra("temp_key", key);
        intent.putExtra("temp_id", dataItem);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Both extras are read before super.onCreate, so they are already set if the base class's
        // setup calls initViews or titleBarCallback.
        rankingType = getIntent().getIntExtra("temp_key", 0);
        selectedItem = (DataItem) getIntent().getSerializableExtra("temp_id");
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void setUpViews() {

    }

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_honer_score_ranking_2;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        dataLoaded = false;
        // Starts positioning; its callback issues one more page-1 fetch, whether or not it yields
        // a city.
        initLocation();
        cityName = mGlobalContext.cityName;
        binding.honerBanner.setImageResource(getBannerRes(rankingType));
        // Load more is off, so a query shows only the first page of mPageSize rows.
        binding.honerScoreRefresh.setEnableLoadMore(false);
        binding.honerScoreRefresh.setEnableAutoLoadMore(true);
        // Initial guess from the login state only; convertList refines it from the response.
        if (!UserUtil.isLogin(mContext)) {
            binding.userHonerRankingFrame.setVisibility(View.GONE);
        } else {
            binding.userHonerRankingFrame.setVisibility(View.VISIBLE);
        }
        binding.titleFunctionMore.setImageResource(R.drawable.icon_honer_more);
        binding.titleFunctionHelp.setImageResource(R.drawable.icon_honer_help);
        binding.titleFunctionMore.setOnClickListener(this);
        binding.titleFunctionHelp.setOnClickListener(this);
        binding.barCitySelect.setOnClickListener(this);
        binding.barDateSelect.setOnClickListener(this);
        binding.userHonerRankingFrame.setOnClickListener(this);
        mPageSize = 100;
        adcode = mGlobalContext.adcode;
        adapter = new HonerScoreAdapter(null, rankingType, new HonerScoreAdapter.ItemClickListener() {
            @Override
            public void onItemClick(HonerRollModel.List item) {
                // Rows with id 0 have no target page, so clicks on them do nothing.
                if (item.getId() == 0) {
                    return;
                }
                if (rankingType == 6) {
                    GotoModuleUtils.openSalesHomePage(mContext, item.getId());
                } else {
                    UserPageActivity.start(mContext, item.getId());
                }
            }
        });
        binding.honerScoreRanking.setAdapter(adapter);
        binding.honerScoreRanking.addItemDecoration(new RecyclerViewItemDecoration.Builder(mContext)
                .color("#dddddd")
                .thickness(2)
                .paddingStart(60)
                .paddingEnd(60)
                .lastLineVisible(false)
                .firstLineVisible(false)
                .create());
        rankingPresenter = new HonerRollPresenter();
        token = UserUtil.getToken(mContext);

        // Callbacks through which the presenter reports loading, results and errors for this
        // screen.
        MessageStorePresenterView presenterView = new MessageStorePresenterView<Object, HonerRollModel.List>() {

            @Override
            public List<HonerRollModel.List> adaptData(Object source) {
                return convertList((HonerRollModel) source);
            }

            @Override
            public void setLoadingIndicator(boolean active) {
                showLoadingIndicator(active);
            }

            @Override
            public void showLoadingTasksError() {
                ToastUtil.show(mContext, "网络失败");
                showLoadingIndicator(false);
            }

            @Override
            public Context getContext() {
                return mContext;
            }

            @Override
            public void onRequst(int curPage) {
                // Paged requests from the refresh trigger reuse the same filters as the direct
                // fetches.
                rankingPresenter.fetchHonerRolls(selectedDate, adcode, cityName, String.valueOf(rankingType),
                        token, curPage, mPageSize);
            }

            @Override
            public void prepare() {
                new SmartRefreshTrigger(this, binding.honerScoreRefresh);
            }

            @Override
            public void onSuccess(List<HonerRollModel.List> items, List<HonerRollModel.List> visibleItems) {
                // Page 1 means a fresh query (start-up, refresh, new period or city), so the
                // adapter is reset before the new rows are set.
                if (getCurPage() == 1)
                    adapter.setItems(null);
                // Stops the pull-to-refresh animation once results arrive.
                if (binding.honerScoreRefresh != null)
                    binding.honerScoreRefresh.finishRefresh();
                adapter.setItems(items);
                showLoadingIndicator(false);
            }

            @Override
            public void onFailed(String code, String message) {
                ToastUtil.show(mContext, message);
                showLoadingIndicator(false);
            }
        };

        // The view is attached before the first fetch so its callbacks have somewhere to land.
        rankingPresenter.setView(presenterView);
        showLoadingIndicator(true);
        rankingPresenter.fetchHonerRolls(selectedDate, adcode, cityName, String.valueOf(rankingType),
                token, 1, mPageSize);
    }

    private void initLocation() {
        locationClient = GeocodeUtil.createLocationClient(getContext());
        locationListener = new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                // Both branches fetch; a fix without a city name still refreshes with the previous
                // cityName.
                if (!TextUtils.isEmpty(aMapLocation.getCity())) {
                    cityName = aMapLocation.getCity();
                    rankingPresenter.fetchHonerRolls(selectedDate, adcode, cityName, String.valueOf(rankingType),
                            token, 1, mPageSize);
                } else {
                    rankingPresenter.fetchHonerRolls(selectedDate, adcode, cityName, String.valueOf(rankingType),
                            token, 1, mPageSize);
                }
            }
        };
        locationClient.setLocationListener(locationListener);
        locationClient.startLocation();
    }

    /**
     * 排行榜数据列表
     */
    public List<HonerRollModel.List> convertList(final HonerRollModel model) {

        // Header and share updates go through RxTasks.runTask, while the row tagging below runs
        // directly in this call and its list is returned.
        RxTasks.runTask(new Task<Object>() {
            @Override
            public void execute() {
                selectedTime = model.time;
                periods = model.nper;
                binding.barDateSelect.setText(model.time);
                dataLoaded = true;
                // Runs after selectedTime is set, so the share title includes the period.
                initMorePointActiondata();

                // Later checks override earlier ones: logged out or is_city 0 hides the row, type
                // 10 with is_sales 0 hides it, and type 6 always hides it.
                if (!UserUtil.isLogin(mContext)) {
                    binding.userHonerRankingFrame.setVisibility(View.GONE);
                } else {
                    if (model.is_city == 0) {
                        binding.userHonerRankingFrame.setVisibility(View.GONE);
                    } else {
                        binding.userHonerRankingFrame.setVisibility(View.VISIBLE);
                    }
                    if (rankingType == 10) {// is_sales 是否是销售方
                        if (model.user.is_sales == 0) {
                            binding.userHonerRankingFrame.setVisibility(View.GONE);
                        }
                    }
                    if (rankingType == 6) {
                        binding.userHonerRankingFrame.setVisibility(View.GONE);
                    }
                }

                // The user row gets the same type title, period and value formatting as the list
                // rows before it is bound.
                String type = getTypeTitle(rankingType);
                model.user.setType(type);
                model.user.setTime(model.time);
                model.user.setValue(formatValue(model.user.getValue()));
                binding.setUser(model.user);
                // Ranks 1 to 3 show a gold, silver or bronze medal in place of the number; any
                // other rank shows the number.
                if (model.user.getIndex() == 1) {
                    binding.userHonerModel.setImageResource(R.drawable.icon_honer_gold);
                    binding.userHonerRank.setVisibility(View.GONE);
                    binding.userHonerModel.setVisibility(View.VISIBLE);
                } else if (model.user.getIndex() == 2) {
                    binding.userHonerModel.setImageResource(R.drawable.icon_honer_silver);
                    binding.userHonerRank.setVisibility(View.GONE);
                    binding.userHonerModel.setVisibility(View.VISIBLE);
                } else if (model.user.getIndex() == 3) {
                    binding.userHonerModel.setImageResource(R.drawable.icon_honer_bronze);
                    binding.userHonerRank.setVisibility(View.GONE);
                    binding.userHonerModel.setVisibility(View.VISIBLE);
                } else {
                    binding.userHonerModel.setVisibility(View.GONE);
                    binding.userHonerRank.setVisibility(View.VISIBLE);
                }
            }
        });
        // A null or empty list is returned as is, without tagging.
        if (model.list != null && !model.list.isEmpty()) {
            String type = getTypeTitle(rankingType);
            for (HonerRollModel.List item : model.list) {
                item.setType(type);
                item.setValue(formatValue(item.getValue()));
                // Marks the signed-in user's own row by comparing the stored user id string with
                // the row id.
                if (UserUtil.isLogin(mContext) && TextUtils.equals(UserUtil.getUserIdString(mContext), item.getId() + "")) {
                    item.setSelf(1);
                }
            }
        }
        return model.list;

    }

    /**
     * Drops any fractional part by casting to long, which truncates toward zero: "123.9" becomes
     * "123" and "-2.7" becomes "-2". A value with a dot that does not parse keeps its text, and a
     * value without a dot is left unchanged. For type 1 the result gets a yuan prefix, for example
     * "￥123".
     */
    private String formatValue(String value) {
        try {
            if (!TextUtils.isEmpty(value) && value.contains(".")) {
                value = String.format("%d", (long) (Double.parseDouble(value)));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return rankingType == 1 ? "￥" + value : value;
    }


    /**
     * 加载banner背景图
     */
    private int getBannerRes(int rankingType) {
        // Type 4 and any unknown type use the default score banner.
        int bannerRes;
        switch (rankingType) {
            case 1:
                bannerRes = R.drawable.bg_honer_money_banner;
                break;
            case 2:
                bannerRes = R.drawable.bg_honer_relationship_banner;
                break;
            case 3:
                bannerRes = R.drawable.bg_honer_event_banner;
                break;
            case 5:
                bannerRes = R.drawable.bg_honer_tg_banner;
                break;
            case 6:
                bannerRes = R.drawable.bg_honer_saler_banner;
                // Side effect: for type 6 the user's row is hidden here, before any data arrives.
                binding.userHonerRankingFrame.setVisibility(View.GONE);
                break;
            case 7:
                bannerRes = R.drawable.bg_honer_yxl_banner;
                break;
            case 8:
                bannerRes = R.drawable.bg_honer_group_banner;
                break;
            case 9:
                bannerRes = R.drawable.bg_honer_daren_banner;
                break;
            case 10:
                bannerRes = R.drawable.bg_honer_sale_banner;
                break;
            default:
                bannerRes = R.drawable.bg_honer_score_banner;
                break;
        }
        return bannerRes;
    }


    private String getTypeTitle(int rankingType) {
        String type = "";
        // Types 4 and 6 share the score title; an unknown type yields an empty title.
        switch (rankingType) {
            case 1:
                type = getResources().getString(R.string.tv_honer_money);
                break;
            case 2:
                type = getResources().getString(R.string.tv_honer_relationship);
                break;
            case 3:
                type = getResources().getString(R.string.tv_honer_events);
                break;
            case 4:
                type = getResources().getString(R.string.tv_honer_score);
                break;
            case 5:
                type = getResources().getString(R.string.tv_honer_tg);
                break;
            case 6:
                type = getResources().getString(R.string.tv_honer_score);
                break;
            case 7:
                type = getResources().getString(R.string.tv_honer_yxl);
                break;
            case 8:
                type = getResources().getString(R.string.tv_honer_group_score);
                break;
            case 9:
                type = getResources().getString(R.string.tv_honer_new_user);
                break;
            case 10:
                type = getResources().getString(R.string.tv_honer_sale);
                break;
            default:
                break;
        }
        return type;
    }

    @Override
    protected void deleteAction(int pos) {

    }

    @Override
    protected void titleBarCallback(ImageButton back, FunctionView functionView, TextView titleBarText) {
        backEvent(back);
        // Dereferences selectedItem, so a launch without the DataItem extra fails here.
        titleBarText.setText(selectedItem.name);
    }

    private void showDateDialog() {
        // The dialog is rebuilt from the current periods whenever it is not added, so periods
        // that arrive after an early tap are shown.
        if (dateDialog == null || !dateDialog.isAdded()) {
            dateDialog = HonerDateDialog.newInstance(periods);
        }
        // The listener is set on each call, including on a reused dialog.
        dateDialog.setDateSelectListener(new HonerDateDialog.OnDateSelectListener() {
            @Override
            public void onDateSelected(String date) {
                // A picked period is stored for later fetches, shown on the bar, and triggers a
                // page-1 reload.
                selectedDate = date;
                binding.barDateSelect.setText(date);
                showLoadingDialog();
                rankingPresenter.fetchHonerRolls(selectedDate, adcode, cityName, String.valueOf(rankingType),
                        token, 1, mPageSize);
            }
        });
        // An already added dialog is shown by transaction; otherwise it is shown under the tag
        // "mDate".
        if (dateDialog.isAdded())
            getSupportFragmentManager().beginTransaction().show(dateDialog).commit();
        else
            dateDialog.show(getSupportFragmentManager(), "mDate");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_function_more:
                // shareDialog is null until data is processed, so the flag prevents using it
                // early.
                if (dataLoaded) {
                    AnalyticsEvents.trackEvent(getContext(),"TGF_RoadBookDetailMoreClick");
                    shareDialog.setUrl(getAwardForwardUrl()).show(this);
                } else {
                    ToastUtil.show(mContext, "数据初始化中");
                }
                break;
            case R.id.title_function_help:
                RuleActivity.openRuleByType(mContext, 14);
                break;
            case R.id.bar_date_select:
                showDateDialog();
                break;
            case R.id.bar_city_select:
                // The result comes back to onActivityResult under requestCityCode.
                SelectCityActivity.start(this, cityName, requestCityCode);
                break;
            case R.id.user_honer_ranking_frame:
                // The id comes from the bound user row; a missing or non-numeric id leaves iUserId
                // at 0 and the click is ignored.
                String userId = binding.getUser().getId();
                int iUserId = 0;
                try {
                    iUserId = Integer.parseInt(userId);
                } catch (Exception e) {
                }
                if (iUserId == 0) return;
                if (rankingType == 6) {
                    GotoModuleUtils.openSalesHomePage(mContext, iUserId);
                } else {
                    UserPageActivity.start(mContext, iUserId);
                }
                break;
        }
    }

    @Override
    protected void initMorePointActiondata() {
        // Title is the fixed prefix, then the item name, then the period in brackets when known,
        // for example name "A" and period "T" give prefix + "A(T)".
        String titleItem = selectedItem != null ? selectedItem.name : "";
        String selectDate = TextUtils.isEmpty(selectedTime) ? "" : "(" + selectedTime + ")";
        String itemName = "悦途荣誉榜单" + titleItem + selectDate;
        String[] rankingIds = mRes.getStringArray(R.array.global_navother_values_honer);
        // Rebuilt on each processed response, so the title follows the latest period.
        shareDialog = new ShareBuilder()
                .setNavValues(rankingIds)
                .setUrl(ShareUrls.getHonerRollUrl(mContext, rankingType))
                .setDescription("悦途，您身边的超级汽车社区。超越平凡生活，共建美好场景！")
                .setTitle(itemName);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful city picker result counts; it carries the city name under "data" and a
        // Brand with the adcode under "data2".
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == requestCityCode) {
                showLoadingIndicator(true);
                cityName = data.getStringExtra("data");
                Brand brand = data.getParcelableExtra("data2");
                Logger.d("----brand----" + brand.adcode);
                binding.barCitySelect.setText(cityName);
                // Both city name and adcode are updated before the page-1 reload, unlike the
                // location path.
                adcode = brand.adcode;
                rankingPresenter.fetchHonerRolls(selectedDate, adcode, cityName, String.valueOf(rankingType),
                        token, 1, mPageSize);
            }
        }

    }

    @Override
    protected void onDestroy() {
        // Detaching the view keeps late responses from touching this destroyed screen.
        rankingPresenter.detachView();
        // Listener removal, stop and destroy run only while both location objects exist.
        if (null != locationClient && null != locationListener) {
            locationClient.unRegisterLocationListener(locationListener);
            locationListener = null;
            locationClient.stopLocation();
            locationClient.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    public String defaultShareUrl() {
        // Same URL the share builder starts with in initMorePointActiondata.
        return ShareUrls.getHonerRollUrl(mContext, rankingType);
    }

    @Override
    public boolean isAwardForwardEnable() {
        return true;
    }

}
