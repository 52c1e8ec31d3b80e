/*
 * Shows a paged, searchable list of road books and returns the tapped one to the hosting activity
 * as a RESULT_OK intent, refusing any whose id is already among the preselected entries. Pages of
 * 20 are requested through LotteryRoadbookPresenter, with page 1 replacing the rows and later
 * pages appending to them. The page rollback after a failed request lives in finishRefresh, so
 * every failure path that calls it with false steps the page back.
 */
package com.melvitra.kcwc.friend.lottery.release;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.adapter.LotterySelectRoadBookAdapter;
import com.melvitra.kcwc.base.DbBaseFragment;
import com.melvitra.kcwc.databinding.FragmentLotterySelectRoadbookBinding;
import com.melvitra.kcwc.me.honorroll.base.RecyclerViewItemDecoration;
import com.melvitra.kcwc.mvp.model.LotteryRoadBookModel;
import com.melvitra.kcwc.mvp.presenter.LotteryRoadbookPresenter;
import com.melvitra.kcwc.mvp.view.LotteryRoadbookView;
import com.melvitra.kcwc.util.DensityUtil2;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.util.UserUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class SelectRoabBoookFragment extends DbBaseFragment<FragmentLotterySelectRoadbookBinding> implements LotteryRoadbookView {

    LotterySelectRoadBookAdapter roadbookAdapter;
    LotteryRoadbookPresenter     roadbookPresenter;

    /**
     * page is 1-based; index defaults to -1 and is only echoed back in the result.
     */
    int                          page  = 1;
    int                          index = -1;
    ArrayList<LotteryRoadBookModel.ListBean> preselectedRoadbooks;

    public static SelectRoabBoookFragment newInstance(ArrayList<LotteryRoadBookModel.ListBean> preselected, int index) {
        SelectRoabBoookFragment fragment = new SelectRoabBoookFragment();
        Bundle               bundle   = new Bundle();
        bundle.putSerializable("data", preselected);
        bundle.putInt("index",index);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateContentView(LayoutInflater inflater, ViewGroup container,
                                    Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_lottery_select_roadbook, container, false);
        return binding.getRoot();
    }

    @Override
    protected void initViews() {
        // preselectedRoadbooks is null when no list was passed, and then every tap is accepted.
        index=  getArguments().getInt("index",-1);
        preselectedRoadbooks = (ArrayList<LotteryRoadBookModel.ListBean>) getArguments()
                .getSerializable("data");
        initAdapter();

        roadbookPresenter = new LotteryRoadbookPresenter();
        roadbookPresenter.attachView(this);

        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                refreshRoadbooks();
            }
        });
        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                loadNextPage();
            }
        });

        // The first page is requested as soon as the views are ready.
        refreshRoadbooks();

        binding.searchContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Non-empty text filters the loaded rows through the adapter's filter; an empty
                // field reloads page 1 from the server.
                if (!TextUtils.isEmpty(s.toString())) {
                    roadbookAdapter.getFilter().filter(s.toString());
                } else {
                    refreshRoadbooks();
                }
            }


            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void initAdapter() {
        roadbookAdapter =
                new LotterySelectRoadBookAdapter(null, new LotterySelectRoadBookAdapter.RoadBookClickListener() {
                    @Override public void onItemClick(LotteryRoadBookModel.ListBean item, int position) {
                        // Duplicates match on id alone; a match shows a toast and keeps the picker
                        // open.
                        if (preselectedRoadbooks != null && !preselectedRoadbooks.isEmpty() && preselectedRoadbooks.size() > 0) {
                            boolean exist = false;
                            for (LotteryRoadBookModel.ListBean it : preselectedRoadbooks) {
                                if (it.id == item.id) {
                                    exist = true;
                                    break;
                                }
                            }
                            if(exist){
                                Toast.makeText(context,"该条已选择！",Toast.LENGTH_SHORT).show();
                                return;
                            }
                        }
                        // The picked road book and the index go back under "data" and "index", and
                        // onBackPressed closes the picker so the caller receives the result.
                        Intent returnIntent = new Intent();
                        returnIntent.putExtra("data",item);
                        returnIntent.putExtra("index",index);
                        getActivity().setResult(Activity.RESULT_OK,returnIntent);

                        getActivity().onBackPressed();
                    }
                });
        binding.list.setAdapter(roadbookAdapter);
        binding.list.addItemDecoration(new RecyclerViewItemDecoration.Builder(context).color("#ffffff")
                .thickness(DensityUtil2.dp2px(context, 1.0F))
                .firstLineVisible(false)
                .lastLineVisible(true)
                .build());
    }

    @Override
    public void getLotteryRoadbook(LotteryRoadBookModel model) {
        finishRefresh(true);
        // Page 1 replaces the rows; later pages append to them.
        if (model != null && !model.list.isEmpty() && model.list.size() > 0) {
            binding.emptyView.setVisibility(View.GONE);
            if (page == 1) {
                roadbookAdapter.replaceItems(model.list);
            } else {
                roadbookAdapter.appendItems(model.list);
            }
        } else {
            // An empty first page only shows the empty view and does not clear rows already shown;
            // an empty later page marks that no more data is available.
            if(page == 1){
                binding.emptyView.setVisibility(View.VISIBLE);
            }else{
                binding.refreshLayout.setNoMoreData(true);
            }
        }

    }

    @Override public void getLotteryRoadbookFail(String msg) {
        ToastUtil.show(getContext(), msg);
        // Goes through finishRefresh(false), which also rolls the page back.
        finishRefresh(false);
    }

    private void refreshRoadbooks() {
        // Resets paging: clears the no-more-data flag and requests page 1.
        binding.refreshLayout.setNoMoreData(false);
        page = 1;
        loadPage(page);
    }

    private void loadNextPage() {
        // Advances before the request; finishRefresh(false) undoes this on failure.
        page += 1;
        loadPage(page);
    }

    private void loadPage(int page) {
        Map<String, String> filter = new HashMap<>();
        filter.put("token", UserUtil.getToken(context));
        filter.put("page", page + "");
        filter.put("pageSize", 20 + "");
        roadbookPresenter.getLotteryRoadbooks(filter);
    }

    private void finishRefresh(boolean success) {
        // Rolls back only above page 1, e.g. a failed page 4 leaves page at 3, so the next
        // load-more retries 4; a failed refresh keeps page at 1.
        if (!success && page > 1) {
            page -= 1;
        }
        // Ends both the refresh and load-more animations, since the same callbacks answer both
        // kinds of request.
        binding.refreshLayout.finishRefresh(success);
        binding.refreshLayout.finishLoadMore(success);
    }

    @Override
    public void setLoadingIndicator(boolean active) {
        this.setLoading(active);
    }

    @Override
    public void showLoadingTasksError() {
        setLoading(false);
        ToastUtil.show(getContext(), "网络错误");
        // Network errors roll back the page through the same finishRefresh(false) path.
        finishRefresh(false);
    }
}
