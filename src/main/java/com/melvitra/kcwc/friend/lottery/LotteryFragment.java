/*
 * Shows a paged, pull-to-refresh list of lottery entries fetched through LotteryPresenter, which
 * reports back through the LotteryView callbacks below. Resuming or pulling to refresh resets the
 * page to 1 and requests again, while loading more moves to the next page. The page counter and
 * the lotteries list are shared between the request methods and the callbacks. A first-page
 * success replaces the list, a later page appends to it, and a network error steps the page back.
 * Requests use the presenter and binding set up in initViews.
 */
package com.melvitra.kcwc.friend.lottery;

import android.content.Context;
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
import com.melvitra.kcwc.adapter.LotteryAdapter;
import com.melvitra.kcwc.base.BaseRVAdapter;
import com.melvitra.kcwc.base.DbBaseFragment;
import com.melvitra.kcwc.databinding.LotteryBinding;
import com.melvitra.kcwc.mvp.model.LotteryModel;
import com.melvitra.kcwc.mvp.presenter.LotteryPresenter;
import com.melvitra.kcwc.mvp.view.LotteryView;
import com.melvitra.kcwc.util.UserUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class LotteryFragment extends DbBaseFragment<LotteryBinding> implements View.OnClickListener,
        LotteryView {
    LotteryAdapter adapter;
    int page = 1;
    ArrayList<LotteryModel.ListBean> lotteries=new ArrayList<>();

    /**
     * The id is stored in the arguments under "id" and read back in initViews.
     */
    public static LotteryFragment newInstance(String id) {
        LotteryFragment fragment = new LotteryFragment();
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        fragment.setArguments(bundle);
        return fragment;
    }

    String lotteryId;

    @Override
    public View onCreateContentView(LayoutInflater inflater,
                                    ViewGroup container,
                                    Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_lottery, container, false);
        return binding.getRoot();
    }

    @Override
    protected void initViews() {
        lotteryId=getArguments().getString("id");
        setupAdapter();
        presenter =new LotteryPresenter();
        presenter.attachView(this);
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                reloadData();
            }
        });
        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                loadNextPage();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        reloadData();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        }
    }

    private void setupAdapter() {
        adapter = new LotteryAdapter();
        adapter.setCommonCallback(new BaseRVAdapter.EventCallback() {
            @Override
            public void onEvent(int eventType, Object... Objs) {

            }
        });
        binding.lotteryList.setAdapter(adapter);
        // setList is called again with this same list after every successful load.
        adapter.setList(lotteries);
    }

    LotteryPresenter presenter;


    /**
     * Clearing the no-more-data flag lets load-more fire again after an earlier load reached the
     * last page.
     */
    private void reloadData() {
        page = 1;
        binding.refreshLayout.setNoMoreData(false);
        presenter.getLottery(buildParams());
    }

    /**
     * The page is raised before the request goes out, and showLoadingTasksError lowers it again if
     * the request fails.
     */
    private void loadNextPage() {
        page++;
        presenter.getLottery(buildParams());
    }

    /**
     * Only the page number changes between calls: on page 3 this sends page "3", pageSize "20" and
     * create_type "2", plus the current token.
     */
    private Map<String,String> buildParams(){
        Map<String,String> params=new HashMap<>();
        params.put("page",""+page);
        params.put("token", UserUtil.getToken(context));
        params.put("pageSize","20");
        params.put("create_type","2");
        return params;
    }

    /**
     * Both indicators are finished whichever gesture started the request, so one helper serves
     * both refresh and load-more.
     */
    private void setRefreshState(boolean reached){
        binding.refreshLayout.finishRefresh(reached); //传入false表示刷新失败
        binding.refreshLayout.finishLoadMore(reached); //传入false表示加载失败
    }


    @Override
    public void setLoadingIndicator(boolean active) {
        setLoading(active);
    }

    @Override
    public void getLotterySuccess(LotteryModel model) {
        setRefreshState(true);
        // A count above zero is taken to mean that the response carries entries to show.
        if(model !=null && model.count >0){
            binding.emptyContent.setVisibility(View.GONE);
            // A first-page result replaces the list, so a refresh drops any rows appended by
            // earlier load-more calls.
            if(page ==1){
                lotteries.clear();
                lotteries.addAll(model.list);
            }else {
                lotteries.addAll(model.list);
            }
            adapter.setList(lotteries);
            adapter.notifyDataSetChanged();


        }else{
            // No data on the first page shows the empty view, while no data on a later page only
            // stops further load-more.
            if(page ==1) {
                binding.emptyContent.setVisibility(View.VISIBLE);
            }else{
                // no more pages to load
                binding.refreshLayout.setNoMoreData(true);
            }
        }
    }

    @Override
    public void getLotteryFail(String error) {
        Toast.makeText(context, error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showLoadingTasksError() {
        // For example, a failed request for page 3 takes the page back to 2, so the next load-more
        // asks for page 3 again. The page never drops below 1.
        if (page > 1) {
            page--;
        }
        setRefreshState(false);

        setLoading(false);
        Toast.makeText(context, "网络错误", Toast.LENGTH_SHORT).show();
    }

    @Override
    public Context getContext() {
        return context;
    }


}
