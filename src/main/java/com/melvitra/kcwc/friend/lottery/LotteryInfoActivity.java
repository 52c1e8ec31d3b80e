/*
 * Shows the detail page for one lottery. It reads the lottery id from the launching Intent and
 * asks LotteryInfoPresenter for the details on every resume. getLotteryInfoSuccess then binds the
 * model, fills four RecyclerView adapters and switches the join, result and bottom-action views by
 * status, lottery_type, is_join and is_lucky. onClick and the result popup share one lazily
 * created ShareBuilder, and both depend on the lotteryInfo field, which stays null until the first
 * successful load. Joining goes through JoinLotteryPresenter, whose success callback starts a
 * fresh load, so the page always redraws from server data rather than patching views locally.
 */
package com.melvitra.kcwc.friend.lottery;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.adapter.LotteryInfoJoinAdapter;
import com.melvitra.kcwc.adapter.LotteryInfoRoadBookAdapter;
import com.melvitra.kcwc.adapter.LotteryInfoTicketAdapter;
import com.melvitra.kcwc.adapter.LotteryInfoWinnerAdapter;
import com.melvitra.kcwc.app.extras.ModuleNavigator;
import com.melvitra.kcwc.base.DbActivity;
import com.melvitra.kcwc.coupon.CouponDetailActivity;
import com.melvitra.kcwc.databinding.ActivityLotteryInfoBinding;
import com.melvitra.kcwc.friend.carplay.roadbook.RoadBookDetailActivity;
import com.melvitra.kcwc.friend.lottery.release.PushLotteryActivity;
import com.melvitra.kcwc.login.LoginActivity;
import com.melvitra.kcwc.me.UserPageActivity;
import com.melvitra.kcwc.me.honorroll.base.RecyclerViewItemDecoration;
import com.melvitra.kcwc.mvp.model.LotteryInfoModel;
import com.melvitra.kcwc.mvp.presenter.JoinLotteryPresenter;
import com.melvitra.kcwc.mvp.presenter.LotteryInfoPresenter;
import com.melvitra.kcwc.mvp.view.JoinLotteryView;
import com.melvitra.kcwc.mvp.view.LotteryInfoView;
import com.melvitra.kcwc.see.basefragment.ShareBuilder;
import com.melvitra.kcwc.share.ShareUrls;
import com.melvitra.kcwc.util.ImageUrlUtil;
import com.melvitra.kcwc.util.TextUtil;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.util.BitmapUtils;
import com.melvitra.kcwc.util.DensityUtil2;
import com.melvitra.kcwc.view.FunctionView;

import org.apache.commons.lang.StringEscapeUtils;

/**
 * Acts as the view for two presenters at once: LotteryInfoView receives the detail load and
 * JoinLotteryView receives the join result. Both presenters are attached in initViews.
 */
public class LotteryInfoActivity extends DbActivity<ActivityLotteryInfoBinding> implements View.OnClickListener,
        JoinLotteryView, LotteryInfoView {

    /**
     * Created and attached in initViews; onResume and JoinLotterySuccess both call it to reload
     * the page.
     */
    LotteryInfoPresenter lotteryInfoPresenter;
    /**
     * Taken from the "id" Intent extra; it is the key for loading, sharing and the members list.
     */
    String lotteryId;
    LotteryInfoTicketAdapter ticketAdapter;
    LotteryInfoRoadBookAdapter roadBookAdapter;
    LotteryInfoJoinAdapter joinAdapter;
    ShareBuilder shareDialog;
    /**
     * Latest model from getLotteryInfoSuccess. It is null before the first load, which is why the
     * share and join click paths return early on null.
     */
    LotteryInfoModel lotteryInfo;
    JoinLotteryPresenter joinLotteryPresenter;
    LotteryInfoWinnerAdapter winnerAdapter;
    /**
     * Created once, on the first popup, from the lotteryInfo of that moment; later reloads reuse
     * this instance rather than building a new one.
     */
    LotteryResultFragment resultFragment;

    /**
     * Makes the result popup appear at most once per activity instance, even though every reload
     * with is_first > 0 asks for it.
     */
    boolean resultShowing = false;

    /**
     * Entry point for other screens. The id travels under the "id" key that initViews reads back,
     * and any ModuleNavigator extras are added to the same Intent.
     */
    public static void launch(Context context, String lotteryId, ModuleNavigator.ExtraArg... args) {
        Intent launcher = new Intent(context, LotteryInfoActivity.class);
        launcher.putExtra("id", lotteryId);
        ModuleNavigator.applyExtras(launcher, args);
        context.startActivity(launcher);
    }

    @Override
    protected int getLayoutId(Bundle bundle) {
        return R.layout.activity_lottery_info;
    }

    @Override
    protected void initViews(Bundle bundle) {
        // This can be null if the activity was started without launch(); that null is passed on to
        // every presenter call and share URL below.
        lotteryId = getIntent().getStringExtra("id");

        binding.barActionBack.setOnClickListener(this);
        binding.barActionMore.setOnClickListener(this);
        binding.barActionMore.setOnClickListener(this);
        binding.openStatusActionJoin.setOnClickListener(this);
        binding.actionWinCreate.setOnClickListener(this);
        binding.actionWinShare.setOnClickListener(this);
        binding.actionCommonCreate.setOnClickListener(this);
        binding.actionAllJoinNum.setOnClickListener(this);
        binding.infoJoinNum.setOnClickListener(this);


        // Swaps the title bar between two looks as the content scrolls: a white bar with black
        // icons once the cover has scrolled past, and a translucent background with white icons
        // over the cover.
        binding.nestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX,
                    int oldScrollY) {
                // The 270 dip threshold is converted to pixels for the current screen density
                // before it is compared with scrollY, which is measured in pixels.
                if (scrollY >= BitmapUtils.dip2px(context, 270)) {
                    binding.barActionBack.setImageResource(R.drawable.ic_back_arrow_black);
                    findViewById(R.id.titleBar).setBackgroundResource(R.color.white);
                    binding.barActionMore
                            .setColorFilter(getResources().getColor(R.color.black));
                } else {
                    binding.barActionBack.setImageResource(R.drawable.ic_back_arrow_white);
                    binding.barActionMore
                            .setColorFilter(getResources().getColor(R.color.white));
                    findViewById(R.id.titleBar)
                            .setBackgroundResource(R.drawable.bg_bar_lottery_info);

                }
            }
        });

        // The adapters are built here with null data and attached before the presenters exist.
        // getLotteryInfoSuccess calls setData on them without null checks, so this order matters.
        initTicketList();
        initRoadBookList();
        initJoinList();
        initWinnerList();

        lotteryInfoPresenter = new LotteryInfoPresenter();
        lotteryInfoPresenter.attachView(this);

        joinLotteryPresenter = new JoinLotteryPresenter();
        joinLotteryPresenter.attachView(this);


    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume refreshes join and result state after the user returns from
        // login, publishing or another page. The null check covers a resume arriving before
        // initViews has created the presenter.
        if (lotteryInfoPresenter != null) {
            lotteryInfoPresenter.getLotteryInfo(lotteryId, UserUtil.getToken(context));
        }
    }

    /**
     * Builds the share link for this lottery from lotteryId through ShareUrls.
     */
    @Override
    public String defaultShareUrl() {
        return ShareUrls.lotteryDetailUrl(context, lotteryId);
    }

    @Override
    public boolean isAwardForwardEnable() {
        return true;
    }

    /**
     * A single listener serves every button registered in initViews and branches on the view id.
     */
    @Override
    public void onClick(View v) {
        // Fixed promotional text used as the body of the winner share dialog.
        String shareContent = "玩路书、抽锦鲤，更多豪礼相送，快来参加吧！";
        switch (v.getId()) {
            case R.id.bar_action_more:
                // Sharing needs the loaded model for the title, cover and id, so a tap before the
                // first load does nothing.
                if (lotteryInfo == null)
                    return;
                String title = lotteryInfo.name;
                String cover = lotteryInfo.cover;
                resources.getStringArray(R.array.app_actions_lottery_info);
                if (shareDialog == null) {
                    shareDialog = new ShareBuilder();
                }
                // Opens a forward dialog for the whole lottery. The forward content, description
                // and body each fall back to intro when forward_content is empty.
                shareDialog.setTitle(title)
                        .setCover(cover)
                        .setForwardContent(TextUtils.isEmpty(lotteryInfo.forward_content) ? lotteryInfo.intro : lotteryInfo.forward_content)
                        .setShareType("link")
                        .setModule("lottery")
                        .setSource("lottery")
                        .setId(lotteryInfo.id)
                        .setForwardType(2)
                        .setVisible(lotteryInfo.visible)
                        .setDescription(TextUtils.isEmpty(lotteryInfo.forward_content) ? lotteryInfo.intro
                                : lotteryInfo.forward_content)
                        .setContent(TextUtils.isEmpty(lotteryInfo.forward_content) ? lotteryInfo.intro
                                : lotteryInfo.forward_content)
                        .setForwardUrl(getAwardForwardUrl());
                shareDialog.showForwardDialog(LotteryInfoActivity.this);
                break;
            case R.id.action_all_join_num:
            case R.id.info_join_num:
                // Both the join-count text and the all-members button open the members list; the
                // cover is passed as an empty string if details have not loaded yet.
                LotteryJoinMembersActivity.start(context, lotteryId, lotteryInfo != null ? lotteryInfo.cover : "");
                break;

            case R.id.bar_action_back:
                onBackPressed();
                break;
            case R.id.action_common_create:
            case R.id.action_win_create:
                // Publishing a new lottery needs both a login and publish permission. Users who
                // are not logged in go to LoginActivity, and logged-in users without permission
                // only get a toast. The CREATE branch of the result popup repeats this same check.
                if (UserUtil.isLoggedIn(this.context)) {
                    if (UserUtil.hasPublishPermission(this.context)) {
                        PushLotteryActivity.start(context);
                    } else {
                        Toast.makeText(context, "抱歉，您没有发布抽奖活动的权限，如有疑问请联系我们", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    startActivity(new Intent(context, LoginActivity.class));
                }
                break;
            case R.id.action_win_share:
                if (lotteryInfo == null)
                    return;
                // The winner share title is built from the lottery name and money_coupon.
                String shareTitle = "我抽中" + lotteryInfo.name + "价值" + lotteryInfo.money_coupon + "大礼包一份";
                String shareCover = lotteryInfo.cover;
                resources.getStringArray(R.array.app_actions_lottery_info);
                if (shareDialog == null) {
                    shareDialog = new ShareBuilder();
                }
                shareDialog.setCover(shareCover)
                        .setShareData(lotteryInfo.share_data)
                        .setForwardUrl(getAwardForwardUrl())
                        .setContent(shareContent)
                        .setTitle(shareTitle);
                shareDialog.showShareDialog(LotteryInfoActivity.this);

                break;
            case R.id.open_status_action_join:
                boolean isPartake = true;
                // The button label doubles as state. Only the label set by getLotteryInfoSuccess
                // for a user who has not joined lets the tap proceed, so the pending-draw label
                // turns the same button into a no-op. The tap also stops if UserUtil.checkLogin
                // fails.
                if (!TextUtils.equals(binding.openStatusActionJoin.getText().toString(), "参与抽奖")
                        || !UserUtil.checkLogin(context)) {
                    return;
                }

                if (lotteryInfo == null)
                    return;
                // lottery_type 1 joins directly through JoinLotteryPresenter. Any other type opens
                // a share dialog built from the lottery name, cover, intro and share_data instead
                // of joining.
                if (lotteryInfo.lottery_type == 1) {
                    isPartake = lotteryInfo.lottery_type == 2 ? true : false;
                    joinLotteryPresenter.doJoinLottery(isPartake, lotteryInfo.id + "");
                } else {
                    // This reuses the title and cover locals declared in the bar_action_more case;
                    // Java switch cases share one scope.
                    title = lotteryInfo.name;
                    cover = lotteryInfo.cover;
                    resources.getStringArray(R.array.app_actions_lottery_info);
                    if (shareDialog == null) {
                        shareDialog = new ShareBuilder();
                    }
                    shareDialog.setCover(cover)
                            .setShareData(lotteryInfo.share_data)
                            .setForwardUrl(getAwardForwardUrl())
                            .setContent(lotteryInfo.intro)
                            .setTitle(title);
                    shareDialog.showShareDialog(LotteryInfoActivity.this);
                }
                break;
            default:
                break;

        }
    }

    /**
     * Load failures only show the server message and leave the current views as they are.
     */
    @Override
    public void getLotteryFail(String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void getLotteryInfoSuccess(LotteryInfoModel data) {
        // A null payload is ignored, so lotteryInfo keeps its previous value.
        if (data == null) {
            return;
        }

        lotteryInfo = data;
        // Hands the model to the data-binding layout for the fields bound in XML; the lines below
        // set the views that need logic.
        binding.setModel(data);

        if (!TextUtils.isEmpty(data.cover)) {
            // The cover is loaded from the 750×564 sized URL that ImageUrlUtil builds; an empty
            // cover leaves the image view unchanged.
            binding.lotteryInfoCover.setImageURI(Uri.parse(ImageUrlUtil.getSizedUrl(data.cover, 750, 564)));

        }

        // open_type 1 shows the open time followed by the automatic-draw label; any other value
        // shows only the manual-draw label.
        binding.infoOpenType.setText(data.open_type == 1 ? data.open_time + "  " + "自动开奖" : "手动开奖");

        binding.infoJoinNum.setText("本期已有" + data.join_nums + "人参与，");
        // open_nums 0 means no participant minimum, so the limit line is hidden. For example,
        // open_nums 50 shows a line saying the draw needs 50 participants.
        if (data.open_nums == 0) {
            binding.infoOpenLimit.setVisibility(View.GONE);
        } else {
            binding.infoOpenLimit.setText("限制：满" + data.open_nums + "人参与才可开奖");
            binding.infoOpenLimit.setVisibility(View.VISIBLE);
        }

        if (TextUtil.isValidText(data.content)) {
            binding.webView.setVisibility(View.VISIBLE);
            binding.markActivityInfo.setVisibility(View.VISIBLE);
            // content arrives HTML-escaped. Commons Lang unescapes it before it is loaded as HTML,
            // and invalid text hides both the web view and its section marker.
            binding.webView.loadHtmlContent(StringEscapeUtils.unescapeHtml(data.content));
        } else {
            binding.markActivityInfo.setVisibility(View.GONE);
            binding.webView.setVisibility(View.GONE);
        }


        // 参与方式为打卡(2)时显示打卡规则
        if (data.lottery_type == 2) {
            binding.joinRuleFrame.setVisibility(View.VISIBLE);
            binding.valueDakaType.setVisibility(View.VISIBLE);
        } else {
            binding.joinRuleFrame.setVisibility(View.GONE);
            binding.valueDakaType.setVisibility(View.GONE);
        }

        // This text is set on every load, but it is visible only when the branch above showed it
        // for lottery_type 2.
        binding.valueDakaType.setText("在参与活动的路书中完成打卡操作，即可自动参与抽奖活动\n打卡方式：" + data.act_types_name);



        // Null or empty lists skip setData, so an adapter keeps whatever it showed after the
        // previous load.
        if (data.coupon_lists != null && !data.coupon_lists.isEmpty()) {
            ticketAdapter.setData(data.coupon_lists);
        }
        if (data.roadbook_lists != null && !data.roadbook_lists.isEmpty()) {
            roadBookAdapter.setData(data.roadbook_lists);
        }
        if (data.join_lists != null && !data.join_lists.isEmpty() && data.join_lists.size() > 0) {
            joinAdapter.setData(data.join_lists);
            // The all-members row is shown only when there is at least one participant to list.
            binding.allJoinNumFrame.setVisibility(View.VISIBLE);
        } else {
            binding.allJoinNumFrame.setVisibility(View.GONE);
        }

        // 中奖数据
        if (data.lucky_lists != null && !data.lucky_lists.isEmpty()) {
            winnerAdapter.setData(data.lucky_lists);
        }




        // Both containers start visible on each load; the status branches below hide them where
        // needed. A status other than 1 or 3 leaves all the other status views as the previous
        // load or the layout set them.
        binding.frameBottomAction.setVisibility(View.VISIBLE);
        binding.lotteryStatusLayout.setVisibility(View.VISIBLE);

        // Under status 1, a joined user sees the pending-draw label and a user who has not joined
        // sees the join label. In every case the win, quit and bottom-action views are hidden.
        if (data.status == 1) {
            // For lottery_type 1 the join label stays visible, so a tap on it reaches the
            // direct-join path in onClick.
            if (data.lottery_type == 1) {
                if (data.is_join == 1) {
                    binding.openStatusActionJoin.setText("待开奖");
                    binding.openStatusActionJoin.setVisibility(View.VISIBLE);
                    binding.openStatusWinFrame.setVisibility(View.INVISIBLE);
                    binding.openStatusQuitFrame.setVisibility(View.INVISIBLE);
                    binding.actionWinFrame.setVisibility(View.INVISIBLE);
                    binding.actionCommonCreate.setVisibility(View.INVISIBLE);
                    binding.frameBottomAction.setVisibility(View.GONE);
                } else {
                    binding.openStatusActionJoin.setText("参与抽奖");
                    binding.openStatusActionJoin.setVisibility(View.VISIBLE);
                    binding.openStatusWinFrame.setVisibility(View.INVISIBLE);
                    binding.openStatusQuitFrame.setVisibility(View.INVISIBLE);
                    binding.actionWinFrame.setVisibility(View.INVISIBLE);
                    binding.actionCommonCreate.setVisibility(View.INVISIBLE);
                    binding.frameBottomAction.setVisibility(View.GONE);
                }
            } else {
                // For other types, a user who has not joined gets no join button at all: the whole
                // status layout is removed, so joining happens through the check-in flow described
                // in valueDakaType.
                if (data.is_join == 1) {
                    binding.openStatusActionJoin.setText("待开奖");
                    binding.openStatusActionJoin.setVisibility(View.VISIBLE);
                    binding.openStatusWinFrame.setVisibility(View.INVISIBLE);
                    binding.openStatusQuitFrame.setVisibility(View.INVISIBLE);
                    binding.actionWinFrame.setVisibility(View.INVISIBLE);
                    binding.actionCommonCreate.setVisibility(View.INVISIBLE);
                    binding.frameBottomAction.setVisibility(View.GONE);
                } else {
                    binding.openStatusActionJoin.setText("参与抽奖");
                    binding.openStatusActionJoin.setVisibility(View.GONE);
                    binding.lotteryStatusLayout.setVisibility(View.GONE);
                    binding.openStatusWinFrame.setVisibility(View.INVISIBLE);
                    binding.openStatusQuitFrame.setVisibility(View.INVISIBLE);
                    binding.actionWinFrame.setVisibility(View.INVISIBLE);
                    binding.actionCommonCreate.setVisibility(View.INVISIBLE);
                    binding.frameBottomAction.setVisibility(View.GONE);
                }
            }
        } else if (data.status == 3) {
            // Branch order decides the result shown: a winner is recognised first, even when the
            // participant minimum was not met.
            if (data.is_lucky == 1) { //中奖

                // is_first > 0 asks for the one-time result popup; findTitleViews ignores repeat
                // requests.
                if (data.is_first > 0) {
                    findTitleViews();
                }

                binding.openStatusActionJoin.setVisibility(View.INVISIBLE);
                binding.openStatusQuitFrame.setVisibility(View.INVISIBLE);
                binding.openStatusWinWord.setText("恭喜！您已中奖");
                binding.openStatusWinWord.setVisibility(View.VISIBLE);
                binding.openStatusLoseWord.setVisibility(View.GONE);
                binding.openStatusEnd.setVisibility(View.GONE);
                binding.openStatusWinFrame.setVisibility(View.VISIBLE);

                binding.actionCommonCreate.setVisibility(View.GONE);
                binding.actionWinFrame.setVisibility(View.VISIBLE);
            } else if (data.open_nums > 0 && data.join_nums < data.open_nums) { //参与人数未满，无法开奖
                binding.openStatusActionJoin.setVisibility(View.INVISIBLE);
                binding.openStatusWinFrame.setVisibility(View.INVISIBLE);
                binding.openStatusQuitFrame.setVisibility(View.VISIBLE);
                binding.infoJoinNum
                        .setText("本期已有" + data.join_nums + "人参与，还差" + (data.open_nums - data.join_nums) + "人");
                binding.actionWinFrame.setVisibility(View.GONE);
                binding.actionCommonCreate.setVisibility(View.VISIBLE);
            } else if (data.is_join == 1) { //未中奖
                if (data.is_first > 0) {
                    findTitleViews();
                }
                binding.openStatusActionJoin.setVisibility(View.INVISIBLE);
                binding.openStatusQuitFrame.setVisibility(View.INVISIBLE);

                binding.openStatusWinWord.setVisibility(View.GONE);
                binding.openStatusLoseWord.setVisibility(View.VISIBLE);
                binding.openStatusEnd.setVisibility(View.GONE);
                binding.openStatusWinFrame.setVisibility(View.VISIBLE);
                binding.actionWinFrame.setVisibility(View.GONE);
                binding.actionCommonCreate.setVisibility(View.VISIBLE);
            } else { //  未参与
                binding.openStatusActionJoin.setVisibility(View.INVISIBLE);
                binding.openStatusQuitFrame.setVisibility(View.INVISIBLE);

                binding.openStatusWinWord.setText("开奖结果");
                binding.openStatusWinWord.setVisibility(View.VISIBLE);
                binding.openStatusLoseWord.setVisibility(View.GONE);
                binding.openStatusEnd.setVisibility(View.VISIBLE);
                binding.openStatusWinFrame.setVisibility(View.VISIBLE);
                binding.actionWinFrame.setVisibility(View.GONE);
                binding.actionCommonCreate.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 开奖结果弹窗中的点击类型
     */
    public enum ResultClickType {
        /**
         * Sent by LotteryResultFragment through ResultClickListener; findTitleViews maps SEE_ALL
         * to the members list, CREATE to publishing and SHARE to the winner share dialog.
         */
        SEE_ALL,
        CREATE,
        SHARE
    }

    /**
     * Left empty: this screen has its own title bar views, whose look the scroll listener in
     * initViews manages.
     */
    @Override
    protected void setupTitleBar(ImageButton back, FunctionView docoration, TextView title) {

    }

    @Override
    public void showLoadingTasksError() {
        // The loading indicator is cleared before the error toast, so a failed request does not
        // leave the spinner running.
        showLoading(false);
        Toast.makeText(context, "网络错误", Toast.LENGTH_SHORT).show();
    }

    @Override
    public Context getContext() {
        return context;
    }

    @Override
    public void setLoadingIndicator(boolean active) {
        showLoading(active);
    }

    /**
     * After a successful join the details are reloaded, and the is_join == 1 branch then switches
     * the button to the pending-draw label.
     */
    @Override
    public void JoinLotterySuccess() {
        // 参与成功直接刷新信息界面
        lotteryInfoPresenter.getLotteryInfo(lotteryId, UserUtil.getToken(context));
        Toast.makeText(context, "参与成功", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void JoinLotteryFail(String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    /*弹出开奖结果弹窗，只弹一次*/
    private void findTitleViews() {
        // The flag is set before the dialog is shown, so a second reload arriving while the popup
        // is open cannot stack another one.
        if (resultShowing) return;
        resultShowing = true;
        if (resultFragment == null) {
            resultFragment = LotteryResultFragment.newInstance(lotteryInfo);
        }

        // A new listener is set on each call; it dismisses the popup first and then acts on the
        // clicked type.
        resultFragment.setResultClickListener(new LotteryResultFragment.ResultClickListener() {
            @Override
            public void onResultClick(ResultClickType type) {
                resultFragment.dismissAllowingStateLoss();
                if (type == ResultClickType.CREATE) {
                    if (UserUtil.isLoggedIn(LotteryInfoActivity.this.context)) {
                        if (UserUtil.hasPublishPermission(LotteryInfoActivity.this.context)) {
                            PushLotteryActivity.start(context);
                        } else {
                            Toast.makeText(LotteryInfoActivity.this.context, "抱歉，您没有发布抽奖活动的权限，如有疑问请联系我们", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        startActivity(new Intent(context, LoginActivity.class));
                    }

                } else if (type == ResultClickType.SHARE) {
                    if (lotteryInfo == null)
                        return;
                    String shareContent = "玩路书、抽锦鲤，更多豪礼相送，快来参加吧！";

                    // The popup winner share builds its title from lotteryInfo.money, and its
                    // cover, body and forward URL from the same sources as the action_win_share
                    // button.
                    String shareTitle = "我抽中" + lotteryInfo.name + "价值" + lotteryInfo.money + "大礼包一份";
                    String shareCover = lotteryInfo.cover;
                    resources.getStringArray(R.array.app_actions_lottery_info);
                    if (shareDialog == null) {
                        shareDialog = new ShareBuilder();
                    }
                    shareDialog.setCover(shareCover)
                            .setShareData(lotteryInfo.share_data)
                            .setForwardUrl(getAwardForwardUrl())
                            .setContent(shareContent)
                            .setTitle(shareTitle);
                    shareDialog.showShareDialog(LotteryInfoActivity.this);
                } else if (type == ResultClickType.SEE_ALL) {
                    // Unlike onClick, this starts the members list with the activity itself as
                    // context.
                    LotteryJoinMembersActivity.start(LotteryInfoActivity.this, lotteryId,
                            lotteryInfo != null ? lotteryInfo.cover : "");
                }
            }
        });

        // An already-added fragment is asked to show again; otherwise it is shown as a dialog
        // under the tag "mResult".
        if (resultFragment.isAdded()) {
            getSupportFragmentManager().beginTransaction().show(resultFragment);
        } else {
            resultFragment.show(getSupportFragmentManager(), "mResult");
        }
    }


    private void initWinnerList() {
        // The winner adapter starts empty, and taps on a winner do nothing.
        winnerAdapter = new LotteryInfoWinnerAdapter(null, new LotteryInfoWinnerAdapter.OnWinnerClickListener() {
            @Override
            public void onWinnerClicked(LotteryInfoModel.LuckyListsBean model) {

            }
        });
        binding.openStatusWinPerson.setAdapter(winnerAdapter);
        RecyclerView.LayoutManager layoutManager = binding.openStatusWinPerson.getLayoutManager();

        // The span lookup is installed only when the layout XML has given the list a
        // GridLayoutManager; other managers are left untouched.
        if (layoutManager instanceof GridLayoutManager) {
            // 按中奖人数分配每项所占的列数
            ((GridLayoutManager) layoutManager).setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // Each winner cell is as wide as the winner count allows: one winner spans 12,
                    // two span 6 each and three span 4 each, all summing to 12. Four or more
                    // winners span 3 each, which fits four per row of 12.
                    switch (winnerAdapter.getItemCount()) {
                        case 1:
                            return 12;
                        case 2:
                            return 6;
                        case 3:
                            return 4;
                        default:
                            return 3;
                    }
                }
            });
        }
    }

    private void initJoinList() {
        // Tapping a participant opens that user's page by uid.
        joinAdapter = new LotteryInfoJoinAdapter(null, new LotteryInfoJoinAdapter.OnJoinPersonClickListener() {
            @Override
            public void onJoinPersonClicked(LotteryInfoModel.JoinListsBean model) {
                UserPageActivity.start(LotteryInfoActivity.this.context, model.uid);
            }
        });
        binding.joinMembers.setAdapter(joinAdapter);
        // The participant list gets 7 dp white gaps between items only, with no gap before the
        // first or after the last item.
        binding.joinMembers.addItemDecoration(new RecyclerViewItemDecoration.Builder(context)
                .setColor("#ffffff")
                .setSpace(DensityUtil2.dp2px(context, 7))
                .setShowFirst(false)
                .setShowLast(false)
                .build());
    }

    private void initRoadBookList() {
        // Tapping a road book opens its detail page by id; items are separated by 15 dp white gaps
        // between items only.
        roadBookAdapter = new LotteryInfoRoadBookAdapter(null, new LotteryInfoRoadBookAdapter.OnRoadbookClickListener() {
            @Override
            public void onRoadbookClicked(LotteryInfoModel.RoadbookListsBean model) {
                RoadBookDetailActivity.start(LotteryInfoActivity.this.context, model.id);
            }
        });
        binding.bookInfo.setAdapter(roadBookAdapter);
        binding.bookInfo.addItemDecoration(new RecyclerViewItemDecoration.Builder(context)
                .setColor("#ffffff")
                .setSpace(DensityUtil2.dp2px(context, 15))
                .setShowFirst(false)
                .setShowLast(false)
                .build());
    }

    private void initTicketList() {
        // Tapping a coupon opens its detail page by id. The coupon list is bound to the view named
        // lotteryInfo, which is unrelated to the model field of the same name.
        ticketAdapter = new LotteryInfoTicketAdapter(null, new LotteryInfoTicketAdapter.OnTicketClickListener() {
            @Override
            public void onTicketClicked(LotteryInfoModel.CouponListsBean model) {
                CouponDetailActivity.start(LotteryInfoActivity.this.context, model.id);
            }
        });
        binding.lotteryInfo.setAdapter(ticketAdapter);
        binding.lotteryInfo.addItemDecoration(new RecyclerViewItemDecoration.Builder(context)
                .setColor("#ffffff")
                .setSpace(DensityUtil2.dp2px(context, 15))
                .setShowFirst(false)
                .setShowLast(false)
                .build());

    }

}
