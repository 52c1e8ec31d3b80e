/*
 * Shows one honor ranking for the rank type passed in the intent extra "temp_key". initViews picks
 * the banner and header styling for that type, wraps the score adapter with a toolbar header, and
 * hands HonerRollPresenter an anonymous MessageStorePresenterView. Each server response passes
 * through adaptData and processRolls, which put the rank label and a formatted value on every row
 * and fill in the signed-in user's own row, and then onSuccess shows at most ten rows. rankType is
 * set first in initViews and is read later by formatValue and getRankTitle while responses are
 * handled. onDestroy detaches the presenter so pending requests are disposed.
 */
package com.melvitra.kcwc.me.honorroll;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.adapter.HonerScoreAdapter;
import com.melvitra.kcwc.base.DbBaseActivity;
import com.melvitra.kcwc.base.lvwrapper.HeaderAndFooterWrapper;
import com.melvitra.kcwc.databinding.ActivityHonerScoreRankingBinding;
import com.melvitra.kcwc.me.honorroll.presenter.HonerRollPresenter;
import com.melvitra.kcwc.me.honorroll.base.RecyclerViewItemDecoration;
import com.melvitra.kcwc.me.honorroll.base.RxTasks;
import com.melvitra.kcwc.me.honorroll.base.Task;
import com.melvitra.kcwc.me.honorroll.model.HonerRollModel;
import com.melvitra.kcwc.mvp.model.MorePointModel;
import com.melvitra.kcwc.mvp.model.MorePopupwindowBean;
import com.melvitra.kcwc.mvp.view.MessageStorePresenterView;
import com.melvitra.kcwc.pageloader.trigger.SmartRefreshTrigger;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.view.FunctionView;

import java.util.ArrayList;
import java.util.List;

/**
 * Describe：荣誉榜单个单品榜界面
 */
public class Test
        extends DbBaseActivity<ActivityHonerScoreRankingBinding>
         {
    /**
     * Created in initViews and detached in onDestroy.
     */
    private HonerRollPresenter presenter;
    private String userId;
    private HonerScoreAdapter scoreAdapter;
    /**
     * Rank type read from the "temp_key" extra, default 0; chooses banner, label and value format.
     */
    private int rankType;
    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_honer_score_ranking_2;
    }
    /**
     * Launches HonerScoreRankingActivity, putting the rank type under the same "temp_key" extra
     * that initViews reads.
     */
    public static void start(Context context ,int type){
        Intent intent = new Intent(context,HonerScoreRankingActivity.class);
        intent.putExtra("temp_key",type);
        context.startActivity(intent);
    }
    @Override
    protected void initViews(Bundle savedInstanceState) {
        rankType = getIntent().getIntExtra("temp_key", 0);
        // getBannerRes also restyles or hides header views for some types, so it must run after
        // binding exists.
        binding.honerBanner.setImageResource(getBannerRes(rankType));
        // Load more is turned off, so the list is only filled by refreshes.
        binding.honerScoreRefresh.setEnableLoadMore(false);
        binding.honerScoreRefresh.setEnableAutoLoadMore(true);

        // 未登录隐藏
        if (!UserUtil.isLogin(mContext)) {
            binding.userHonerRankingFrame.setVisibility(View.GONE);
        } else {
            binding.userHonerRankingFrame.setVisibility(View.VISIBLE);
        }
        binding.titleFunctionMore.setImageResource(R.drawable.icon_honer_more);
        binding.titleFunctionHelp.setImageResource(R.drawable.icon_honer_help);
        binding.titleFunctionMore.setOnClickListener(this);
        binding.titleFunctionHelp.setOnClickListener(this);

        // Requests pages of ten rows.
        mPageSize =10;

        scoreAdapter = new HonerScoreAdapter(null, rankType, new HonerScoreAdapter.ItemClickListener() {
            @Override
            public void onItemClick(HonerRollModel.List item) {

            }
        });
        // wrapperAdapter must exist before it is set on the list on the next line.
        initWrapperAdapter();
        binding.honerScoreRanking.setAdapter(wrapperAdapter);
        // Grey dividers, 2 thick and inset 60 on both sides, with none above the first row or
        // below the last.
        binding.honerScoreRanking.addItemDecoration(new RecyclerViewItemDecoration.Builder(mContext)
                .color("#dddddd").thickness(2).paddingStart(60).paddingEnd(60) //设置Divide离左右两边的距离
                .lastLineVisible(false).firstLineVisible(false).create());
        presenter = new HonerRollPresenter();
        // Only the view is wired here; setView stores it and fetches the service.
        userId = UserUtil.getUserIdString(mContext);
        MessageStorePresenterView view = new MessageStorePresenterView() {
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
            public void onRequst(int reqPage) {

            }

            @Override
            public List adaptData(Object datas) {
                // Response objects are expected to be HonerRollModel; any other type fails the
                // cast.
                return processRolls((HonerRollModel) datas);
            }

            public List<HonerRollModel.List> processRolls(HonerRollModel rolls) {

                if (UserUtil.isLogin(mContext)) {
                    // When have_self is 1, the separate row for the current user is hidden.
                    if (rolls.have_self == 1) {
                        binding.userHonerRankingFrame.setVisibility(View.GONE);
                    }
                    // The user-row update is handed to RxTasks.runTask rather than run inline.
                    RxTasks.runTask(new Task<Object>() {
                        @Override
                        public void execute() {
                           // The user row gets the same label, time and value format as the list
                           // rows.
                           final String type = getRankTitle(rankType);
                            rolls.user.setType(type);
                            rolls.user.setTime(rolls.time);

                            rolls.user.setValue(formatValue(rolls.user.getValue()));
                            binding.setUser(rolls.user);
                            // Ranks 1 to 3 show a gold, silver or bronze medal in place of the
                            // rank number, and any other rank shows the number.
                            if (rolls.user.getIndex() == 1) {
                                binding.userHonerModel.setImageResource(R.drawable.icon_honer_gold);
                                binding.userHonerRank.setVisibility(View.GONE);
                                binding.userHonerModel.setVisibility(View.VISIBLE);
                            } else if (rolls.user.getIndex() == 2) {
                                binding.userHonerModel.setImageResource(R.drawable.icon_honer_silver);
                                binding.userHonerRank.setVisibility(View.GONE);
                                binding.userHonerModel.setVisibility(View.VISIBLE);
                            } else if (rolls.user.getIndex() == 3) {
                                binding.userHonerModel.setImageResource(R.drawable.icon_honer_bronze);
                                binding.userHonerRank.setVisibility(View.GONE);
                                binding.userHonerModel.setVisibility(View.VISIBLE);
                            } else {
                                binding.userHonerModel.setVisibility(View.GONE);
                                binding.userHonerRank.setVisibility(View.VISIBLE);
                            }

                        }
                    });
                } else {
                    binding.userHonerRankingFrame.setVisibility(View.GONE);
                }
                // Each row is labelled and its value formatted in place; a null or empty list is
                // returned unchanged.
                if (rolls.list != null && !rolls.list.isEmpty()) {
                    final String type = getRankTitle(rankType);
                    for (HonerRollModel.List list : rolls.list) {
                        list.setType(type);
                        list.setValue(formatValue(list.getValue()));
                    }
                }
                return rolls.list;
            }

            @Override
            public void onSuccess(List data, List currentData) {
                // On page 1 the old rows are cleared first, so a refresh replaces the list.
                if (getCurPage() == 1) {
                    wrapperAdapter.setItems(null);
                }
                binding.honerScoreRefresh.finishRefresh();
                // 只显示前 10 条
                wrapperAdapter.setItems(data.subList(0, Math.min(10, data.size())));
                wrapperAdapter.notifyDataSetChanged();
                showLoadingIndicator(false);
            }

            @Override
            public void onFailed(String errCode, String msg) {
                ToastUtil.show(mContext, msg);
                showLoadingIndicator(false);
            }

            @Override
            public void prepare() {
                // Attaches a SmartRefreshTrigger that links this view to the refresh layout.
                new SmartRefreshTrigger(this, binding.honerScoreRefresh);
            }


         };
        presenter.setView(view);
        // The indicator is switched off again in onSuccess, onFailed and showLoadingTasksError.
        showLoadingIndicator(true);
    }

    /**
     * Values with a decimal point are floored to a whole number, so "12.7" becomes "12" and "-3.5"
     * becomes "-4". rankType 1 then adds "￥" in front ("￥12"), and rankType 9 adds "人" after it
     * ("12人"). If parsing fails, the stack trace is printed and the raw text keeps its prefix or
     * suffix.
     */
    private String formatValue(String value) {
        try {
            if (!TextUtils.isEmpty(value) && value.contains(".")) {
                value = String.format("%d", Long.valueOf((long) Math.floor(Double.parseDouble(value))));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (rankType == 1) {
            value = "￥" + value;
        }else if(rankType == 9){
            value = value + "人";
        }
        return value;
    }
    HeaderAndFooterWrapper wrapperAdapter;
    private void initWrapperAdapter() {
        // Wraps scoreAdapter so that a header can sit above the ranking rows.
        wrapperAdapter = new HeaderAndFooterWrapper<>(Test.this, scoreAdapter);
        wrapperAdapter.addHeaderLayout(R.layout.body_toolbar);
    }

    /**
     * Types 4, 6 and any unknown type keep the default score banner. Type 1 also gives the user's
     * type label an orange background, white text and fake bold, and type 6 hides the user frame
     * and shows the one-line view instead.
     */
    private int getBannerRes(int rankType) {
        int bannerRes = R.drawable.bg_honer_score_banner;
        switch (rankType) {
            case 1: // 消费金额
                bannerRes = R.drawable.bg_honer_money_banner;
                binding.userHonerType.setBackgroundResource(R.drawable.bg_honer_tv_ff7f2c);
                binding.userHonerType.setTextColor(getContext().getResources().getColor(R.color.white));
                binding.userHonerType.getPaint().setFakeBoldText(true);

                break;
            case 2: // 新增关系数
                bannerRes = R.drawable.bg_honer_relationship_banner;
                break;
            case 3: // 参加活动数
                bannerRes = R.drawable.bg_honer_event_banner;
                break;
            case 5:
                bannerRes = R.drawable.bg_honer_tg_banner;
                break;
            case 6:
                binding.userHonerRankingFrame.setVisibility(View.GONE);
                binding.userHonerOneLine.setVisibility(View.VISIBLE);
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
                break;
        }
        return bannerRes;
    }

    /**
     * Returns the label for the rank type; type 6 and unknown types give an empty string.
     */
    private String getRankTitle(int rankType) {
        String type = "";
        switch (rankType) {
            case 1: // 消费金额
                type = getResources().getString(R.string.tv_honer_money);
                break;
            case 2: // 新增关系数
                type = getResources().getString(R.string.tv_honer_relationship);
                break;
            case 3: // 参加活动数
                type = getResources().getString(R.string.tv_honer_events);
                break;
            case 4: // 积分
                type = getResources().getString(R.string.tv_honer_score);
                break;
            case 5:
                type = getResources().getString(R.string.tv_honer_tg);
                break;
            case 6:
                type = "";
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

    private ArrayList<MorePopupwindowBean> menuItems = new ArrayList<>();

     @Override
    public void onClick(View v) {

         int id = v.getId();
         if (id == R.id.title_function_help) {

        }
       }


    @Override
    protected void initMorePointActiondata() {
        mRes.getStringArray(R.array.global_navother_values_honer);
        MorePointModel morePointModel = new MorePointModel();
        // Fills the title and description of the more-menu model and passes it to
        // setMorePointdata.
        morePointModel.threadTitle = "荣誉榜单";
        morePointModel.desc = "示例应用";
        morePointModel.shareUrl = "";
        setMorePointdata(morePointModel);
    }

    @Override
    protected void deleteAction(int position) {

    }

    @Override
    protected void setUpViews() {
        initMorePointActiondata();
     }


    @Override
    protected void titleBarCallback(ImageButton imgBtnBack, FunctionView mngFilter, TextView tvTitle) {
        // The back button is wired to backEvent and the title text is left empty.
        backEvent(imgBtnBack);
        tvTitle.setText("");
    }

    @Override
    protected void onDestroy() {
        // Disposes pending requests before the activity is torn down.
        presenter.detachView();
        super.onDestroy();
    }
}
