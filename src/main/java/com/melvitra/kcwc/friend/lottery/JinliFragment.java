/*
 * Shows a lottery summary (prize total, draw time, coupon strip, a rolling join counter and
 * participant avatars) above a paged, pull-to-refresh list of road books, and handles favorite,
 * punch and invite/share actions on that list. initViews builds both adapters, attaches the
 * presenters and requests the lottery and the first list page; the presenters answer through the
 * view callbacks below, which write into the data binding. The callbacks share mutable state: page
 * and roadBookId drive list requests, lotteryBean backs the header click, tickIndex drives the
 * counter, and selectedRoadBook links an invite to its later share report. List requests are paged
 * from 1, and a failed request rolls the page back.
 */
package com.melvitra.kcwc.friend.lottery;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.DataBindingComponent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.adapter.JinliTopTicketAdapter;
import com.melvitra.kcwc.adapter.RoadBookJinliAdapter;
import com.melvitra.kcwc.app.KPlayCarApp;
import com.melvitra.kcwc.base.BaseRVAdapter;
import com.melvitra.kcwc.base.DbBaseFragment;
import com.melvitra.kcwc.base.net.RxSchedulers;
import com.melvitra.kcwc.databinding.FragmentJinliBinding;
import com.melvitra.kcwc.common.TooFarPopup;
import com.melvitra.kcwc.friend.TextCountAnimator;
import com.melvitra.kcwc.friend.carplay.roadbook.RoadBookDetailActivity;
import com.melvitra.kcwc.me.honorroll.base.RecyclerViewItemDecoration;
import com.melvitra.kcwc.me.honorroll.base.ImageBindingComponent;
import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.JinliModel;
import com.melvitra.kcwc.mvp.model.LotteryModel;
import com.melvitra.kcwc.mvp.model.PlatformLotteryModel;
import com.melvitra.kcwc.mvp.model.RoadBookSignModel;
import com.melvitra.kcwc.mvp.presenter.FavorPresenter;
import com.melvitra.kcwc.mvp.presenter.JinLiPresenter;
import com.melvitra.kcwc.mvp.presenter.LotteryPresenter;
import com.melvitra.kcwc.mvp.presenter.PlatformLotteryPresenter;
import com.melvitra.kcwc.mvp.presenter.PunchPresenter;
import com.melvitra.kcwc.mvp.view.FavoriteView;
import com.melvitra.kcwc.mvp.view.JinLiView;
import com.melvitra.kcwc.mvp.view.LotteryView;
import com.melvitra.kcwc.mvp.view.PlatformLotteryView;
import com.melvitra.kcwc.mvp.view.PunchView;
import com.melvitra.kcwc.share.ShareResultListener;
import com.melvitra.kcwc.share.ShareUrls;
import com.melvitra.kcwc.see.basefragment.ShareBuilder;
import com.melvitra.kcwc.util.ViewUtil;
import com.melvitra.kcwc.util.GotoModuleUtils;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.util.HtmlFontUtil;
import com.melvitra.kcwc.util.ImageUrlUtil;
import com.melvitra.kcwc.util.DateUtil;
import com.melvitra.kcwc.util.DensityUtil2;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.view.dialog.PunchDialog;
import com.umeng.socialize.bean.SHARE_MEDIA;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class JinliFragment extends DbBaseFragment<FragmentJinliBinding> implements View.OnClickListener, FavoriteView,JinLiView,LotteryView,PlatformLotteryView,PunchView {
    /**
     * Used both as the period of the join-counter interval and as the duration of the switcher's
     * in/out animations, so each slide takes about as long as one tick.
     */
    private static final int DELAY_MS = 500;
    /**
     * Built lazily by initAnimations on the first lottery result and reused for every later
     * result.
     */
    private AnimationSet inAnimation;
    private AnimationSet outAnimation;
    /**
     * 路书
     */
    RoadBookJinliAdapter roadBookAdapter;
    /**
     * Receives the list results through getJinLiSuccess / getJinLiFail; created and attached in
     * initViews.
     */
    JinLiPresenter jinLiPresenter;
    LotteryPresenter lotteryPresenter;
    PlatformLotteryPresenter platformLotteryPresenter;//平台抽奖
    JinliTopTicketAdapter topTicketAdapter;
    BaseRVAdapter listAdapter;
    /**
     * Stays null until a lottery result arrives; onClick ignores header taps while it is null.
     */
    LotteryModel.ListBean lotteryBean;//第一条的抽奖对象
    /**
     * Starts as the "id" argument; the non-status-1 lottery branch replaces it with the lottery's
     * id and reloads the list. It is sent only when non-empty.
     */
    String roadBookId;
    /**
     * Its results come back through addFavoriteSuccess and cancelFavorite with the row position as
     * the argument.
     */
    FavorPresenter favorPresenter;
    PunchDialog punchDialog;//打卡后的提示对话框
    /**
     * Both request codes are handed to ShareBuilder and matched again in onActivityResult.
     */
    private final int REQUEST_LOGIN = 100;
    private final int REQUEST_SHARE = 101;
    ShareBuilder shareBuilder; // 路书分享
    MoneyListener moneyListener;
    /**
     * Set when an invite is started; read by the share result listener and by onActivityResult to
     * report the share.
     */
    JinliModel.ListBean selectedRoadBook;//选中的路书数据
    /**
     * Shared by both adapters as their data binding component.
     */
    DataBindingComponent adapterHelper = new ImageBindingComponent(this);
    /**
     * One-based list page: reset to 1 by refreshList, advanced by loadMore and stepped back by
     * getJinLiFail.
     */
    int page = 1;
    PunchPresenter punchPresenter;
    /**
     * Last group id parsed from a punch result; it keeps its old value when parsing fails.
     */
    int groupId = 0;

    public JinliFragment() {
    }

    /**
     * The id is stored under "id" and read back in initViews. A null or empty id makes list
     * requests leave out the "id" parameter.
     */
    public static JinliFragment newInstance(String id){
        JinliFragment fragment = new JinliFragment();
        Bundle bundle = new Bundle();
        bundle.putString("id",id);
        fragment.setArguments(bundle);
        return fragment;
    }

    public void setMoneyListener(MoneyListener moneyListener) {
        this.moneyListener = moneyListener;
    }

    @Override
    public View onCreateContentView(LayoutInflater inflater,
                                    ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment machinery adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_jinli, container, false);

        return binding.getRoot();
    }

    @Override
    protected void initViews() {
        // Requires creation through newInstance: without arguments, getArguments() returns null
        // and this line throws.
        roadBookId = getArguments().getString("id");
        // Both adapters must exist before the requests at the end of this method, because the
        // success callbacks write straight into them.
        initRoadBookList();
        initTopTickets();
        binding.jinliFrame.setOnClickListener(this);
        jinLiPresenter = new JinLiPresenter();
        jinLiPresenter.attachView(this);
        lotteryPresenter = new LotteryPresenter();
        lotteryPresenter.attachView(this);
        favorPresenter = new FavorPresenter();
        favorPresenter.attachView(this);
        punchPresenter = new PunchPresenter();
        punchPresenter.attachView(this);
        // Pull-down restarts at page 1; pull-up asks for the next page. Both are finished through
        // setRefreshState.
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                refreshList();
            }
        });
        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                loadMore();
            }
        });


        // The lottery is requested only here, while the list is requested here and again on every
        // onResume.
        lotteryPresenter.getLottery(buildLotteryParams());
        refreshList();
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshList();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.jinli_frame:
                if(lotteryBean == null){
                    return;
                }
                JinLiInfoActivity.start(context, lotteryBean.id + "", lotteryBean);
                break;
            default:
                break;
        }
    }

    private void refreshList(){
        // Clears the end-of-list flag that getJinLiSuccess sets on an empty later page, so
        // load-more works again after a refresh.
        binding.refreshLayout.setNoMoreData(false);
        page = 1;
        requestHomeList(page);
    }

    private void loadMore() {
        // The page is advanced before the request. If the request fails, getJinLiFail steps it
        // back, so the next pull asks for the same page.
        page++;
        requestHomeList(page);
    }

    /**
     * The parameter shadows the page field. Page size is fixed at 100 rows, and the location comes
     * from the app-wide latitude/longitude.
     */
    private void requestHomeList(int page){
        Map<String, String> param = new HashMap<>();
        if (!TextUtils.isEmpty(roadBookId)) {
            param.put("id", roadBookId);
        }
        param.put("token", UserUtil.getToken(context));
        param.put("page", page + "");
        param.put("pagecount", "100");
        param.put("lat", KPlayCarApp.latitude);
        param.put("lng", KPlayCarApp.longitude);
        jinLiPresenter.getJInliHome(param);
    }

    /**
     * Always asks for the first page of 20 lotteries with create_type "1". getLotterySuccess then
     * uses only the first entry.
     */
    private Map<String,String> buildLotteryParams(){
        Map<String,String> params = new HashMap<>();
        params.put("page","1");
        params.put("token",UserUtil.getToken(context));
        params.put("pageSize","20");
        params.put("create_type","1");
        return  params;
    }

    @Override
    public void getPlatformLotterySuccess(PlatformLotteryModel data) {
        if(data == null || data.lottery_id <= 0 || data.lottery_info == null ){
            return;
        }
        if (moneyListener != null) {
            Log.e("--money_total---",""+data.lottery_info.money_total);
            moneyListener.onMoneyChanged("" + data.lottery_info.money_total);
        }
        double money = 0;
        if (data.lottery_info.money_total < 10000.0) {
            money = data.lottery_info.money_total;
            binding.moneyUnitText.setText("元");
        } else {
            money = data.lottery_info.money_total / 10000.0;
            binding.moneyUnitText.setText("万元");
        }
        TextCountAnimator.animateTo(binding.moneyText, money, 2000);


        binding.openTimeText.setText(DateUtil.formatOpenTime(data.lottery_info.open_time) + "开奖");


    }

    @Override
    public void getPlatformLotteryFail(String msg) {
        ToastUtil.show(getContext(),msg);
    }

    /**
     * Uses the switcher's laid-out height. Before the first layout the height is 0, so the
     * switcher is measured with unspecified specs (measure(0, 0)) to get its natural height. The
     * in-animation slides from h below up to 0 while fading in, and the out-animation slides from
     * 0 up to -h while fading out, so each new label pushes the old one upward by one row.
     */
    private void initAnimations() {
        int h = binding.joinCountSwitcher.getHeight();
        if (h <= 0) {
            binding.joinCountSwitcher.measure(0, 0);
            h = binding.joinCountSwitcher.getMeasuredHeight();
        }

        // true makes the children share the set's interpolator; the duration set on each set below
        // also applies to its children.
        inAnimation = new AnimationSet(true);
        outAnimation = new AnimationSet(true);

        // alpha
        AlphaAnimation inAlpha = new AlphaAnimation(0, 1);
        // translate
        TranslateAnimation inTranslate = new TranslateAnimation(Animation.ABSOLUTE, 0, Animation.ABSOLUTE, 0, Animation.ABSOLUTE, h, Animation.ABSOLUTE, 0);

        inAnimation.addAnimation(inAlpha);
        inAnimation.addAnimation(inTranslate);
        inAnimation.setDuration(DELAY_MS);

        // alpha
        AlphaAnimation outAlpha = new AlphaAnimation(1, 0);

        // translate
        TranslateAnimation outTranslate = new TranslateAnimation(Animation.ABSOLUTE, 0, Animation.ABSOLUTE, 0, Animation.ABSOLUTE, 0, Animation.ABSOLUTE, -h);

        outAnimation.addAnimation(outAlpha);
        outAnimation.addAnimation(outTranslate);
        outAnimation.setDuration(DELAY_MS);
    }

    @Override
    public void getLotterySuccess(LotteryModel data) {
        if(data == null || data.count <= 0) {
            return;
        }
        // Number of entries in join_lists. It drives the join layout's visibility and how many
        // avatar slots are shown.
        int size = 0;
        // 只处理第一条抽奖
        Iterator<LotteryModel.ListBean> iterator = data.list.iterator();
        if (iterator.hasNext()) {
            LotteryModel.ListBean bean = iterator.next();
            if(bean.status == 1){
                lotteryBean = bean;
                double money = bean.money_total;
                // The listener gets the unscaled total as text, e.g. 123456.0 arrives as
                // "123456.0".
                if (moneyListener != null) {
                    Log.e("--money_total---",""+money);
                    moneyListener.onMoneyChanged("" + money);
                }
                // Above 10000 the total is divided by 10000 and rounded half-up to two places,
                // e.g. 123456 gives 12.3456, shown as 12.35 "万元". Exactly 10000 stays in "元".
                if(money > 10000){
                    BigDecimal b   =   new   BigDecimal(money/10000);
                    money   =   b.setScale(2,   BigDecimal.ROUND_HALF_UP).doubleValue();
                    binding.moneyUnitText.setText("万元");
                }else{
                    binding.moneyUnitText.setText("元");
                }
                TextCountAnimator.animateTo(binding.moneyText, money, 2000);


                binding.openTimeText.setText(DateUtil.formatOpenTime(bean.open_time) + "开奖");

                // 优惠券
                topTicketAdapter.replaceItems(bean.coupon_lists);
                // Auto-scroll runs only with three or more coupons. A null, empty, one- or
                // two-item list stops it.
                if(bean.coupon_lists == null || bean.coupon_lists.isEmpty() || bean.coupon_lists.size() <= 2){
                    binding.ticketList.stopScroll();
                }else{
                    binding.ticketList.start();
                }
                // 回显所有参与者
                size = bean.join_lists.size();
                // INVISIBLE, not GONE, so the header keeps its layout when nobody has joined or
                // the join list is empty.
                if (bean.join_nums < 1 || size < 1) {
                    binding.joinLayout.setVisibility(View.INVISIBLE);
                } else {
                    binding.joinLayout.setVisibility(View.VISIBLE);
                }
                // The factory supplies the TextViews that the switcher alternates between: white
                // text at 12 (sp, the TextView default unit).
                binding.joinCountSwitcher.setFactory(new ViewSwitcher.ViewFactory() {
                    @Override
                    public View makeView() {
                        TextView myText = new TextView(context);
                        myText.setTextColor(context.getResources().getColor(R.color.white));
                        myText.setTextSize(12);
                        return myText;
                    }
                });
                if (inAnimation == null || outAnimation == null) {
                    initAnimations();
                }
                binding.joinCountSwitcher.setInAnimation(inAnimation);
                binding.joinCountSwitcher.setOutAnimation(outAnimation);
                List<String> labels = new ArrayList<>();
                // Under 10000 joins the labels count up to the exact number: with fewer than 6
                // joins from 1 to n, otherwise the last six values, e.g. 42 joins gives "37" to
                // "42".
                if (bean.join_nums < 10000) {
                    binding.joinUnitText.setText("人参与");
                    if (bean.join_nums < 6) {
                        for (int i = 1; i <= bean.join_nums; i++) {
                            labels.add(i + "");
                        }
                    } else {
                        for (int i = bean.join_nums - 5; i <= bean.join_nums; i++) {
                            labels.add(i + "");
                        }
                    }

                } else {
                    // At 10000 or more, five raw counts are shown and then the rounded
                    // ten-thousands value, e.g. 12345 gives "12340" to "12344" and finally "1.23"
                    // next to "万人参与".
                    binding.joinUnitText.setText("万人参与");
                    double divdNum = bean.join_nums / 10000.0;
                    BigDecimal b = new BigDecimal(divdNum);
                    double serverDvidMuch = b.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                    if (bean.join_nums < 6) {
                        for (int i = 1; i < serverDvidMuch; i++) {
                            labels.add(i + "");
                        }
                    } else {
                        for (int i = bean.join_nums - 5; i < bean.join_nums; i++) {
                            labels.add(i + "");
                        }
                        labels.add(serverDvidMuch + "");
                    }

                }
                // tickIndex is a field because the anonymous Consumer below cannot reassign a
                // captured local. Resetting it here restarts the counter for this result.
                tickIndex = 0;
                // Emits every DELAY_MS, with the first tick after one delay. Each tick runs on the
                // main thread and shows the next label. Once the labels run out, ticks continue
                // but change nothing. The subscription is registered through addDisposable.
                Observable.interval(DELAY_MS, TimeUnit.MILLISECONDS)
                        .subscribeOn(Schedulers.io())
                        .unsubscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe(new Consumer<Disposable>() {
                            @Override
                            public void accept(Disposable disposable) throws Exception {
                                JinliFragment.this.addDisposable(disposable);
                            }
                        })
                        .subscribe(new Consumer<Long>() {
                            @Override
                            public void accept(Long tick) throws Exception {
                                if (tickIndex < labels.size()) {
                                    binding.joinCountSwitcher.setText(labels.get(tickIndex));
                                    tickIndex++;
                                }
                            }
                        });



                // Shows the first `size` avatar slots (seven at most) and hides the next one;
                // slots beyond that keep their previous visibility. A size of 0 falls into the
                // default case, but the whole join layout is invisible then.
                switch (size) {
                    case 1:
                        binding.avatar1.setVisibility(View.VISIBLE);
                        binding.avatar2.setVisibility(View.INVISIBLE);
                        break;
                    case 2:
                        binding.avatar1.setVisibility(View.VISIBLE);
                        binding.avatar2.setVisibility(View.VISIBLE);
                        binding.avatar3.setVisibility(View.INVISIBLE);
                        break;
                    case 3:
                        binding.avatar1.setVisibility(View.VISIBLE);
                        binding.avatar2.setVisibility(View.VISIBLE);
                        binding.avatar3.setVisibility(View.VISIBLE);
                        binding.avatar4.setVisibility(View.INVISIBLE);
                        break;
                    case 4:
                        binding.avatar1.setVisibility(View.VISIBLE);
                        binding.avatar2.setVisibility(View.VISIBLE);
                        binding.avatar3.setVisibility(View.VISIBLE);
                        binding.avatar4.setVisibility(View.VISIBLE);
                        binding.avatar5.setVisibility(View.INVISIBLE);
                        break;
                    case 5:
                        binding.avatar1.setVisibility(View.VISIBLE);
                        binding.avatar2.setVisibility(View.VISIBLE);
                        binding.avatar3.setVisibility(View.VISIBLE);
                        binding.avatar4.setVisibility(View.VISIBLE);
                        binding.avatar5.setVisibility(View.VISIBLE);
                        binding.avatar6.setVisibility(View.INVISIBLE);
                        break;
                    case 6:
                        binding.avatar1.setVisibility(View.VISIBLE);
                        binding.avatar2.setVisibility(View.VISIBLE);
                        binding.avatar3.setVisibility(View.VISIBLE);
                        binding.avatar4.setVisibility(View.VISIBLE);
                        binding.avatar5.setVisibility(View.VISIBLE);
                        binding.avatar6.setVisibility(View.VISIBLE);
                        binding.avatar7.setVisibility(View.INVISIBLE);
                        break;
                    default:
                        binding.avatar1.setVisibility(View.VISIBLE);
                        binding.avatar2.setVisibility(View.VISIBLE);
                        binding.avatar3.setVisibility(View.VISIBLE);
                        binding.avatar4.setVisibility(View.VISIBLE);
                        binding.avatar5.setVisibility(View.VISIBLE);
                        binding.avatar6.setVisibility(View.VISIBLE);
                        binding.avatar7.setVisibility(View.VISIBLE);
                        binding.avatar8.setVisibility(View.INVISIBLE);
                        break;
                }

                // Maps participants from the end of join_lists: the last entry goes to avatar1,
                // the second-to-last to avatar2, and so on up to avatar7. Older entries get no
                // slot. With 9 entries, i=8 fills avatar1, i=2 fills avatar7, and i=0 and 1 are
                // skipped.
                for (int i = 0; i < size; i++) {

                    if (i == (size - 1)) {

                        binding.avatar1.setVisibility(View.VISIBLE);
                        // The gender-based default image is set before the URI so that something
                        // shows while the avatar loads.
                        ViewUtil.setDefaultImgParamsByGender(binding.avatar1,bean.join_lists.get(i).sex);
                        binding.avatar1.setImageURI(Uri.parse(ImageUrlUtil.buildAvatarUrl(bean.join_lists.get(i).avatar)));
                        animateAvatarIn(binding.avatar1);
                    } else if (i == (size - 2)) {
                        binding.avatar2.setVisibility(View.VISIBLE);
                        ViewUtil.setDefaultImgParamsByGender(binding.avatar2,bean.join_lists.get(i).sex);
                        binding.avatar2.setImageURI(Uri.parse(ImageUrlUtil.buildAvatarUrl(bean.join_lists.get(i).avatar)));
                        animateAvatarIn(binding.avatar2);
                    } else if (i == (size - 3)) {
                        binding.avatar3.setVisibility(View.VISIBLE);
                        ViewUtil.setDefaultImgParamsByGender(binding.avatar3,bean.join_lists.get(i).sex);
                        binding.avatar3.setImageURI(Uri.parse(ImageUrlUtil.buildAvatarUrl(bean.join_lists.get(i).avatar)));
                        animateAvatarIn(binding.avatar3);
                    } else if (i == (size - 4)) {
                        binding.avatar4.setVisibility(View.VISIBLE);
                        ViewUtil.setDefaultImgParamsByGender(binding.avatar4,bean.join_lists.get(i).sex);
                        binding.avatar4.setImageURI(Uri.parse(ImageUrlUtil.buildAvatarUrl(bean.join_lists.get(i).avatar)));
                        animateAvatarIn(binding.avatar4);
                    } else if (i == (size - 5)) {
                        binding.avatar5.setVisibility(View.VISIBLE);
                        ViewUtil.setDefaultImgParamsByGender(binding.avatar5,bean.join_lists.get(i).sex);
                        binding.avatar5.setImageURI(Uri.parse(ImageUrlUtil.buildAvatarUrl(bean.join_lists.get(i).avatar)));
                        animateAvatarIn(binding.avatar5);
                    } else if (i == (size - 6)) {
                        binding.avatar6.setVisibility(View.VISIBLE);
                        ViewUtil.setDefaultImgParamsByGender(binding.avatar6,bean.join_lists.get(i).sex);
                        binding.avatar6.setImageURI(Uri.parse(ImageUrlUtil.buildAvatarUrl(bean.join_lists.get(i).avatar)));
                        animateAvatarIn(binding.avatar6);
                    } else if (i == (size - 7)) {
                        binding.avatar7.setVisibility(View.VISIBLE);
                        ViewUtil.setDefaultImgParamsByGender(binding.avatar7,bean.join_lists.get(i).sex);
                        binding.avatar7.setImageURI(Uri.parse(ImageUrlUtil.buildAvatarUrl(bean.join_lists.get(i).avatar)));
                        animateAvatarIn(binding.avatar7);
                    }


                }

            }else{
                // In this branch the lottery's id becomes the list filter: roadBookId is replaced
                // and page 1 is reloaded before the header is drawn. moneyListener is not notified
                // here.
                lotteryBean = bean;
                roadBookId = bean.id +"";
                refreshList();
                double money = bean.money_total;
                // The same scaling as in the status-1 branch: above 10000 the total becomes
                // ten-thousands rounded half-up to two places.
                if(money > 10000){
                    BigDecimal b   =   new   BigDecimal(money/10000);
                    money   =   b.setScale(2,   BigDecimal.ROUND_HALF_UP).doubleValue();
                    binding.moneyUnitText.setText("万元");
                }else{
                    binding.moneyUnitText.setText("元");
                }
                TextCountAnimator.animateTo(binding.moneyText, money, 2000);


                binding.openTimeText.setText(DateUtil.formatOpenTime(bean.open_time) + "开奖");

                // 优惠券
                topTicketAdapter.replaceItems(bean.coupon_lists);
                if(bean.coupon_lists == null || bean.coupon_lists.isEmpty() || bean.coupon_lists.size() <= 2){
                    binding.ticketList.stopScroll();
                }else{
                    binding.ticketList.start();
                }
                // 回显所有参与者
                size = bean.join_lists.size();
                if (bean.join_nums < 1 || size < 1) {
                    binding.joinLayout.setVisibility(View.INVISIBLE);
                } else {
                    binding.joinLayout.setVisibility(View.VISIBLE);
                }
                binding.joinCountSwitcher.setFactory(new ViewSwitcher.ViewFactory() {
                    @Override
                    public View makeView() {
                        TextView myText = new TextView(context);
                        myText.setTextColor(context.getResources().getColor(R.color.white));
                        myText.setTextSize(12);
                        return myText;
                    }
                });
                if (inAnimation == null || outAnimation == null) {
                    initAnimations();
                }
                binding.joinCountSwitcher.setInAnimation(inAnimation);
                binding.joinCountSwitcher.setOutAnimation(outAnimation);
                List<String> labels = new ArrayList<>();
                if (bean.join_nums < 10000) {
                    binding.joinUnitText.setText("人参与");
                    if (bean.join_nums < 6) {
                        for (int i = 1; i <= bean.join_nums; i++) {
                            labels.add(i + "");
                        }
                    } else {
                        for (int i = bean.join_nums - 5; i <= bean.join_nums; i++) {
                            labels.add(i + "");
                        }
                    }

                } else {
                    binding.joinUnitText.setText("万人参与");
                    double divdNum = bean.join_nums / 10000.0;
                    BigDecimal b = new BigDecimal(divdNum);
                    double serverDvidMuch = b.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                    if (bean.join_nums < 6) {
                        for (int i = 1; i < serverDvidMuch; i++) {
                            labels.add(i + "");
                        }
                    } else {
                        for (int i = bean.join_nums - 5; i < bean.join_nums; i++) {
                            labels.add(i + "");
                        }
                        labels.add(serverDvidMuch + "");
                    }

                }
                tickIndex = 0;
                Observable.interval(DELAY_MS, TimeUnit.MILLISECONDS)
                        .subscribeOn(Schedulers.io())
                        .unsubscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe(new Consumer<Disposable>() {
                            @Override
                            public void accept(Disposable disposable) throws Exception {
                                JinliFragment.this.addDisposable(disposable);
                            }
                        })
                        .subscribe(new Consumer<Long>() {
                            @Override
                            public void accept(Long tick) throws Exception {
                                if (tickIndex < labels.size()) {
                                    binding.joinCountSwitcher.setText(labels.get(tickIndex));
                                    tickIndex++;
                                }
                            }
                        });



                switch (size) {
                    case 1:
                        binding.avatar1.setVisibility(View.VISIBLE);
                        binding.avatar2.setVisibility(View.INVISIBLE);
                        break;
                    case 2:
                        binding.avatar1.setVisibility(View.VISIBLE);
                        binding.avatar2.setVisibility(View.VISIBLE);
                        binding.avatar3.setVisibility(View.INVISIBLE);
                        break;
                    case 3:
                        binding.avatar1.setVisibility(View.VISIBLE);
                        binding.avatar2.setVisibility(View.VISIBLE);
                        binding.avatar3.setVisibility(View.VISIBLE);
                        binding.avatar4.setVisibility(View.INVISIBLE);
                        break;
                    case 4:
                        binding.avatar1.setVisibility(View.VISIBLE);
                        binding.avatar2.setVisibility(View.VISIBLE);
                        binding.avatar3.setVisibility(View.VISIBLE);
                        binding.avatar4.setVisibility(View.VISIBLE);
                        binding.avatar5.setVisibility(View.INVISIBLE);
                        break;
                    case 5:
                        binding.avatar1.setVisibility(View.VISIBLE);
                        binding.avatar2.setVisibility(View.VISIBLE);
                        binding.avatar3.setVisibility(View.VISIBLE);
                        binding.avatar4.setVisibility(View.VISIBLE);
                        binding.avatar5.setVisibility(View.VISIBLE);
                        binding.avatar6.setVisibility(View.INVISIBLE);
                        break;
                    case 6:
                        binding.avatar1.setVisibility(View.VISIBLE);
                        binding.avatar2.setVisibility(View.VISIBLE);
                        binding.avatar3.setVisibility(View.VISIBLE);
                        binding.avatar4.setVisibility(View.VISIBLE);
                        binding.avatar5.setVisibility(View.VISIBLE);
                        binding.avatar6.setVisibility(View.VISIBLE);
                        binding.avatar7.setVisibility(View.INVISIBLE);
                        break;
                    default:
                        binding.avatar1.setVisibility(View.VISIBLE);
                        binding.avatar2.setVisibility(View.VISIBLE);
                        binding.avatar3.setVisibility(View.VISIBLE);
                        binding.avatar4.setVisibility(View.VISIBLE);
                        binding.avatar5.setVisibility(View.VISIBLE);
                        binding.avatar6.setVisibility(View.VISIBLE);
                        binding.avatar7.setVisibility(View.VISIBLE);
                        binding.avatar8.setVisibility(View.INVISIBLE);
                        break;
                }

                for (int i = 0; i < size; i++) {

                    if (i == (size - 1)) {

                        binding.avatar1.setVisibility(View.VISIBLE);
                        ViewUtil.setDefaultImgParamsByGender(binding.avatar1,bean.join_lists.get(i).sex);
                        binding.avatar1.setImageURI(Uri.parse(ImageUrlUtil.buildAvatarUrl(bean.join_lists.get(i).avatar)));
                        animateAvatarIn(binding.avatar1);
                    } else if (i == (size - 2)) {
                        binding.avatar2.setVisibility(View.VISIBLE);
                        ViewUtil.setDefaultImgParamsByGender(binding.avatar2,bean.join_lists.get(i).sex);
                        binding.avatar2.setImageURI(Uri.parse(ImageUrlUtil.buildAvatarUrl(bean.join_lists.get(i).avatar)));
                        animateAvatarIn(binding.avatar2);
                    } else if (i == (size - 3)) {
                        binding.avatar3.setVisibility(View.VISIBLE);
                        ViewUtil.setDefaultImgParamsByGender(binding.avatar3,bean.join_lists.get(i).sex);
                        binding.avatar3.setImageURI(Uri.parse(ImageUrlUtil.buildAvatarUrl(bean.join_lists.get(i).avatar)));
                        animateAvatarIn(binding.avatar3);
                    } else if (i == (size - 4)) {
                        binding.avatar4.setVisibility(View.VISIBLE);
                        ViewUtil.setDefaultImgParamsByGender(binding.avatar4,bean.join_lists.get(i).sex);
                        binding.avatar4.setImageURI(Uri.parse(ImageUrlUtil.buildAvatarUrl(bean.join_lists.get(i).avatar)));
                        animateAvatarIn(binding.avatar4);
                    } else if (i == (size - 5)) {
                        binding.avatar5.setVisibility(View.VISIBLE);
                        ViewUtil.setDefaultImgParamsByGender(binding.avatar5,bean.join_lists.get(i).sex);
                        binding.avatar5.setImageURI(Uri.parse(ImageUrlUtil.buildAvatarUrl(bean.join_lists.get(i).avatar)));
                        animateAvatarIn(binding.avatar5);
                    } else if (i == (size - 6)) {
                        binding.avatar6.setVisibility(View.VISIBLE);
                        ViewUtil.setDefaultImgParamsByGender(binding.avatar6,bean.join_lists.get(i).sex);
                        binding.avatar6.setImageURI(Uri.parse(ImageUrlUtil.buildAvatarUrl(bean.join_lists.get(i).avatar)));
                        animateAvatarIn(binding.avatar6);
                    } else if (i == (size - 7)) {
                        binding.avatar7.setVisibility(View.VISIBLE);
                        ViewUtil.setDefaultImgParamsByGender(binding.avatar7,bean.join_lists.get(i).sex);
                        binding.avatar7.setImageURI(Uri.parse(ImageUrlUtil.buildAvatarUrl(bean.join_lists.get(i).avatar)));
                        animateAvatarIn(binding.avatar7);
                    }


                }

            }

        }

    }


    /**
     * ViewPropertyAnimator starts on its own at the next frame. It brings the view back to no
     * rotation, full opacity and unit scale, with no vertical offset and a 20dp shift to the
     * right.
     */
    private void animateAvatarIn(ImageView avatar) {
        avatar.animate().rotation(0).alpha(1).translationX(DensityUtil2.dp2px(context,20)).translationY(0).scaleX(
                1).scaleY(1);
    }

    @Override
    public void getJinLiSuccess(JinliModel data) {
        setRefreshState(true);
        if (data == null || data.count <= 0) {//空视图
            if (page == 1) {//第一次加载数据或者刷新数据为空时显示空界面
                binding.emptyView.setVisibility(View.VISIBLE);
            } else {
                binding.refreshLayout.setNoMoreData(true);
            }
        } else {
            binding.emptyView.setVisibility(View.GONE);
            if (page == 1) {
                roadBookAdapter.replaceItems(data.list);
            } else {
                roadBookAdapter.appendItems(data.list);
            }
        }

    }

    @Override
    public void getJinLiFail(String msg) {
        if (page > 1) {
            page--;
        }
        ToastUtil.show(getContext(),msg);
        setRefreshState(false);
    }

    /**
     * Finishes whichever of refresh and load-more is running. The flag tells SmartRefreshLayout
     * whether the operation succeeded.
     */
    private void setRefreshState(boolean enable){
        binding.refreshLayout.finishRefresh(enable);
        binding.refreshLayout.finishLoadMore(enable);
    }

    private void initTopTickets() {
        // Coupon taps are accepted but do nothing.
        topTicketAdapter = new JinliTopTicketAdapter(adapterHelper, new JinliTopTicketAdapter.TopTicketClickListener() {
            @Override
            public void onTopTicketClick(LotteryModel.ListBean.CouponListsBean item) {
            }
        });
        binding.ticketList.setAdapter(topTicketAdapter);
    }

    private void initRoadBookList() {
        // Row taps open the road book detail screen by id. Action buttons are routed through
        // handleRoadBookAction. Rows are separated by 35dp white dividers, with none before the
        // first row or after the last.
        roadBookAdapter = new RoadBookJinliAdapter(adapterHelper, new RoadBookJinliAdapter.OnJinliItemClickListener() {
            @Override
            public void onItemClick(JinliModel.ListBean item) {
                RoadBookDetailActivity.start(context, item.id);
            }
        }, screenWidth);
        roadBookAdapter.setActionListener(new RoadBookJinliAdapter.OnJinliActionListener() {
            @Override
            public void onActionClick(JinliModel.ListBean model, int position, int type, String action) {
                handleRoadBookAction(model,position, type, action);
            }
        });
        binding.roadBookList.setAdapter(roadBookAdapter);
        binding.roadBookList.addItemDecoration(new RecyclerViewItemDecoration.Builder(context).color("#ffffff").thickness(DensityUtil2.dp2px(context, 35)).firstLineVisible(false).lastLineVisible(false).create());
    }

    /**
     * Dispatch is keyed on the button's label text, so a label that does not exactly match a case
     * does nothing. The two favorite labels and the punch label require login first. The invite
     * label configures and shows the share sheet.
     */
    private void handleRoadBookAction(JinliModel.ListBean model,int pos, int status, String action) {
        switch (action) {
            case "收藏":
                if (UserUtil.checkLogin(context)) {
                    // isDelete is false for the not-yet-favorited label and true for the favorited
                    // one.
                    addRoadBookFavorite(model.id + "", model.title, pos, false);
                }

                break;
            case "已收藏": {
                if (UserUtil.checkLogin(context)) {
                    addRoadBookFavorite(model.id + "", model.title,pos, true);
                }
            }
            break;
            case "打卡":
                if (!UserUtil.checkLogin(getContext())) {
                    return;
                }
                // Only opens the punch module here; punch results are handled in PunchSuccess /
                // PunchFail.
                GotoModuleUtils.openPunch(getActivity());

                break;

            case "邀约": {

                // Remembered so that the share callback and onActivityResult can report the share
                // for this road book after the sheet closes.
                selectedRoadBook = model;
                String title = model.title;

                String thumb = model.cover;
                resources.getStringArray(R.array.lottery_roadbook_ask);
                // One ShareBuilder is created lazily and reused; every invite overwrites all of
                // its fields before show.
                if (shareBuilder == null) {
                    shareBuilder = new ShareBuilder();
                }
                shareBuilder.setTitle(title)
                        .setImage(thumb)
                        .setTwitterId(model.twitter_id)
                        .setForwardContent(model.forward_content)
                        .setShareType("link")
                        .setModel(model.model)
                        .setResourceId(model.id)
                        .setSourceType(2)
                        .setForwardType(1)
                        .setDescription(model.forward_content)
                        .setSummary("月月都能中大奖，吃喝玩乐全免费，还在等什么，快来加入吧")
                        .setUrl(ShareUrls.roadBookUrl(context, model.id + ""))
                        .setShareRequestCode(REQUEST_SHARE)
                        .setLoginRequestCode(REQUEST_LOGIN)
                        .setResultListener(new ShareResultListener() { //分享结果回调
                            @Override
                            public void onResult(SHARE_MEDIA share_media) {
                                super.onResult(share_media);
                                // Reads selectedRoadBook at callback time, so the share is
                                // reported for the road book of the latest invite.
                                reportShareSuccess(selectedRoadBook.id + "");
                            }
                        })
                ;
                shareBuilder.show(JinliFragment.this);
            }
            break;
            default:
                break;
        }
    }

    /**
     * 分享成功后记次数
     */
    private void reportShareSuccess(String uid){
        ServiceFactory.getApiService().roadbookShareSuccess(UserUtil.getToken(context),uid).compose(RxSchedulers.applySchedulers()).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {
                JinliFragment.this.addDisposable(disposable);
            }
        }).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                throwable.printStackTrace();
            }
        });
    }



    /**
     * The title is sent only when it is not blank. pos goes along with the request;
     * addFavoriteSuccess and cancelFavorite cast their argument back to that row position.
     */
    protected void addRoadBookFavorite(String rid, String title,int pos, boolean isDelete) {
        HashMap<String, String> params = new HashMap<>();
        params.put("model", "roadbook");
        params.put("resource_id", rid);
        if (!HtmlFontUtil.isBlankText(title)) {
            params.put("title", title);
        }
        params.put("type", "thread");
        params.put("token", UserUtil.getToken(context));
        if (isDelete) {
            favorPresenter.addRoadBookHomeFavorite(params, pos);
        } else {
            favorPresenter.addRoadBookHomeFavorite(params, pos);
        }

    }

    @Override
    public void getLotteryFail(String msg) {
        ToastUtil.show(getContext(), "网络错误");
    }

    /**
     * Index of the next join-counter label to show. It is shared by the counter subscriptions and
     * reset on each lottery result.
     */
    int tickIndex = 0;
    @Override
    public void PunchSuccess(RoadBookSignModel model) {
        ToastUtil.show(getContext(), "打卡成功");
        if (model != null) {
            if (model.position != -1) {
                ((JinliModel.ListBean) roadBookAdapter.getItems2().get(model.position)).is_punch = 1;
                roadBookAdapter.notifyItemChanged(model.position);
            } else {
                refreshList();
            }

        }
        try {
            // A non-numeric or missing groupId is caught, and the previous groupId is kept.
            groupId = Integer.parseInt(model.groupId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (model != null && model.points != null && !model.points.isEmpty()) {
            // The dialog is built with the address, score and groupId of the current punch unless
            // it is already showing.
            if (punchDialog == null || !punchDialog.isShowing()) {
                punchDialog = new PunchDialog.Builder()
                        .setAddress(app.address)
                        .setScore(model.points.get(0).points)
                        .setJoined(false)
                        .setGroupId(groupId)
                        .setListener(new PunchDialog.PunchDialogListener() {
                            @Override
                            public void onTakePicClicked() {
                            }

                            @Override
                            public void onChatEntered() {
                            }
                        })
                        .build(context);
            }
            // Covers both a freshly built dialog and one that was created earlier and then
            // dismissed.
            if (!punchDialog.isShowing()) {
                punchDialog.show();
            }

        }

    }

    @Override
    public void PunchFail(String msg) {
        if (TextUtils.equals(msg, "20001")) {
            TooFarPopup popup = new TooFarPopup().setTipText("您的位置不在该路书的节点500m范围内");
            popup.with(getActivity()).show();
        } else {
            ToastUtil.show(getContext(), msg);
        }
    }

    @Override
    public void addFavoriteSuccess(Object object) {
        int adapterPos = (int) object;
        ((JinliModel.ListBean) roadBookAdapter.getItems2().get(adapterPos)).is_digg = 1;
        roadBookAdapter.notifyItemChanged(adapterPos);
        ToastUtil.show(getContext(), "收藏成功");
    }

    @Override
    public void cancelFavorite(Object object) {
        // Same position handling as addFavoriteSuccess, but the row is marked as not favorited.
        int adapterPos = (int) object;
        ((JinliModel.ListBean) roadBookAdapter.getItems2().get(adapterPos)).is_digg = 0;
        roadBookAdapter.notifyItemChanged(adapterPos);
        ToastUtil.show(getContext(), "取消收藏");
    }

    @Override
    public void setLoadingIndicator(boolean active) {
        this.setLoading(active);
    }

    @Override
    public void showLoadingTasksError() {
        this.setLoading(false);
        ToastUtil.show(getContext(), "网络错误");
        setRefreshState(false);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (resultCode) {
            case Activity.RESULT_OK:
                switch (requestCode) {
                    case REQUEST_SHARE:
                    case REQUEST_LOGIN:
                        if (selectedRoadBook != null) {
                            reportShareSuccess(selectedRoadBook.id + "");
                        }
                        break;
                }
                break;
        }
    }

    /**
     * Receives the lottery total as unscaled text, before the "元"/"万元" conversion shown in the
     * header.
     */
    public interface MoneyListener {
        void onMoneyChanged(String money);
    }
}
