/*
 * Shows everyone who joined one lottery, fetched page by page through LotteryJoinMemberPresenter,
 * with the winners in a separate grid above the list. initViews reads the lottery id, name and API
 * flag from the launching intent and builds both adapters and the presenter. It then asks once for
 * winners (is_lucky "1") and once for the first page of joiners. Pull-to-refresh resets the shared
 * page field to 1, load-more advances it, and buildParams turns it into request parameters. The
 * presenter answers through getLotteryJoinMembers, getLotteryWinMembers or the two error
 * callbacks, and tapping a member in either list opens that user's page.
 */
package com.melvitra.kcwc.friend.lottery;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.adapter.LotteryJoinMemberAdapter;
import com.melvitra.kcwc.adapter.LotteryWinMemberAdapter;
import com.melvitra.kcwc.base.DbActivity;
import com.melvitra.kcwc.databinding.ActivityLotteryJoinMembersBinding;
import com.melvitra.kcwc.cardiscovery.view.adbanner.BannerAdHelper;
import com.melvitra.kcwc.me.UserPageActivity;
import com.melvitra.kcwc.me.honorroll.base.RecyclerViewSpaceItemDecoration;
import com.melvitra.kcwc.mvp.model.LotteryJoinMembersModel;
import com.melvitra.kcwc.mvp.presenter.LotteryJoinMemberPresenter;
import com.melvitra.kcwc.mvp.view.LotteryJoinMemberView;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.util.DensityUtil2;
import com.melvitra.kcwc.view.FunctionView;

import java.util.HashMap;
import java.util.Map;

public class LotteryJoinMembersActivity extends DbActivity<ActivityLotteryJoinMembersBinding> implements LotteryJoinMemberView {
    /**
     * Taken from the "id" extra and sent as lottery_id with every request.
     */
    String lotteryId;

    /**
     * Sends no "type" extra, so initViews falls back to old-API mode (true).
     */
    public static void start(Context context, String lotteryId, String lotteryName) {
        Intent starter = new Intent(context, LotteryJoinMembersActivity.class);
        starter.putExtra("id", lotteryId);
        starter.putExtra("name", lotteryName);
        context.startActivity(starter);
    }

    /**
     * Like start, but also passes the API flag; false hides the top cover and is handed to the
     * presenter.
     */
    public static void startWithType(Context context, String lotteryId, String lotteryName,boolean lotteryOldApi) {
        Intent starter = new Intent(context, LotteryJoinMembersActivity.class);
        starter.putExtra("id", lotteryId);
        starter.putExtra("name", lotteryName);
        starter.putExtra("type", lotteryOldApi);
        context.startActivity(starter);
    }

    LotteryWinMemberAdapter winMemberAdapter;
    LotteryJoinMemberAdapter joinMemberAdapter;

    BannerAdHelper adBanner;
    String lotteryName;
    LotteryJoinMemberPresenter presenter;
    /**
     * How far the joiner list has been paged; 1 means the next response replaces the list, and
     * higher values append to it.
     */
    int page = 1;
    /**
     * The default matches the fallback used when the "type" extra is read.
     */
    boolean lotteryOldApi = true;

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_lottery_join_members;
    }

    @Override
    protected void setupTitleBar(ImageButton backButton, FunctionView functonView, TextView titleText) {
        setBackClickListener(backButton);
        functonView.removeAllViews();
        titleText.setText("参与抽奖用户");
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        lotteryId = getIntent().getStringExtra("id");
        lotteryName = getIntent().getStringExtra("name");
        lotteryOldApi = getIntent().getBooleanExtra("type",true);
        // The top cover is shown only in old-API mode.
        binding.topCover.setVisibility(lotteryOldApi?View.VISIBLE:View.GONE);
        adBanner = new BannerAdHelper(binding.banner);

        binding.itemActivityCover.setRadius(10.0F);
        binding.itemActivityCover.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LotteryActivity.initScreenSize(context);
            }
        });
        findTitleViews();
        initJoinMemberList();

        // The presenter reports results back through this view, so it is attached before any
        // request is made.
        presenter = new LotteryJoinMemberPresenter();
        presenter.attachView(this);
        presenter.setlotteryOldApi(lotteryOldApi);

        binding.refreshLayout.setEnableLoadMore(true);
        binding.refreshLayout.setEnableRefresh(true);
        binding.refreshLayout.setEnableAutoLoadMore(true);

        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refreshMembers("");
            }
        });
        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadMoreMembers("");
            }
        });

        adBanner.loadForMark(0, "", this, 750, 160);
        // Runs while page is still 1, so winners are requested as page "1" with a page size of 90
        // and is_lucky "1".
        presenter.getLotteryWinMembers(buildParams("1"));
        refreshMembers("");
    }

    /**
     * A null model or a count of zero or less marks no more data and leaves the list and header
     * untouched. Otherwise the header shows the total, page 1 replaces the list and later pages
     * append, with an empty later page marking the end.
     */
    @Override
    public void getLotteryJoinMembers(LotteryJoinMembersModel model) {
        finishRefreshing(true);
        if (model == null || model.count <= 0) {
            binding.refreshLayout.setNoMoreData(true);
            return;
        }
        binding.joinMembersCount.setText(model.count + "位参与者");
        if (page == 1) {
            joinMemberAdapter.replaceItems(model.list);
        } else {
            joinMemberAdapter.appendItems(model.list);
            if (model.list == null || model.list.isEmpty()) {
                binding.refreshLayout.setNoMoreData(true);
            }
        }
        // Only a response with is_open 1 touches the winner grid: a non-empty lucky_lists replaces
        // it and shows the frame, and a missing or empty one hides it. For other is_open values
        // the grid keeps what getLotteryWinMembers set.
        if(model.is_open==1){
            if (model != null && model.lucky_lists != null && !model.lucky_lists.isEmpty() && model.lucky_lists.size() > 0) {
                winMemberAdapter.replaceItems(model.lucky_lists);
                binding.winMembersFrame.setVisibility(View.VISIBLE);
            }else{
                binding.winMembersFrame.setVisibility(View.GONE);
            }
        }
    }


    /**
     * Fills the winner grid from model.list of the is_lucky request; a null model or a count of
     * zero or less hides the grid.
     */
    @Override
    public void getLotteryWinMembers(LotteryJoinMembersModel model) {
        if (model == null || model.count <= 0) {
            binding.winMembersFrame.setVisibility(View.GONE);
            return;
        }

        winMemberAdapter.replaceItems(model.list);
        binding.winMembersFrame.setVisibility(View.VISIBLE);
    }

    /**
     * Clears the no-more-data flag left by an earlier last page, so load-more works again after a
     * refresh.
     */
    private void refreshMembers(String is_lucky) {
        page = 1;
        binding.refreshLayout.setNoMoreData(false);
        presenter.getLotteryJoinMembers(buildParams(is_lucky));
    }

    private void loadMoreMembers(String is_lucky) {
        // page is advanced before the request is sent and is restored on a network error.
        page++;
        presenter.getLotteryJoinMembers(buildParams(is_lucky));
    }

    /**
     * The token comes from the signed-in user, and is_lucky is added only when non-empty, so
     * joiner requests, which pass "", send no is_lucky at all.
     */
    private Map<String, String> buildParams(String is_lucky) {
        Map<String, String> params = new HashMap<>();
        params.put("token", UserUtil.getToken(context));
        // Page 1 sends "1", and any later page n sends n+1; for example, page 3 sends "4".
        params.put("page", page == 1 ? "1" : (page + 1) + "");
        // The first page is twice the size of later pages, so later pages skip one page number.
        // For example, page 1 asks for 90 rows and page 2 for the 45 after them (page 3 of 45).
        params.put("pageSize", page == 1 ? "90" : "45");
        if (!TextUtils.isEmpty(is_lucky)) {
            params.put("is_lucky", is_lucky);
        }
        params.put("lottery_id", lotteryId);
        return params;
    }

    /**
     * Sets up the winner grid with no items yet and 20dp spacing.
     */
    private void findTitleViews() {
        //中奖用户列表
        winMemberAdapter = new LotteryWinMemberAdapter(null, new LotteryWinMemberAdapter.OnMemberClickListener() {
            @Override
            public void onMemberClick(LotteryJoinMembersModel.ListBean member) {
                UserPageActivity.start(context, member.uid);
            }
        });
        binding.winMembers.setAdapter(winMemberAdapter);
        binding.winMembers.addItemDecoration(new RecyclerViewSpaceItemDecoration.Builder(context).setSpace(DensityUtil2.dip2px(context, 20.0F)).build());
        RecyclerView.LayoutManager layoutManager = binding.winMembers.getLayoutManager();
        // The span lookup is installed only when the layout gives winMembers a GridLayoutManager.
        if (layoutManager instanceof GridLayoutManager) {
            ((GridLayoutManager) layoutManager).setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // The count is read on every call, so spans follow the current data. 1 winner
                    // takes 12 spans, 2 take 6 each, 3 take 4 each, and 4 or more take 3 each,
                    // which in a 12-span grid puts 1, 2, 3 or 4 winners on a row.
                    int winnerCount = winMemberAdapter.getItemCount();
                    if (winnerCount == 1) {
                        return 12;
                    }
                    if (winnerCount == 2) {
                        return 6;
                    }
                    if (winnerCount == 3) {
                        return 4;
                    }
                    return 3;
                }
            });
        }
    }

    /**
     * Sets up the joiner list with 5dp spacing; tapping an entry opens that user's page by uid.
     */
    private void initJoinMemberList() {
        joinMemberAdapter = new LotteryJoinMemberAdapter(null, new LotteryJoinMemberAdapter.ItemClickListener() {
            @Override
            public void onItemClick(LotteryJoinMembersModel.ListBean item) {
                UserPageActivity.start(context, item.uid);
            }
        });
        binding.joinMembers.setAdapter(joinMemberAdapter);
        binding.joinMembers.addItemDecoration(new RecyclerViewSpaceItemDecoration.Builder(context).setSpace(DensityUtil2.dip2px(context, 5.0F)).build());
    }

    /**
     * Ends both refresh and load-more as failed and toasts the presenter's message.
     */
    @Override
    public void getLotteryJoinMembersFail(String msg) {
        finishRefreshing(false);
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }


    @Override
    public void setLoadingIndicator(boolean active) {
        showLoading(active);
    }

    @Override
    public void showLoadingTasksError() {
        // The guard keeps page at 1 or more when the failed request was a refresh or the first
        // load.
        if (page > 1) {
            page--;
        }
        finishRefreshing(false);
        showLoading(false);
        Toast.makeText(context, "网络错误", Toast.LENGTH_SHORT).show();
    }

    @Override
    public Context getContext() {
        return context;
    }

    /**
     * Both are finished because callers do not track whether pull-to-refresh or load-more started
     * the request.
     */
    private void finishRefreshing(boolean success) {
        binding.refreshLayout.finishRefresh(success);
        binding.refreshLayout.finishLoadMore(success);
    }


}
