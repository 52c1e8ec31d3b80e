/*
 * Shows the people who joined one lottery, twenty per page, with a toggle that narrows the list to
 * winners. The lottery id comes from the "id" extra. Every request goes through the presenter,
 * with parameters built from the shared page counter and luckyFilter. The presenter answers
 * through getLotteryJoinMembers or one of the failure callbacks. Pull-to-refresh and the filter
 * toggle restart at page 1, and load-more moves to the next page. The response handler then reads
 * the page value to decide whether to replace or append the rows.
 */
package com.melvitra.kcwc.friend.lottery;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.adapter.PersonalLotteryJoinMemberAdapter;
import com.melvitra.kcwc.base.DbActivity;
import com.melvitra.kcwc.databinding.ActivityLotteryJoinMembersPersonalBinding;
import com.melvitra.kcwc.imui.PrivateMsgActivity;
import com.melvitra.kcwc.me.honorroll.base.RecyclerViewItemDecoration;
import com.melvitra.kcwc.mvp.model.LotteryJoinMembersModel;
import com.melvitra.kcwc.mvp.presenter.PersonalLotteryJoinMemberPresenter;
import com.melvitra.kcwc.mvp.view.LotteryJoinMemberView;
import com.melvitra.kcwc.util.DensityUtil2;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.view.FunctionView;

import java.util.HashMap;
import java.util.Map;

/**
 * 个人发起抽奖的参与记录
 */


public class PersonalLotteryJoinMembersActivity extends DbActivity<ActivityLotteryJoinMembersPersonalBinding>
         implements View.OnClickListener, LotteryJoinMemberView {

    PersonalLotteryJoinMemberPresenter presenter;
    String lotteryId;
    PersonalLotteryJoinMemberAdapter adapter;

    /**
     * Page of the last request sent; refreshMembers sets it to 1, loadNextPage raises it, and a
     * network error steps it back.
     */
    int page = 1;

    /**
     * Callers pass the lottery id, which initViews reads back from the "id" extra.
     */
    public static void start(Context context, String id) {
        Intent intent = new Intent(context, PersonalLotteryJoinMembersActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }


    @Override
    protected int getLayoutId(Bundle bundle) {
        return R.layout.activity_lottery_join_members_personal;
    }

    @Override
    protected void initViews(Bundle bundle) {
        lotteryId = getIntent().getStringExtra("id");
        // Start unfiltered, so the first load lists all participants.
        luckyFilter = "";
        binding.win.setOnClickListener(this);

        findViewById(R.id.split).setVisibility(View.INVISIBLE);
        // Must run before the first refreshMembers call, because the response handler writes into
        // the adapter created here.
        findTitleViews();
        presenter = new PersonalLotteryJoinMemberPresenter();
        presenter.attachView(this);
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                refreshMembers(luckyFilter);
            }
        });
        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                loadNextPage(luckyFilter);
            }
        });

        refreshMembers(luckyFilter);
    }


    @Override
    public void onClick(View view) {
        // Only the view with id action_status_change is handled. It flips luckyFilter between ""
        // (everyone) and "1" (winners only), restyles the toggle to match, and reloads from page 1
        // with the new filter.
        switch (view.getId()) {
            case R.id.action_status_change:
                if (TextUtils.equals(luckyFilter, "")) {
                    luckyFilter = "1";
                    binding.statusLogo.setImageResource(R.drawable.icon_select_on);
                    binding.statusTv.setTextColor(resources.getColor(R.color.tv_car_friend_marker_41a0a8));
                    binding.win.setBackgroundResource(R.drawable.bg_member_win_select_on);
                } else {
                    luckyFilter = "";
                    binding.statusLogo.setImageResource(R.drawable.icon_select_off);
                    binding.statusTv.setTextColor(resources.getColor(R.color.tv_666666));
                    binding.win.setBackgroundResource(R.drawable.bg_member_win_select);
                }
                refreshMembers(luckyFilter);
                break;
        }
    }

    /**
     * Either "" for all participants or "1" for winners; buildParams sends it as is_lucky only
     * when it is non-empty.
     */
    String luckyFilter = "";


    @Override
    public void getLotteryJoinMembers(LotteryJoinMembersModel membersModel) {
        // Closes both refresh and load-more, since this one callback answers both kinds of
        // request.
        setRefreshState(true);
        if (membersModel != null) {
            binding.showsCount.setText("共" + membersModel.count + "人");
        }
        // Rows are shown only when count is positive. With 45 members, pages 1 to 3 add 20, 20 and
        // 5 rows, and a fourth page whose list comes back null or empty switches load-more off.
        if (membersModel != null && membersModel.count>0) {
            binding.emptyContent.setVisibility(View.GONE);
            if (page == 1) {
                adapter.replaceItems(membersModel.list);
            } else {
                adapter.appendItems(membersModel.list);
                if (membersModel.list == null || membersModel.list.isEmpty()) {
                    binding.refreshLayout.setNoMoreData(true);
                }
            }
        } else {
            // A zero count on page 1 shows the empty view and clears the old rows, for example
            // after switching to winners only. On a later page it only stops load-more.
            if (page == 1){
                binding.emptyContent.setVisibility(View.VISIBLE);
                adapter.replaceItems(null);
            }else{
                binding.refreshLayout.setNoMoreData(true);
            }
        }
    }

    @Override
    public void getLotteryWinMembers(LotteryJoinMembersModel membersModel) {

    }

    private void refreshMembers(String luckyFilter) {
        page = 1;
        // Re-enables load-more, which an earlier end of list may have switched off.
        binding.refreshLayout.setNoMoreData(false);
        presenter.getLotteryJoinMembers(buildParams(luckyFilter));
    }

    private void loadNextPage(String luckyFilter) {
        page++;
        presenter.getLotteryJoinMembers(buildParams(luckyFilter));
    }


    /**
     * Builds the request for the current page: token, page, a fixed pageSize of 20, optional
     * is_lucky, and lottery_id.
     */
    private Map<String, String> buildParams(String luckyFilter) {
        Map<String, String> map = new HashMap<>();
        map.put("token", UserUtil.getToken(context));
        map.put("page", "" + page);
        map.put("pageSize", "" + 20);
        if (!TextUtils.isEmpty(luckyFilter)) {
            map.put("is_lucky", luckyFilter);
        }
        map.put("lottery_id", lotteryId);
        return map;
    }

    private void findTitleViews() {
        // Tapping a row opens a private chat with that participant's uid.
        adapter = new PersonalLotteryJoinMemberAdapter(null, new PersonalLotteryJoinMemberAdapter.ItemClickListener() {
            @Override
            public void onItemClick(LotteryJoinMembersModel.ListBean position) {
                PrivateMsgActivity.startChatWithSaler(context, position.uid + "");
            }
        });
        binding.joinMembers.setAdapter(adapter);
        // 1dp light divider, indented 70dp, drawn under the last row but not above the first.
        binding.joinMembers.addItemDecoration(new RecyclerViewItemDecoration.Builder(context)
                .color("#eeeeee")
                .thickness(DensityUtil2.dp2px(context, 1))
                .paddingStart(DensityUtil2.dp2px(context, 70))
                .firstLineVisible(false)
                .lastLineVisible(true)
                .create());
    }

    @Override
    public void getLotteryJoinMembersFail(String msg) {
        setRefreshState(false);
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void setLoadingIndicator(boolean active) {
        showLoading(active);
    }

    @Override
    public void showLoadingTasksError() {
        // Undoes the increment from loadNextPage, so the next load-more asks for the same page
        // again; page 1 is never lowered.
        if (page > 1) {
            page--;
        }
        setRefreshState(false);
        showLoading(false);
        Toast.makeText(context, "网络错误", Toast.LENGTH_SHORT).show();
    }

    @Override
    public Context getContext() {
        return context;
    }

    /**
     * Ends both animations at once, since the caller does not know which one is running.
     */
    private void setRefreshState(boolean success) {
        binding.refreshLayout.finishRefresh(success);
        binding.refreshLayout.finishLoadMore(success);
    }

    @Override
    protected void setupTitleBar(ImageButton leftImageBtn, FunctionView right, TextView title) {
        setBackClickListener(leftImageBtn);
        right.removeAllViews();
        title.setText("参与记录");
    }
}
