/*
 * Shows a lottery's detail page. LotteryInfoPresenter loads the title, rules, prize pool, coupons
 * and participants once when the screen opens. Below that, JinLiPresenter fills a paged road book
 * list driven by pull-to-refresh and load-more. pageNo is shared by findTitleViews, loadNextPage,
 * getJinLiSuccess and getJinLiFail, and it decides whether a result replaces the list or is
 * appended. Row actions (favorite, punch, invite) call back through the implemented view
 * interfaces, and a successful invite share is reported to the server for the item in
 * selectedJinli.
 */
package com.melvitra.kcwc.friend.lottery;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.NestedScrollView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.adapter.JinliInfoTicketAdapter;
import com.melvitra.kcwc.adapter.JinliJoinMemberAdapter;
import com.melvitra.kcwc.adapter.RoadBookJinliAdapter;
import com.melvitra.kcwc.base.DbActivity;
import com.melvitra.kcwc.base.net.RxSchedulers;
import com.melvitra.kcwc.common.TooFarPopup;
import com.melvitra.kcwc.coupon.CouponDetailActivity;
import com.melvitra.kcwc.databinding.ActivityJinliInfoBinding;
import com.melvitra.kcwc.friend.carplay.roadbook.RoadBookDetailActivity;
import com.melvitra.kcwc.me.honorroll.base.RecyclerViewItemDecoration;
import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.JinliModel;
import com.melvitra.kcwc.mvp.model.LotteryInfoModel;
import com.melvitra.kcwc.mvp.model.LotteryModel;
import com.melvitra.kcwc.mvp.model.PersonalLottteryModel;
import com.melvitra.kcwc.mvp.model.RoadBookSignModel;
import com.melvitra.kcwc.mvp.presenter.FavorPresenter;
import com.melvitra.kcwc.mvp.presenter.JinLiPresenter;
import com.melvitra.kcwc.mvp.presenter.LotteryInfoPresenter;
import com.melvitra.kcwc.mvp.presenter.PunchPresenter;
import com.melvitra.kcwc.mvp.view.FavoriteView;
import com.melvitra.kcwc.mvp.view.JinLiView;
import com.melvitra.kcwc.mvp.view.LotteryInfoView;
import com.melvitra.kcwc.mvp.view.PunchView;
import com.melvitra.kcwc.see.basefragment.ShareBuilder;
import com.melvitra.kcwc.share.ShareResultListener;
import com.melvitra.kcwc.share.ShareUrls;
import com.melvitra.kcwc.util.BitmapUtils;
import com.melvitra.kcwc.util.DateUtil;
import com.melvitra.kcwc.util.DensityUtil2;
import com.melvitra.kcwc.util.GotoModuleUtils;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.util.TextUtil;
import com.melvitra.kcwc.view.FunctionView;
import com.melvitra.kcwc.view.dialog.PunchDialog;
import com.umeng.socialize.bean.SHARE_MEDIA;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Implements each presenter's view interface, so all four presenters report their results straight
 * back into this activity.
 */
public class JinLiInfoActivity extends DbActivity<ActivityJinliInfoBinding> implements View.OnClickListener, FavoriteView, JinLiView, LotteryInfoView, PunchView {

    LotteryInfoPresenter lotteryInfoPresenter;
    FavorPresenter favorPresenter;
    /** 通过Intent传入的data对象 */
    LotteryModel.ListBean lotteryBean;
    /** 通过Intent传入的data2对象 */
    PersonalLottteryModel.ListBean personalLotteryBean;
    JinliJoinMemberAdapter joinMemberAdapter;
    JinliInfoTicketAdapter ticketAdapter;
    /**
     * Value of the "id" extra; used both for the lottery info request and for every road book page
     * request.
     */
    String lotteryId;
    LotteryInfoModel lotteryInfo;
    RoadBookJinliAdapter roadBookAdapter;
    JinLiPresenter jinLiPresenter;
    /**
     * Item last chosen for an invite; the share listener and onActivityResult read it later to
     * report the share.
     */
    JinliModel.ListBean selectedJinli;
    ShareBuilder shareHelper;
    PunchPresenter punchPresenter;
    PunchDialog punchDialog;

    /**
     * 100 and 101 are the invite and share request codes given to ShareBuilder, so returns from
     * either flow reach onActivityResult.
     */
    private final int REQUEST_CODE_REFRESH     = 100;
    private final int REQUEST_CODE_REFRESH_ALT = 101;

    /**
     * Passes the lottery bean as the "data" extra.
     */
    public static void start(Context context, String id, LotteryModel.ListBean data) {
        Intent intent = new Intent(context, JinLiInfoActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("data", data);
        context.startActivity(intent);
    }

    public static void start(Context context, String id) {
        Intent intent = new Intent(context, JinLiInfoActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    /**
     * Passes the personal lottery bean as "data2"; initViews reads the two keys separately.
     */
    public static void start(Context context, String id, PersonalLottteryModel.ListBean data) {
        Intent intent = new Intent(context, JinLiInfoActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("data2", data);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_jinli_info;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        lotteryId = getIntent().getStringExtra("id");
        // Either bean stays null when its start overload was not used.
        lotteryBean = (LotteryModel.ListBean) getIntent().getSerializableExtra("data");
        personalLotteryBean = (PersonalLottteryModel.ListBean) getIntent().getSerializableExtra("data2");

        binding.barActionBack.setOnClickListener(this);
        binding.barActionMore.setOnClickListener(this);
        binding.actionShowMembers.setOnClickListener(this);
        binding.nestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView nestedScrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // The threshold is 230 dp converted by dip2px. If that gives 690 px, scrollY 500
                // keeps a transparent bar with white icons, and scrollY 800 turns the bar white
                // with dark icons.
                int screenHeight = BitmapUtils.dip2px(context, 230);

                // At scrollY 0 neither branch runs, so the bar keeps whatever style it had last.
                if (scrollY > 0) {
                    if (scrollY > 0 && scrollY <= screenHeight) {// 有渐变
                        binding.appBarLayout.setBackgroundColor(resources.getColor(R.color.transparent));
                        binding.barActionBack.setImageResource(R.drawable.ic_back_arrow_white);
                        binding.barActionMore.setTextColor(resources.getColor(R.color.white));
                    } else {// 没渐变
                        binding.appBarLayout.setBackgroundColor(resources.getColor(R.color.white));
                        binding.barActionBack.setImageResource(R.drawable.ic_back_arrow_black);
                        binding.barActionMore.setTextColor(resources.getColor(R.color.tv_333333));
                    }
                }
            }
        });

        initTicketAdapter();
        initJoinMemberAdapter();
        initRoadBookAdapter();

        // Every presenter is attached before the first request below, so no callback arrives
        // without a view.
        jinLiPresenter = new JinLiPresenter();
        jinLiPresenter.attachView(this);

        lotteryInfoPresenter = new LotteryInfoPresenter();
        lotteryInfoPresenter.attachView(this);
        favorPresenter = new FavorPresenter();
        favorPresenter.attachView(this);

        punchPresenter = new PunchPresenter();
        punchPresenter.attachView(this);

        // Lottery info is fetched only here; pull-to-refresh reloads only the road book list.
        lotteryInfoPresenter.getLotteryInfo(lotteryId, UserUtil.getToken(context));

        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh restarts the road book list at page 1.
                findTitleViews();
            }
        });

        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadNextPage();
            }
        });

        findTitleViews();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.bar_action_back:
                this.onBackPressed();
                break;
            case R.id.bar_action_more:
                // Users who are not logged in get no reaction to the more action.
                if(UserUtil.isLogin(context)){
                    PersonalLotteryActivity.initScreenSize(context);
                }
                break;

            case R.id.action_show_members:
                if (lotteryInfo != null) {
                    // A non-zero is_open opens the personal members list; 0 opens the general list
                    // with an empty second argument. Taps are ignored until the info has loaded.
                    if (lotteryInfo.is_open != 0) {
                        PersonalLotteryJoinMembersActivity.start(context, lotteryInfo.id + "");
                    } else {
                        LotteryJoinMembersActivity.start(context, lotteryInfo.id + "", "");
                    }
                }
                break;
        }
    }

    @Override
    public void getLotteryInfoSuccess(LotteryInfoModel data) {
        lotteryInfo = data;

        binding.valueTitle.setText(data.name);
        binding.tvPlayRule.setText(data.intro.trim());

        double topValue = data.money_total;
        // Totals above 10000 are shown in 万元: 25000 shows "2.50" 万元, while exactly 10000 shows
        // "10000.00" 元.
        if (topValue > 10000) {
            binding.topValue.setText(String.format("%.2f", topValue / 10000));
            binding.topValueUnit.setText("万元");
        } else {
            binding.topValue.setText(String.format("%.2f", topValue));
            binding.topValueUnit.setText("元");
        }

        binding.valueOpenDate.setText(DateUtil.formatDate(data.open_time));

        // An empty or null coupon list only logs and leaves the adapter's earlier items in place.
        if (data.coupon_lists != null && !data.coupon_lists.isEmpty()) {
            ticketAdapter.setItems(data.coupon_lists);
            ticketAdapter.notifyDataSetChanged();
        } else {
            Log.e("--coupon_lists-", "--null-");
        }

        if (data.join_lists != null && !data.join_lists.isEmpty()) {
            // Joins the nicknames with an "@" before each and "、" between them, so A and B give
            // "@A、@B"; the count shown next to them comes from join_nums, not from the list size.
            StringBuilder builder = new StringBuilder();
            int size = data.join_lists.size();
            for (int i = 0; i < size; i++) {
                if (i == size - 1) {
                    builder.append("@" + data.join_lists.get(i).nickname);
                } else {
                    builder.append("@" + data.join_lists.get(i).nickname + "、");
                }
            }
            binding.joinMemberShow.setText(builder.toString());
            binding.joinMemberNum.setText("等" + data.join_nums + "人已参与");

            // The avatar grid shows at most 14 members: with 20 joined, subList(0, 14) passes the
            // first 14, and 14 or fewer are shown whole.
            if (size < 15) {
                joinMemberAdapter.replaceItems(data.join_lists);
            } else {
                joinMemberAdapter.replaceItems(data.join_lists.subList(0, 14));
            }

        }

    }

    /**
     * Errors from the info request are ignored, so the page stays blank.
     */
    @Override
    public void getLotteryFail(String errorMessage) {

    }

    // ***********************出行宝典列表/

    int pageNo = 1;

    @Override
    public void getJinLiSuccess(JinliModel model) {
        // Ends refresh and load-more as successful even when model is null.
        setRefreshState(true);
        if (model != null) {
            // A count of 0 clears the list on page 1 and changes nothing on later pages.
            if (model.count <= 0 && pageNo == 1) {
                roadBookAdapter.replaceItems(new ArrayList<>());
            } else if (model.count > 0) {
                if (pageNo == 1) {
                    roadBookAdapter.replaceItems(model.list);
                } else {
                    roadBookAdapter.appendItems(model.list);
                }
            }
        }
    }

    private void findTitleViews() {
        // Clears the no-more-data flag so load-more works again after a restart, then asks for
        // page 1. Called on open, on refresh and after a punch with no row position.
        binding.refreshLayout.setNoMoreData(false);
        pageNo = 1;
        requestPage(pageNo);
    }

    private void loadNextPage() {
        // pageNo advances before the request; getJinLiFail moves it back.
        pageNo++;
        requestPage(pageNo);
    }

    private void requestPage(int page) {
        // Each page asks for up to 100 items near the app's stored coordinates.
        Map<String, String> params = new HashMap<>();
        params.put("token", UserUtil.getToken(context));
        params.put("id", lotteryId);
        params.put("page", page + "");
        params.put("pagecount", "100");
        params.put("lat", app.lat);
        params.put("lng", app.lng);
        jinLiPresenter.getJInliHome(params);
    }

    @Override
    public void getJinLiFail(String errorMessage) {
        ToastUtil.show(getContext(), errorMessage);
        // Rolls back the advance made in loadNextPage, so the next load-more asks for the same
        // page again. For example, pageNo goes 2→3, the request fails, pageNo returns to 2, and
        // the next attempt asks for 3 again; page 1 never drops lower.
        if (pageNo > 1) {
            pageNo--;
        }
        setRefreshState(false);
    }

    /**
     * Both calls are made because the request may have come from either a refresh or a load-more.
     */
    private void setRefreshState(boolean isSuccess) {
        binding.refreshLayout.finishRefresh(isSuccess);
        binding.refreshLayout.finishLoadMore(isSuccess);
    }

    // ***********************优惠券列表/

    private void initTicketAdapter() {
        // Starts with no items; getLotteryInfoSuccess fills it. Tapping a coupon opens its detail
        // by id.
        ticketAdapter = new JinliInfoTicketAdapter(null, new JinliInfoTicketAdapter.TicketClickListener() {
            @Override
            public void onTicketClick(LotteryInfoModel.CouponListsBean data) {
                CouponDetailActivity.start(context, data.id);
            }
        });
        binding.couponList.setAdapter(ticketAdapter);
    }

    // ***********************参与成员列表/

    private void initJoinMemberAdapter() {
        // Member taps do nothing.
        joinMemberAdapter = new JinliJoinMemberAdapter(null, new JinliJoinMemberAdapter.MemberClickListener() {
            @Override
            public void onMemberClick(LotteryInfoModel.JoinListsBean data) {

            }
        });
        binding.joinMembers.setAdapter(joinMemberAdapter);
    }

    // ********************出行宝典/

    private void initRoadBookAdapter() {
        // Row taps open the road book detail, and row buttons go through handleItemAction.
        roadBookAdapter = new RoadBookJinliAdapter(null, new RoadBookJinliAdapter.OnJinliItemClickListener() {
            @Override
            public void onItemClick(JinliModel.ListBean listBean) {
                RoadBookDetailActivity.start(context, listBean.id);
            }
        }, screenWidth);
        roadBookAdapter.setActionListener(new RoadBookJinliAdapter.OnJinliActionListener() {
            @Override
            public void onActionClick(JinliModel.ListBean item, int position, int actionResId, String label) {
                handleItemAction(item, position, actionResId, label);
            }
        });

        binding.roadBookGuess.setAdapter(roadBookAdapter);
        // Puts 35 dp white gaps between rows, with none above the first or below the last.
        binding.roadBookGuess.addItemDecoration(
                new RecyclerViewItemDecoration.Builder(context).color("#ffffff").thickness(DensityUtil2.dp2px(context, 35)).firstLineVisible(false).lastLineVisible(false)
                        .create());
    }

    private void handleItemAction(final JinliModel.ListBean item, int position, int actionResId, String actionLabel) {
        // Chooses the action by the button's label text, not by actionResId; labels not listed do
        // nothing. position is passed on so the favorite callback can update that row.
        switch (actionLabel) {
            case "收藏":
                // 收藏 and 已收藏 both go to addFavorite, differing only in the isCancel flag.
                addFavorite(item.id + "", item.title, position, false);
                break;
            case "已收藏":
                addFavorite(item.id + "", item.title, position, true);
                break;
            case "打卡":
                // Punching needs a login; otherwise the tap is ignored.
                if (UserUtil.isLogin(getContext())) {
                    GotoModuleUtils.openPunch(JinLiInfoActivity.this);
                }
                break;
            case "邀约":
                // Saved before sharing, because the result listener and onActivityResult report
                // the share for whichever item is stored here.
                selectedJinli = item;
                String title = item.title;
                String content = item.cover;
                String[] shareContents = resources.getStringArray(R.array.lottery_roadbook_ask);
                // One ShareBuilder is created lazily and reused; each invite sets all of its
                // fields again for the new item, with the cover used as the image URL.
                if (shareHelper == null) {
                    shareHelper = new ShareBuilder();
                }
                shareHelper.title(title).imageUrl(content).twitterId(item.twitter_id).forwardContent(item.forward_content).shareType("link").model(item.model).resourceModel(item.model)
                        .resourceId(item.id).sourceType(2).contentType(1)
                        .content(item.forward_content)
                        .description(item.forward_content)
                        .url(ShareUrls.getRoadBookUrl(context, item.id + "")).shareRequestCode(101).inviteRequestCode(100)
                        .resultListener(new ShareResultListener() {
                            @Override
                            public void onResult(SHARE_MEDIA platformName) {
                                super.onResult(platformName);
                                reportShareSuccess(selectedJinli.id + "");
                            }
                        });
                shareHelper.show(this);

                break;
        }

    }

    // ********************分享成功提交服务器/

    private void reportShareSuccess(String rid) {
        // Fire-and-forget report: the subscription is registered with addDisposable, success is
        // ignored and errors are only printed.
        ServiceFactory.getApiService().roadbookShareSuccess(UserUtil.getToken(context), rid).compose(RxSchedulers.ioMain()).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {
                addDisposable(disposable);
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

    // ***收藏的点击事件**//

    protected void addFavorite(String id, String title, int position, boolean isCancel) {
        HashMap<String, String> map = new HashMap<String, String>();
        // Title is sent only when non-empty; model, resource_id, type and token are always sent.
        map.put("model", "roadbook");
        map.put("resource_id", id);
        if (!TextUtil.isEmpty(title)) {
            map.put("title", title);
        }
        map.put("type", "thread");
        map.put("token", UserUtil.getToken(context));
        if (isCancel) {
            favorPresenter.addRoadBookHomeFavorite(map, position);
        } else {
            favorPresenter.addRoadBookHomeFavorite(map, position);
        }
    }

    @Override
    public void addFavoriteSuccess(Object data) {
        // data is the row position passed in addFavorite. The row at that index is marked
        // favorited and redrawn, which assumes the list has not changed since the request.
        int position = (int) data;
        JinliModel.ListBean item = (JinliModel.ListBean) roadBookAdapter.getItems2().get(position);
        item.is_digg = 1;
        roadBookAdapter.notifyItemChanged(position);

        ToastUtil.show(getContext(), "收藏成功");
    }

    @Override
    public void cancelFavorite(Object data) {
        // Same lookup by position, clearing is_digg back to 0.
        int position = (int) data;
        JinliModel.ListBean item = (JinliModel.ListBean) roadBookAdapter.getItems2().get(position);
        item.is_digg = 0;
        roadBookAdapter.notifyItemChanged(position);
        ToastUtil.show(getContext(), "取消收藏");
    }

    // 打卡的点击事件

    @Override
    public void PunchSuccess(RoadBookSignModel data) {
        ToastUtil.show(getContext(), "打卡成功");
        if (data != null) {
            // A position of -1 means no specific row, so the whole list reloads from page 1;
            // otherwise only that row is marked punched.
            if (data.position != -1) {
                JinliModel.ListBean item = (JinliModel.ListBean) roadBookAdapter.getItems2().get(data.position);
                item.is_punch = 1;
                roadBookAdapter.notifyItemChanged(data.position);
            } else {
                findTitleViews();
            }
        }

        // gid stays 0 when groupId cannot be parsed as an integer.
        int gid = 0;
        try {
            gid = Integer.parseInt(data.groupId);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The dialog appears only when points came back, and it shows the first entry's score.
        if (data != null && data.points != null && !data.points.isEmpty()) {

            // The dialog is built with the points and group of the current punch unless it is
            // already showing.
            if (punchDialog == null || !punchDialog.isShowing()) {
                punchDialog = new PunchDialog.Builder().setAddress(app.address).setScore(data.points.get(0).points).setJoined(false)
                        .setGroupId(gid).setListener(new PunchDialog.PunchDialogListener() {
                            @Override
                            public void onTakePicClicked() {

                            }

                            @Override
                            public void onChatEntered() {

                            }
                        }).build(context);
            }
            // Avoids calling show on a dialog that is already visible.
            if (!punchDialog.isShowing()) {
                punchDialog.show();
            }
        }

    }

    @Override
    public void PunchFail(String errcode) {
        // Code "20001" shows the too-far popup; any other code is shown as a toast of the code
        // text itself.
        if (TextUtils.equals(errcode, "20001")) {
            new TooFarPopup().setTipText("您的位置不在该路书的节点500m范围内").with(this).show();
        } else {
            ToastUtil.show(getContext(), errcode);
        }
    }

    @Override
    public void setLoadingIndicator(boolean active) {
        showLoading(active);
    }

    /**
     * Ends the spinner and any refresh or load-more, and shows a generic network error toast.
     */
    @Override
    public void showLoadingTasksError() {
        showLoading(false);
        ToastUtil.show(getContext(), "网络错误");
        setRefreshState(false);
    }

    @Override
    public Context getContext() {
        return context;
    }

    /**
     * The layout draws its own bar, so the base title bar is left untouched.
     */
    @Override
    protected void setupTitleBar(ImageButton closeBtn, FunctionView angencyBtn, TextView titleNameTv) {
        // do nothing
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // With RESULT_OK from either the invite or share request code, the share is reported for
        // selectedJinli, provided one was chosen.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_REFRESH:
                case REQUEST_CODE_REFRESH_ALT:

                    if (selectedJinli != null) {
                        reportShareSuccess(selectedJinli.id + "");
                    }
                    break;
            }
        }

    }
}
