/*
 * Lists the lotteries the current user created, twenty per page, with pull-to-refresh and
 * load-more. Two presenters report back to this fragment. The list presenter delivers pages
 * through getJoinLottery, and the open presenter reports the result of a manual draw, after which
 * the list reloads from page one. pageNo is the shared cursor: refreshData resets it to 1,
 * loadNextPage advances it, and the network-error path steps it back so the failed page is
 * requested again. The list also reloads on every onResume.
 */
package com.melvitra.kcwc.friend.lottery;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.adapter.PersonalLotteryCreateAdapter;
import com.melvitra.kcwc.base.DbBaseFragment;
import com.melvitra.kcwc.databinding.FragmentLotteryCreateBinding;
import com.melvitra.kcwc.friend.lottery.release.PushLotteryActivity;
import com.melvitra.kcwc.friend.lottery.release.PushNomalLotteryActivity;
import com.melvitra.kcwc.me.honorroll.base.ImageBindingComponent;
import com.melvitra.kcwc.me.honorroll.base.RecyclerViewItemDecoration;
import com.melvitra.kcwc.mvp.model.PersonalLottteryModel;
import com.melvitra.kcwc.mvp.presenter.LotteryOpenPresenter;
import com.melvitra.kcwc.mvp.presenter.PersonalLotteryJoinPresenter;
import com.melvitra.kcwc.mvp.view.LotteryOpenView;
import com.melvitra.kcwc.mvp.view.PersonalLotteryJoinView;
import com.melvitra.kcwc.util.DensityUtil2;
import com.melvitra.kcwc.util.UserUtil;

import java.util.HashMap;
import java.util.Map;

public class PersonalLotteryCreateFragment extends DbBaseFragment<FragmentLotteryCreateBinding> implements LotteryOpenView,PersonalLotteryJoinView {
    DataBindingComponent callbacks = new ImageBindingComponent(this);
    PersonalLotteryCreateAdapter adapter;
    PersonalLotteryJoinPresenter joinPresenter;
    LotteryOpenPresenter openPresenter;
    /**
     * The page currently requested. A value of 1 means the next response replaces the rows, and
     * anything higher means it appends.
     */
    int pageNo = 1;
    public static PersonalLotteryCreateFragment newInstance() {
        PersonalLotteryCreateFragment pageFragment = new PersonalLotteryCreateFragment();
        Bundle arguments = new Bundle();
        pageFragment.setArguments(arguments);
        return pageFragment;
    }

    @Override
    public View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_lottery_create, container, false);
        return binding.getRoot();
    }

    @Override
    protected void initViews() {
        setupAdapter();
        joinPresenter = new PersonalLotteryJoinPresenter();
        // Both presenters deliver their callbacks to this fragment through the two view interfaces
        // it implements.
        joinPresenter.attachView(this);
        openPresenter = new LotteryOpenPresenter();
        openPresenter.attachView(this);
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

    }
    @Override
    public void onResume() {
        super.onResume();
        // Reloads page one each time the fragment resumes, so changes made on other screens appear
        // on return.
        refreshData();
        
    }
    @Override
    public void getJoinLottery(PersonalLottteryModel model) {
        // Passing true ends both the refresh and the load-more animations as successful before the
        // rows are applied.
        setRefreshing(true);
        if(model!=null){
            binding.showsCount.setText("共"+model.count+"条数据");
            // The branch depends on model.count, not on the size of the list. When the count is 0,
            // the adapter is cleared. On page 1 the empty view is then shown, and on later pages
            // load-more is switched off.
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
                } else {
                    binding.refreshLayout.setNoMoreData(true);
                }
            }
        }
    }
    private void setupAdapter() {
        adapter = new PersonalLotteryCreateAdapter(callbacks,new PersonalLotteryCreateAdapter.ActionListener() {
            @Override
            public void onAction(PersonalLottteryModel.ListBean bean, String action) {
                // An empty action means a plain item tap, which opens the details unless status is
                // 2. Other actions are matched by their exact label text. The draw label sends an
                // open request with the token and id. The participants label opens the member
                // list. The edit label opens PushNomalLotteryActivity for lottery_type 1 and
                // PushLotteryActivity for type 2; any other type does nothing.
                if(TextUtils.isEmpty(action)) {
                    if(bean.status!=2){
                        LotteryInfoActivity.launch(context, bean.id + "");
                    }
                }else if(TextUtils.equals(action,"我要开奖")){
                    Map<String, String> params = new HashMap<>();
                    params.put("token", UserUtil.getToken(context));
                    params.put("id", bean.id+"");
                    openPresenter.lotteryOpen(params);
                }else if(TextUtils.equals(action,"查看参与人")){
                    PersonalLotteryJoinMembersActivity.start(context,bean.id+"");
                }else if(TextUtils.equals(action,"编辑")){
                    if (bean.lottery_type == 1) {
                        PushNomalLotteryActivity.launchWithTopic(getContext(), bean.id + "", bean.status, null);
                    } else if (bean.lottery_type == 2) {
                        PushLotteryActivity.startWithTopic(getContext(), bean.id + "", bean.status, null);
                    }
                }
            }
        });
        binding.showsList.setAdapter(adapter);
        // Adds 10 dp grey dividers between rows only, with none before the first row or after the
        // last.
        binding.showsList.addItemDecoration(new RecyclerViewItemDecoration.Builder(context)
                .color("#dddddd")
                .size(DensityUtil2.dp2px(context, 10.0F))
                .includeLast(false)
                .includeFirst(false)
                .build());
    }
    /**
     * Clearing the no-more-data flag re-enables load-more after an earlier empty page switched it
     * off.
     */
    private void refreshData() {
        pageNo = 1;
        binding.refreshLayout.setNoMoreData(false);
        joinPresenter.getLotteryCreate(buildParams());
    }

    private void loadNextPage() {
        // Incremented before the request so that buildParams sends the new page number. For
        // example, with page 2 loaded, load-more sends page=3; a network error then returns pageNo
        // to 2.
        pageNo++;
        joinPresenter.getLotteryCreate(buildParams());
    }

    private Map<String, String> buildParams() {
        Map<String, String> params = new HashMap<>();
        params.put("token",UserUtil.getToken(context));
        params.put("page", pageNo + "");
        // Page size is fixed at 20 and, like every parameter, sent as a string.
        params.put("pageSize","20");
        return params;
    }
    /**
     * In SmartRefreshLayout this flag records whether the finish counts as success or failure; it
     * does not start a refresh.
     */
    private void setRefreshing(boolean refreshing) {
        binding.refreshLayout.finishRefresh(refreshing);
        binding.refreshLayout.finishLoadMore(refreshing);
    }

    @Override
    public void openSuccess() {
        Toast.makeText(context,"成功开奖",Toast.LENGTH_SHORT).show();
        // A successful draw changes the row's state, so the list reloads from page one.
        refreshData();
    }

    @Override
    public void openFail(String msg) {
        Toast.makeText(context,msg,Toast.LENGTH_SHORT).show();
    }

    @Override
    public void getJoinLotteryFail(String msg) {
        // Ends both animations as failed and shows the server's message.
        setRefreshing(false);
        Toast.makeText(context,msg,Toast.LENGTH_SHORT).show();
    }

    @Override
    public void setLoadingIndicator(boolean active) {
        setLoading(active);
    }

    @Override
    public void showLoadingTasksError() {
        // Steps back only when above 1, so a failed load-more is requested again and pageNo never
        // drops below the first page.
        if (pageNo > 1) {
            pageNo--;
        }
        setRefreshing(false);
        setLoading(false);
            Toast.makeText(context,"网络错误",Toast.LENGTH_SHORT).show();
    }
}
