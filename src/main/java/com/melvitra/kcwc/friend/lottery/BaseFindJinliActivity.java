/*
 * Abstract base screen for a lottery event page. Its variants differ by the period Type returned
 * from getDateType, which initViews uses to choose which header, action and content views are
 * visible. Subclasses supply attachPresenter, which runs at the end of initViews and again from
 * reloadData, plus findTitleViews and bindDetailViews. When EventLotteryIdPresenter delivers a
 * result to showEventLotteryId, the shared eventInfo field is set first; it then drives the
 * joined-members title, the coupon, member and winner lists, and the subclass bindings, in that
 * order. A scroll listener swaps the header between a transparent light style and a white dark
 * style, and a timer can auto-scroll a gallery list until the screen pauses.
 */
package com.melvitra.kcwc.friend.lottery;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageButton;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.adapter.JinliIntroCouponAdapter;
import com.melvitra.kcwc.adapter.LotteryIntroJoinMemberAdapter;
import com.melvitra.kcwc.adapter.LotteryPlayRuleAdapter;
import com.melvitra.kcwc.adapter.LotteryWinnerAdapter;
import com.melvitra.kcwc.base.BaseRVAdapter;
import com.melvitra.kcwc.base.DbActivity;
import com.melvitra.kcwc.databinding.FindJinliYearBinding;
import com.melvitra.kcwc.coupon.CouponDetailActivity;
import com.melvitra.kcwc.friend.carplay.roadbook.RoadBookDetailActivity;
import com.melvitra.kcwc.friend.carplay.roadbook.promise.RoadPromisebookActivity;
import com.melvitra.kcwc.friend.lottery.presenter.EventLotteryIdPresenter;
import com.melvitra.kcwc.friend.lottery.view.EventLotteryIdView;
import com.melvitra.kcwc.login.LoginActivity;
import com.melvitra.kcwc.me.UserPageActivity;
import com.melvitra.kcwc.me.honorroll.base.RecyclerViewItemDecoration;
import com.melvitra.kcwc.me.honorroll.base.RecyclerViewSpaceItemDecoration;
import com.melvitra.kcwc.me.integral.RuleActivity;
import com.melvitra.kcwc.mvp.model.CommonData;
import com.melvitra.kcwc.mvp.model.EventIDInfoModel;
import com.melvitra.kcwc.mvp.model.EventInfoModel;
import com.melvitra.kcwc.mvp.model.LotteryCouponModel;
import com.melvitra.kcwc.util.DensityUtil2;
import com.melvitra.kcwc.util.GotoModuleUtils;
import com.melvitra.kcwc.util.ListUtils;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.util.text.MentionTextBuilder;
import com.melvitra.kcwc.util.text.NumberTextBuilder;
import com.melvitra.kcwc.view.FunctionView;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Acts both as the click listener for every view registered in initViews and as the view that
 * EventLotteryIdPresenter reports to.
 */
public abstract class BaseFindJinliActivity extends DbActivity<FindJinliYearBinding>
        implements View.OnClickListener, EventLotteryIdView {

    /**
     * Read from the thread_id extra, 0 when absent; turned into a string for the promise-book
     * screen opened from onClick.
     */
    protected int threadId;
    protected String secondId;
    protected String eventId;
    /**
     * When non-empty, shown in dateTv at the end of initViews, replacing the city name that
     * QUARTER puts there.
     */
    protected String eventName;

    JinliIntroCouponAdapter couponAdapter;
    LotteryIntroJoinMemberAdapter joinMemberAdapter;
    LotteryWinnerAdapter winnerAdapter;
    /**
     * Null until showEventLotteryId runs. The refresh methods check for null, but
     * showJoinedMembers and several onClick branches read it directly, so they need event data to
     * have arrived first.
     */
    protected EventInfoModel eventInfo;

    LotteryPlayRuleAdapter playRuleAdapter;

    EventLotteryIdPresenter presenter;

    // 当前类型
    public enum Type {
        YEAR, QUARTER, MONTH, BEFORE
    }
    /**
     * Cached from getDateType when initViews runs.
     */
    Type dateType;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Extras are read before super.onCreate so the fields already hold their values for any
        // setup that call triggers; initViews reads eventName.
        loadIntentExtras(getIntent());
        super.onCreate(savedInstanceState);
    }

    protected void loadIntentExtras(Intent intent){
        // A missing string extra leaves the matching field null; the int extra falls back to 0.
        threadId = intent.getIntExtra("thread_id",0);
        secondId = intent.getStringExtra("id2");
        eventId = getIntent().getStringExtra("id");
        eventName = getIntent().getStringExtra("name");
    }


    @Override
    protected int getLayoutId(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_find_jinli_year;
    }

    private void initCouponList() {
        // The adapter starts with no items and is filled by refreshCoupons once event data
        // arrives; tapping a coupon opens its detail screen by coupon id.
        couponAdapter = new JinliIntroCouponAdapter(null, new JinliIntroCouponAdapter.CouponClickListener() {
            @Override
            public void onCouponClick(LotteryCouponModel.ListBean.CouponBean item) {
                CouponDetailActivity.start(context, item.id);
            }
        });
        binding.tagList.setAdapter(couponAdapter);
    }

    private void initWinnerList() {
        winnerAdapter = new LotteryWinnerAdapter(null, new LotteryWinnerAdapter.OnWinnerClickListener() {
            @Override
            public void onWinnerClick(EventInfoModel.UserBean winner) {
                UserPageActivity.start(context, winner.uid);
            }
        });
        binding.relatedList.setAdapter(winnerAdapter);
    }

    private void initJoinMemberList() {
        joinMemberAdapter = new LotteryIntroJoinMemberAdapter(null, new LotteryIntroJoinMemberAdapter.OnMemberClickListener() {
            @Override
            public void onMemberClicked(EventInfoModel.UserBean user) {
                // Tapping any member opens the full joined-member list for the event rather than
                // that user's page; eventInfo is already set here, because members are only added
                // after showEventLotteryId assigns it.
                LotteryJoinMembersActivity.startWithType(context, eventInfo.id+"", "", false);
            }
        });
        binding.photoList.setAdapter(joinMemberAdapter);
        // Adds a 5 dp gap between member items.
        binding.photoList.addItemDecoration(new RecyclerViewSpaceItemDecoration.Builder(context)
                .setSpace(DensityUtil2.dip2px(context,5)).build());
    }


    protected void showJoinedMembers() {
        binding.titleTv.setTextColor(getResources().getColor(R.color.tv_999999));
        MentionTextBuilder textBuilder = new MentionTextBuilder();
        textBuilder.setTextColor(getResources().getColor(R.color.text_bg));
        if (eventInfo.join_lists != null && !eventInfo.join_lists.isEmpty() && eventInfo.join_lists.size() > 0) {
            int size = eventInfo.join_lists.size();
            StringBuilder builder = new StringBuilder();
            // Only the first three entries are examined; an empty nickname among them is skipped,
            // and no later entry takes its place.
            for (int i = 0; i < Math.min(3, size); i++) {
                if (!TextUtils.isEmpty(eventInfo.join_lists.get(i).nickname) && eventInfo.join_lists.get(i).nickname.length() > 0) {
                    builder.append("@");
                    builder.append(eventInfo.join_lists.get(i).nickname);
                }
            }
            String result = builder.toString();
            // The joined text is cut to its first 10 characters, so "@Alice@Bob@Carol" (16
            // characters) becomes "@Alice@Bob".
            textBuilder.addText(!TextUtils.isEmpty(result) && result.length() > 10 ? result.substring(0, 10) : result);
            textBuilder.addText(" ");
            textBuilder.setCallback((BaseRVAdapter.EventCallback) null);
            // The count suffix appears only when more than three people joined: join_nums 12 adds
            // "...等12人", while with three or fewer the names alone precede "已参与".
            if (eventInfo.join_nums > 3) {
                textBuilder.appendHighlight("...等").appendNumber(eventInfo.join_nums).addText("人");
            }
            textBuilder.addText("已参与");
            binding.titleTv.setText(textBuilder.toBuilder());
        }

        // These run whether or not join_lists had entries, so empty data still hides its sections.
        refreshCoupons();
        refreshJoinMembers();
        refreshWinners();
    }

    /**
     * countTv shows how many prizes the list leaves out: coupon_nums 8 with 3 listed coupons gives
     * "查看更多5项奖品". When the list already holds all of them, countTv is hidden. emptyLayout is
     * visible only while there are coupons.
     */
    private void refreshCoupons() {
        if (eventInfo != null && !ListUtils.isListEmpty(eventInfo.coupon_lists)) {
            if (eventInfo.coupon_nums > eventInfo.coupon_lists.size()) {
                binding.countTv.setText("查看更多" + (eventInfo.coupon_nums - eventInfo.coupon_lists.size()) + "项奖品");
                binding.countTv.setVisibility(View.VISIBLE);
            } else {
                binding.countTv.setVisibility(View.GONE);
            }
            couponAdapter.setItems(eventInfo.coupon_lists);
            couponAdapter.notifyDataSetChanged();
            binding.emptyLayout.setVisibility(View.VISIBLE);
        } else {
            binding.countTv.setVisibility(View.GONE);
            couponAdapter.replaceItems(null);
            couponAdapter.notifyDataSetChanged();
            binding.emptyLayout.setVisibility(View.GONE);
        }
    }

    private void refreshJoinMembers() {
        if (eventInfo != null && !ListUtils.isListEmpty(eventInfo.join_lists)) {
            binding.infoLayout.setVisibility(View.VISIBLE);
            // Shows at most 14 members; with 20 entries only subList(0, 14), a view over the first
            // 14, is handed to the adapter.
            if (eventInfo.join_lists.size() > 14) {
                joinMemberAdapter.setItems(eventInfo.join_lists.subList(0, 14));
            } else {
                joinMemberAdapter.setItems(eventInfo.join_lists);
            }
        } else {
            binding.infoLayout.setVisibility(View.GONE);
            joinMemberAdapter.replaceItems(null);
            joinMemberAdapter.notifyDataSetChanged();
        }
    }

    private void refreshWinners() {
        // The winners section in bottomLayout is shown only when lucky_lists has entries.
        if (eventInfo != null && !ListUtils.isListEmpty(eventInfo.lucky_lists)) {
            // Values below 0.00001 count as zero, so a tiny floating-point remainder hides rankTv
            // instead of showing a zero prize. Otherwise a value of 12.5 yields
            // "本期未中奖奖品价值12.5元，累计进入年奖".
            if (eventInfo.price_no_lucky < 0.00001) {
                binding.rankTv.setVisibility(View.GONE);
            } else {
                NumberTextBuilder builder = new NumberTextBuilder();
                builder.addText("本期未中奖奖品价值").addText(eventInfo.price_no_lucky + "").addText("元，累计进入年奖").applyTo(binding.rankTv);
                binding.rankTv.setVisibility(View.VISIBLE);
            }
            binding.bottomLayout.setVisibility(View.VISIBLE);
            winnerAdapter.setItems(eventInfo.lucky_lists);
        } else {
            winnerAdapter.replaceItems(null);
            winnerAdapter.notifyDataSetChanged();
            binding.bottomLayout.setVisibility(View.GONE);
        }
    }


    /**
     * Presenter callback. The order matters: eventInfo must be assigned before the title, list and
     * subclass steps that read it, and focus moves to contentLayout last.
     */
    @Override
    public void showEventLotteryId(EventIDInfoModel model) {
        // Assumes model is non-null; model.detail replaces any earlier event data.
        eventInfo = model.detail;

        findTitleViews();
        showJoinedMembers();

        bindDetailViews();

        binding.contentLayout.requestFocus();
    }

    /**
     * Subclass hook, run after eventInfo is set and before the shared lists are refreshed.
     */
    protected abstract void findTitleViews();

    /**
     * Subclass hook, run after the shared lists are refreshed, for variant-specific fields.
     */
    protected abstract void bindDetailViews();

    @Override
    public void showErrorMessage(String errorMessage) {
        ToastUtil.show(this,errorMessage);
    }

    @Override
    public void setLoadingIndicator(boolean active) {
        // Forwards the presenter's loading state to the base activity's loading indicator.
        showLoading(active);
    }

    @Override
    public void showLoadingTasksError() {
        ToastUtil.show(this,"网络开小差~");
    }

    @Override
    public Context getContext() {
        // The presenter gets this activity as its Context.
        return this;
    }


    @Override
    protected void initViews(Bundle savedInstanceState) {
        // The presenter is created and bound here, before attachPresenter runs at the end of this
        // method, so the subclass receives a ready presenter.
        presenter = new EventLotteryIdPresenter();
        presenter.bindView(this);

        dateType = getDateType();
        // MONTH hides the bottom bar and content area and shows the action bar, time and name.
        // YEAR and QUARTER do the reverse and label sortTv with the other period's running total,
        // starting filterTv at 0.00.
        switch (dateType) {
            case MONTH:
                binding.bottomBarLayout.setVisibility(View.GONE);
                binding.actionLayout.setVisibility(View.VISIBLE);
                binding.dateTv.setVisibility(View.GONE);
                binding.contentLayout.setVisibility(View.GONE);
                binding.timeTv.setVisibility(View.VISIBLE);
                binding.nameTv.setVisibility(View.VISIBLE);
                break;
            case YEAR:
                binding.nameTv.setVisibility(View.GONE);
                binding.dateTv.setVisibility(View.GONE);
                binding.actionLayout.setVisibility(View.GONE);
                binding.bottomBarLayout.setVisibility(View.VISIBLE);
                binding.contentLayout.setVisibility(View.VISIBLE);
                binding.timeTv.setVisibility(View.GONE);
                binding.sortTv.setText("季奖累计");
                binding.filterTv.setText("0.00");
                break;
            case QUARTER:
                binding.nameTv.setVisibility(View.GONE);
                binding.dateTv.setVisibility(View.VISIBLE);
                // QUARTER first shows the city name here; a non-empty eventName set further down
                // replaces it.
                binding.dateTv.setText(app.cityName);
                binding.actionLayout.setVisibility(View.GONE);
                binding.bottomBarLayout.setVisibility(View.VISIBLE);
                binding.contentLayout.setVisibility(View.VISIBLE);
                binding.timeTv.setVisibility(View.GONE);
                binding.sortTv.setText("年奖累计");
                binding.filterTv.setText("0.00");
                break;
            // BEFORE lands here and changes nothing.
            default: break;
        }
        binding.nameTv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);

        // Each of these views routes to onClick, which dispatches by resource id; a view whose id
        // has no case there does nothing.
        binding.arrowIv.setOnClickListener(this);
        binding.dateTv.setOnClickListener(this);
        binding.countTv.setOnClickListener(this);
        binding.footerLayout.setOnClickListener(this);
        binding.followBtn.setOnClickListener(this);
        binding.contentLayout.setOnClickListener(this);
        binding.sortTv.setOnClickListener(this);
        binding.filterTv.setOnClickListener(this);
        binding.priceTv.setOnClickListener(this);
        binding.nameTv.setOnClickListener(this);
        binding.infoLayout.setOnClickListener(this);

        if (!TextUtils.isEmpty(eventName)) {
            binding.dateTv.setText(eventName);
        }

        // The adapters must exist before attachPresenter, because a presenter result calls the
        // refresh methods that use them.
        initCouponList();
        initJoinMemberList();
        initWinnerList();

        // The light header is applied before the scroll listener is installed, which matches the
        // listener's starting state of isCollapsed false.
        applyLightHeader();
        setupScrollListener();
        attachPresenter(presenter);

        // Every rule row opens the punch flow through GotoModuleUtils, whatever its text.
        playRuleAdapter = new LotteryPlayRuleAdapter(null, new LotteryPlayRuleAdapter.RuleClickListener() {
            @Override
            public void onItemClick(CommonData data) {
                onPunchClick();
            }
        });
        binding.commentList.setAdapter(playRuleAdapter);
        // White 15 dp dividers, also drawn before the first row and after the last.
        binding.commentList.addItemDecoration(new RecyclerViewItemDecoration.Builder(context)
                .setColor("#ffffff").setThickness(DensityUtil2.dip2px(context,15))
                .setShowLastDivider(true).setShowFirstDivider(true).build());
        // Wraps each introTexts entry in a CommonData whose name is the rule line, one row per
        // string.
        List<CommonData> lists = new ArrayList<>();
        for (String str: introTexts) {
            CommonData d = new CommonData();
            d.name = str;
            lists.add(d);
        }
        playRuleAdapter.replaceItems(lists);
        playRuleAdapter.notifyDataSetChanged();
    }

    /**
     * Rule lines, one row each in the rules list. Field initializers run before onCreate, so the
     * array is ready when initViews reads it.
     */
    String[] introTexts = {"※  活动对象：看车玩车注册用户",
            "※  如何参与：在看车玩车任意路书中、路书地图上的任意节点（路书商家）打卡消费，" +
                    "即有机会获得商家赠送的抽奖券，开奖后，用户凭券兑奖",
            "※  打卡方式：在看车玩车APP进行 打卡签到 ，签到后输入消费金额，生成的二维码向商家出示，" +
                    "商家扫码确认后，完成“打卡消费”确认",
            "※  开奖方式：在活动头部公布的开奖时间，系统自动开奖，公布中奖号码",
            "※  中奖规则：若用户当期持有的券号，与活动当期开奖公布的中奖号码一致时，即为中奖。",
            "※  兑奖方式：代金券奖品以电子券形式直接发放到中奖者看车玩车账号中；" +
                    "现金大奖会生成一个兑换券发放到中奖者看车玩车账号中，用户需凭中奖券线下兑换奖金",
            "※  如何获得抽奖券：用户在路书商家打卡消费时，商家将按比例向用户赠送抽奖券，" +
                    "赠送比例为：每消费100元，赠送1张抽奖券；商家的抽奖券来自于向平台购买，每张抽奖券2元；" +
                    "商家用于购买抽奖券的现金将按50%投放于奖池，50%用于违约保证金。",
            "※  奖品来源：代金券奖品来源，由路书商家赞助提供，最终解释权归商家所有；" +
                    "现金奖池来源，商家购买抽奖券的现金25%投放到该看车玩车锦鲤区域季度奖中，25%" +
                    "投放到看车玩车锦鲤年度奖中；50%用于违约保证金的部分，" +
                    "将在年末根据实际违约赔偿情况，结算后全部投放至年度奖池中，" +
                    "同时，平台还将根据运营情况，额外增加奖池金额。",
            "※  什么是“累大奖”：商家将每月按一定比例，向季奖奖池、年奖奖池投放代金券奖品；" +
                    "同时按每消费100元投放0.5元的比例分别向季奖奖池和年奖奖池投放现金；" +
                    "此外，若商家设置的月奖，假设中奖人设置为10人，但开出号码后，只有1人中奖，" +
                    "则剩下的9人份奖品将自动累计进入该区季度奖池；若该区季度奖也有未开出中奖人的情况，" +
                    "当期奖品自动累计进入看车玩车年度奖池。年奖只中1人，必开大奖~ \n          \n" +
                    "所有参与商家月奖的抽奖用户，自动获得该区各季度奖及看车玩车年度奖的抽奖资格。",
            "※  如何获得季奖、年奖抽奖资格：所有参与商家月奖的抽奖用户，自动获得该区" +
                    "各季度奖及看车玩车年度奖的抽奖资格。  季奖分城市区域，用户在哪个城市打卡，" +
                    "即可参与哪个城市的季奖，用户可同时参与多个城市的季奖抽奖。"};
    String rulesText = "  ，签到后输入消费金额，生成的二维码向商家出示，商家扫码确认后，完成“打卡消费”确认\n\n" +
            "※  开奖方式：在活动头部公布的开奖时间，系统自动开奖，公布中奖号码\n\n" +
            "※  中奖规则：若用户当期持有的券号，与活动当期开奖公布的中奖号码一致时，即为中奖。\n\n" +
            "※  兑奖方式：代金券奖品以电子券形式直接发放到中奖者看车玩车账号中；" +
            "现金大奖会生成一个兑换券发放到中奖者看车玩车账号中，用户需凭中奖券线下兑换奖金\n\n" +
            "※  如何获得抽奖券：用户在路书商家打卡消费时，商家将按比例向用户赠送抽奖券，" +
            "赠送比例为：每消费100元，赠送1张抽奖券；商家的抽奖券来自于向平台购买，每" +
            "张抽奖券2元；商家用于购买抽奖券的现金将按50%投放于奖池，50%用于违约保证金。\n\n" +
            "※  奖品来源：代金券奖品来源，由路书商家赞助提供，最终解释权归商家所有；" +
            "现金奖池来源，商家购买抽奖券的现金25%投放到该看车玩车锦鲤区域季度奖中，" +
            "25%投放到看车玩车锦鲤年度奖中；50%用于违约保证金的部分，将在年末根据实" +
            "际违约赔偿情况，结算后全部投放至年度奖池中，同时，平台还将根据运营情况，" +
            "额外增加奖池金额。\n\n" +
            "※  什么是“累大奖”：商家将每月按一定比例，向季奖奖池、年奖奖池投放代金" +
            "券奖品；同时按每消费100元投放0.5元的比例分别向季奖奖池和年奖奖池投放现" +
            "金；此外，若商家设置的月奖，假设中奖人设置为10人，但开出号码后，只有1人" +
            "中奖，则剩下的9人份奖品将自动累计进入该区季度奖池；若该区季度奖也有未开出" +
            "中奖人的情况，当期奖品自动累计进入看车玩车年度奖池。年奖只中1人，必开大奖~" +
            "\n\n所有参与商家月奖的抽奖用户，自动获得该区各季度奖及看车玩车年度奖的抽奖资格。" +
            "\n\n※  如何获得季奖、年奖抽奖资格：所有参与商家月奖的抽奖用户，" +
            "自动获得该区各季度奖及看车玩车年度奖的抽奖资格。  季奖分城市区域，" +
            "用户在哪个城市打卡，即可参与哪个城市的季奖，用户可同时参与多个城市的季奖抽奖。";






    /**
     * Null when no auto-scroll is running; startScrollTimer replaces it, and onPause cancels and
     * clears it.
     */
    protected Timer scrollTimer;

    // 定时让列表自动向下滚动
    protected void startScrollTimer() {
        // A cancelled Timer cannot accept new tasks, so any running one is stopped and a fresh
        // Timer is made; this also keeps two timers from scrolling at once.
        if (scrollTimer != null) {
            scrollTimer.cancel();
        }
        scrollTimer = new Timer();
        // The first tick comes after 500 ms, then one every 1000 ms, each scrolling galleryList
        // down by 50 dp.
        scrollTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                // TimerTask runs on the Timer's background thread, so the scroll is posted to the
                // UI thread, where views must be touched.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Skips a tick that arrives when the binding or list is not available.
                        if (binding == null || binding.galleryList == null) {
                            return;
                        }
                        binding.galleryList.smoothScrollBy(0, DensityUtil2.dp2px(context, 50),
                                new LinearInterpolator());
                    }
                });
            }
        }, 500, 1000);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops auto-scroll while the screen is paused; it restarts only if startScrollTimer is
        // called again.
        if (scrollTimer != null) {
            scrollTimer.cancel();
            scrollTimer = null;
        }
    }

    // 滚动超过顶部布局高度时切换为白底标题栏，回到顶部时恢复透明标题栏
    private void setupScrollListener() {
        binding.scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            // Kept inside the listener so the header is restyled only when scrolling crosses the
            // threshold, not on every scroll event.
            boolean isCollapsed = false;
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // The threshold is topLayout's current height, read on each event. With a 300 px
                // header, scrollY 301 switches to the dark header and scrollY 300 switches back.
                final int maxScrollHeight = binding.topLayout.getHeight();
                if (Math.abs(scrollY) > maxScrollHeight) {
                    if (!isCollapsed) {
                        isCollapsed = true;
                        applyDarkHeader();
                    }
                } else {
                    if (isCollapsed) {
                        isCollapsed = false;
                        applyLightHeader();
                    }
                }
            }
        });
    }
    /**
     * Transparent header with a white back arrow and white date and time text, used while the page
     * is near the top.
     */
    protected void applyLightHeader() {
        binding.topLayout.setBackgroundColor(Color.TRANSPARENT);
        binding.arrowIv.setImageResource(R.drawable.ic_back_arrow_white);
        Drawable drawableRight = getResources().getDrawable(R.drawable.icon_arrow);
        // setCompoundDrawables draws with the drawable's own bounds, so a 10 by 6 dp box is set
        // first; otherwise the arrow keeps whatever bounds it already had.
        drawableRight.setBounds(0,0,
                getResources().getDimensionPixelOffset(R.dimen.dp10),
                getResources().getDimensionPixelOffset(R.dimen.dp6));
        binding.dateTv.setCompoundDrawables(null, null, drawableRight, null);

        binding.dateTv.setTextColor(getResources().getColor(R.color.white));
        binding.timeTv.setTextColor(getResources().getColor(R.color.white));
    }

    /**
     * White header with a black back arrow, a green arrow and bg_10 text, used once scrolling
     * passes topLayout's height.
     */
    protected void applyDarkHeader() {
        binding.topLayout.setBackgroundColor(Color.WHITE);
        binding.arrowIv.setImageResource(R.drawable.ic_back_arrow_black);
        Drawable drawableRight = getResources().getDrawable(R.drawable.icon_arrow_down_green);
        drawableRight.setBounds(0,0,
                getResources().getDimensionPixelOffset(R.dimen.dp10),
                getResources().getDimensionPixelOffset(R.dimen.dp6));
        binding.dateTv.setCompoundDrawables(null, null, drawableRight, null);

        binding.dateTv.setTextColor(getResources().getColor(R.color.bg_10));
        binding.timeTv.setTextColor(getResources().getColor(R.color.bg_10));
    }


    protected void reloadData() {
        // Calls the subclass hook again with the existing presenter; any result arrives through
        // showEventLotteryId as before.
        attachPresenter(presenter);
    }


    /**
     * Subclass hook that receives the bound presenter; it is called at the end of initViews and
     * from reloadData.
     */
    public abstract void attachPresenter(EventLotteryIdPresenter presenter);

    @Override
    protected void onDestroy() {
        // presenter is null if initViews never ran, so the detach is guarded.
        if (presenter != null) {
            presenter.detachView();
        }
        super.onDestroy();
    }

    @Override
    public void onClick(View view) {
        // The branches that read eventInfo (member list, roadbook, more prizes) assume event data
        // has loaded; layout_roadbook also needs eventInfo.roadbook.
        switch (view.getId()) {
            case R.id.action_saler:
                // Logged-out users are sent to LoginActivity instead of the promise-book screen.
                if (UserUtil.isLogin(context)) {
                    RoadPromisebookActivity.start(getContext(),threadId+"");
                } else {
                    startActivity(new Intent(context, LoginActivity.class));
                }
                break;
            case R.id.action_show_members:
                LotteryJoinMembersActivity.startWithType(context, eventInfo.id+"", "", false);
                break;
            case R.id.bar_action_back:
                onBackPressed();
                break;
            case R.id.bar_action_more:
                onMoreAction();
                break;
            // All three change-year ids share one subclass hook.
            case R.id.layout_change_year:
            case R.id.tv_change_year_text:
            case R.id.tv_change_year_value:
                onChangeYearClick();
                break;
            case R.id.layout_roadbook:
                RoadBookDetailActivity.start(this, eventInfo.roadbook.id);
                break;
            case R.id.btn_punch:
                onPunchClick();
                break;
            case R.id.btn_lottery_rule:
                RuleActivity.openRuleByType(context,17);
                break;
            case R.id.btn_more_presents:
                LotteryPrizeListDialogFragment.showDialog(getSupportFragmentManager(),eventInfo.id,0);
                break;
        }
    }

    private void onPunchClick() {
        GotoModuleUtils.openPunch(this);
    }

    /**
     * Empty hooks that subclasses may override to handle the more button and the change-year
     * controls.
     */
    protected void onMoreAction() {

    }

    protected void onChangeYearClick() {

    }

    public abstract Type getDateType();

    /**
     * Left empty; the header here is styled through topLayout by applyLightHeader and
     * applyDarkHeader.
     */
    @Override
    protected void setupTitleBar(ImageButton imgBtnBack, FunctionView funcView, TextView titleText) {

    }
}
