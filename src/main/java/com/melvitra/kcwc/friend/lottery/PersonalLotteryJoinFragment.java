/*
 * Lists the lotteries the current user joined, twenty per page, with pull-to-refresh and load-more
 * driven by one presenter. The first load happens once in initViews rather than on each resume.
 * pageNo is the paging cursor: refreshData resets it to 1, loadNextPage advances it before
 * requesting, and both failure callbacks step it back so the failed page is requested again.
 * Tapping a row opens one of two detail screens, chosen by how the lottery was created.
 */
package com.melvitra.kcwc.friend.lottery;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.adapter.PersonalLotteryJoinAdapter;
import com.melvitra.kcwc.base.DbBaseFragment;
import com.melvitra.kcwc.databinding.FragmentLotteryJoinBinding;
import com.melvitra.kcwc.me.honorroll.base.ImageBindingComponent;
import com.melvitra.kcwc.me.honorroll.base.RecyclerViewItemDecoration;
import com.melvitra.kcwc.mvp.model.PersonalLottteryModel;
import com.melvitra.kcwc.mvp.presenter.PersonalLotteryJoinPresenter;
import com.melvitra.kcwc.mvp.view.PersonalLotteryJoinView;
import com.melvitra.kcwc.util.DensityUtil2;
import com.melvitra.kcwc.util.UserUtil;

import java.util.HashMap;
import java.util.Map;

public class PersonalLotteryJoinFragment extends DbBaseFragment<FragmentLotteryJoinBinding> implements PersonalLotteryJoinView {
    DataBindingComponent callbacks = new ImageBindingComponent(this);
    PersonalLotteryJoinAdapter adapter;
    PersonalLotteryJoinPresenter joinPresenter;
    /**
     * A value of 1 means the next response replaces the rows; higher values append.
     */
    int pageNo = 1;
    boolean hasLoaded = false;
    public static PersonalLotteryJoinFragment newInstance() {
        PersonalLotteryJoinFragment pageFragment = new PersonalLotteryJoinFragment();
        Bundle arguments = new Bundle();
        pageFragment.setArguments(arguments);
        return pageFragment;
    }

    @Override
    public View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_lottery_join, container, false);
        return binding.getRoot();
    }

    @Override
    protected void initViews() {
        setupAdapter();
        joinPresenter = new PersonalLotteryJoinPresenter();
        joinPresenter.attachView(this);
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refreshData();
            }
        });
        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadNextPage();
            }
        });
        // This is the only initial load. onResume below only calls super, so returning to this
        // page does not reload it.
        refreshData();
    }
    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void getJoinLottery(PersonalLottteryModel model) {
        // Passing true ends both refresh and load-more as successful before the rows are applied.
        setRefreshing(true);
        if(model!=null){
            binding.showsCount.setText("共"+model.count+"条数据");
            // The branch depends on the total in model.count. A zero count clears the adapter, and
            // the empty view appears only when pageNo is 1.
            if (model.count > 0) {
                if (pageNo == 1) {
                    adapter.replaceItems(model.list);
                } else {
                    adapter.appendItems(model.list);
                }
                binding.contentEmpty.setVisibility(View.GONE);
            } else {
                adapter.replaceItems(null);
                if (pageNo == 1) {
                    binding.contentEmpty.setVisibility(View.VISIBLE);
                }
            }
        }
    }
    private void setupAdapter() {
        adapter = new PersonalLotteryJoinAdapter(callbacks,new PersonalLotteryJoinAdapter.ItemClickListener() {
            @Override
            public void onItemClick(PersonalLottteryModel.ListBean bean) {
                // create_type 1 opens JinLiInfoActivity with the whole bean as well as the id. Any
                // other value opens LotteryInfoActivity by id only. Both use lottery_id, not the
                // row's own id field.
                if (bean.create_type == 1) {
                    JinLiInfoActivity.start(context, bean.lottery_id+"", bean);
                } else {
                    LotteryInfoActivity.launch(context, bean.lottery_id + "");
                }
            }
        });
        binding.showsList.setAdapter(adapter);
        binding.showsList.addItemDecoration(new RecyclerViewItemDecoration.Builder(context)
                .color("#dddddd")
                .size(DensityUtil2.dp2px(context, 10.0F))
                .includeLast(false)
                .includeFirst(false)
                .build());
    }
    private void refreshData() {
        pageNo = 1;
        // Re-enables load-more in case an earlier response left the no-more-data state set.
        binding.refreshLayout.setNoMoreData(false);
        joinPresenter.getLotteryJoin(buildParams());
    }

    private void loadNextPage() {
        // Advanced before the request so buildParams sends the next page, and both failure
        // callbacks roll it back. For example, with page 2 shown, load-more asks for page 3; if
        // that fails, pageNo returns to 2, and the next load-more asks for 3 again.
        pageNo++;
        joinPresenter.getLotteryJoin(buildParams());
    }

    private Map<String, String> buildParams() {
        Map<String, String> params = new HashMap<>();
        params.put("token",UserUtil.getToken(context));
        params.put("page", pageNo + "");
        params.put("pageSize","20");
        return params;
    }
    private void setRefreshing(boolean refreshing) {
        // The boolean is the success flag SmartRefreshLayout records when finishing, and it is
        // passed to both refresh and load-more.
        binding.refreshLayout.finishRefresh(refreshing);
        binding.refreshLayout.finishLoadMore(refreshing);
    }
    @Override
    public void getJoinLotteryFail(String msg) {
        setRefreshing(false);
        // Rolled back only when above 1, so a failed page-one refresh keeps pageNo at 1.
        if (pageNo > 1) pageNo--;
        Toast.makeText(context,msg,Toast.LENGTH_SHORT).show();
    }

    @Override
    public void setLoadingIndicator(boolean active) {
        setLoading(active);
    }

    @Override
    public void showLoadingTasksError() {
        setRefreshing(false);
        setLoading(false);
        // Same rollback as the server-error path, applied after the loading state is cleared.
        if (pageNo > 1) pageNo--;
        Toast.makeText(context,"网络错误",Toast.LENGTH_SHORT).show();
    }
}
