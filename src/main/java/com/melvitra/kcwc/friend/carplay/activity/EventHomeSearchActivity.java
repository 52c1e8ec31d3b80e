/*
 * Search screen for activities. An optional "data" extra fills the search box and starts a search
 * at once. An ActivityListPresenter, driven by a Builder that carries the token, title and page,
 * reports results to an inline ActivityListView. That view fills a BaseRVAdapter and handles empty
 * pages and errors, while SmartRefreshTrigger asks for further pages through onRequst. Taps on
 * result items go through ActivityOperateHelper as a favorite or a praise, and onDestroy detaches
 * that helper's presenters.
 */
package com.melvitra.kcwc.friend.carplay.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.animation.PraiseOverlay;
import com.melvitra.kcwc.base.BaseRVAdapter;
import com.melvitra.kcwc.base.DbBaseActivity;
import com.melvitra.kcwc.databinding.HomeSearchBinding;
import com.melvitra.kcwc.friend.carplay.activity.itemview.ActivityFilterItemView;
import com.melvitra.kcwc.mvp.model.ActivityHomeModel;
import com.melvitra.kcwc.mvp.model.ActivityModel;
import com.melvitra.kcwc.mvp.presenter.ActivityListPresenter;
import com.melvitra.kcwc.mvp.view.ActivityListView;
import com.melvitra.kcwc.pageloader.trigger.SmartRefreshTrigger;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.util.UserUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 主页搜索
 */
public class EventHomeSearchActivity extends DbBaseActivity<HomeSearchBinding> {

    /**
     * listPresenterBuilder keeps the token, title and page between requests. New searches and
     * paging both change it in place.
     */
    ActivityListPresenter           listPresenter;
    ActivityListPresenter.Builder   listPresenterBuilder;
    BaseRVAdapter                   adapter;
    ActivityOperateHelper           operateHelper;
    private PraiseOverlay           likeAnimator;

    public static void startActivity(Context context){
        Intent intent=new Intent(context,EventHomeSearchActivity.class);
        context.startActivity(intent);
    }

    /**
     * The string passed here becomes the initial search title, and a search runs as soon as the
     * screen is built.
     */
    public static void startActivityWithData(Context context,String data){
        Intent intent=new Intent(context,EventHomeSearchActivity.class);
        intent.putExtra("data",data);
        context.startActivity(intent);
    }

    {
        // This instance initializer runs before the constructor body, so the overlay exists before
        // initViews.
        likeAnimator = new PraiseOverlay();
    }


    @Override
    protected void initMorePointActiondata() {

    }

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_home_search;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {

        String data=getIntent().getStringExtra("data");

        // The clear button starts hidden; the text watcher below shows it only while the field has
        // text.
        binding.clearButton.setVisibility(View.GONE);
        binding.clearButton.setOnClickListener(this);
        binding.cancelText.setOnClickListener(this);

        adapter = new BaseRVAdapter() {
            @Override
            public CommonHolder onCreateViewHolder(ViewGroup parent,
                                                   int viewType) {

                return new CommonHolder(new ActivityFilterItemView(parent.getContext()));
            }
        };
        binding.resultList.setAdapter(adapter);

        listPresenter=new ActivityListPresenter();
        ActivityListView activityListView=new ActivityListView() {
            @Override
            public void setLoadingIndicator(boolean active) {
                showLoadingIndicator(active);
            }

            // On a network failure, the pending refresh and load-more are finished with false.
            @Override
            public void showLoadingTasksError() {

                ToastUtil.show(mContext,"网络失败");
                showLoadingIndicator(false);
                setRefreshEnabled(false);
            }

            @Override
            public Context getContext() {
                return mContext;
            }

            // Shows the page's rows from noHeaderModels and hides the search container.
            // setNoMoreData(false) undoes an end-of-list mark left by an earlier empty page.
            @Override
            public void onSuccess(List models,List noHeaderModels) {
                binding.refreshLayout.setNoMoreData(false);
                setRefreshEnabled(true);
                binding.searchContainer.setVisibility(View.GONE);
                adapter.setList(noHeaderModels);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailed(String code,String message) {
                ToastUtil.show(mContext,message);
                showLoadingIndicator(false);
                setRefreshEnabled(false);
            }

            // Reuses the builder with the requested page, so the current title and token go with
            // every page.
            @Override
            public void onRequst(int page) {
                listPresenter.getActivitySearch(listPresenterBuilder.setPage(page).build());
            }

            // An empty first page, such as a search with no hits where nextPage is 1, clears the
            // list and shows the search container. An empty later page keeps the rows already
            // shown and marks the layout as having no more data.
            @Override
            public void onPageEmpty(int nextPage,List currentData) {
                showLoadingIndicator(false);
                adapter.setList(currentData);
                adapter.notifyDataSetChanged();
                if(nextPage==1||listPresenterBuilder.getPage()==1){
                    adapter.setList(new ArrayList());
                    adapter.notifyDataSetChanged();
                    binding.searchContainer.setVisibility(View.VISIBLE);
                }else {
                    binding.refreshLayout.setNoMoreData(true);
                    ToastUtil.show(mContext,"已经到底了");
                }
                setRefreshEnabled(true);
            }

            @Override
            public void prepare() {
                new SmartRefreshTrigger(this,binding.refreshLayout);
            }

            // Each response is cast to ActivityHomeModel, and its list becomes the page's rows; a
            // response of any other type throws ClassCastException.
            @Override
            public List adaptData(Object data) {
                ActivityHomeModel model=(ActivityHomeModel)data;
                return extractActivities(model);
            }

            public List<ActivityModel> extractActivities(ActivityHomeModel dataModel) {
                return dataModel.list;
            }
        };
        listPresenter.attachView(activityListView);
        // A missing extra becomes an empty title, so the builder starts on page 1 with no null
        // title.
        listPresenterBuilder=new ActivityListPresenter.Builder(UserUtil.getToken(mContext)).setTitle(TextUtils.isEmpty(data)?"":data).setPage(1);

        // Without an extra, nothing is fetched until the user submits a search.
        if(!TextUtils.isEmpty(data)){
            binding.searchEdit.setText(data);
            listPresenter.getActivitySearch(listPresenterBuilder.build());
        }

        binding.searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s,
                                          int start,
                                          int count,
                                          int after) {

            }

            @Override
            public void onTextChanged(CharSequence s,
                                      int start,
                                      int before,
                                      int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s.toString())) {
                    binding.clearButton.setVisibility(View.GONE);
                } else {
                    binding.clearButton.setVisibility(View.VISIBLE);
                }
            }
        });
        // Only the keyboard's search action starts a query, with the field's text as title and the
        // page reset to 1. Other actions return false so their default handling continues.
        binding.searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v,
                                          int actionId,
                                          KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {

                    listPresenter.getActivitySearch(listPresenterBuilder.setTitle(v.getText().toString()).setPage(1).build());
                    return true;
                }
                return false;
            }
        });
        // The helper's presenters must be attached before the first tap reaches the event callback
        // below.
        operateHelper = new ActivityOperateHelper(this);
        operateHelper.attachPresenters();
        // params[0] is the tapped ActivityModel and params[1] its position as an Integer.
        // Exhibitions and items with scene_id 1 are favorited; all others are praised. The event
        // code is not checked.
        adapter.setEventCallback(new BaseRVAdapter.EventCallback() {
            @Override
            public void onEvent(int event,
                                Object... params) {
                final ActivityModel m = (ActivityModel) params[0];
                if (UserUtil.isLoggedIn(mContext)) {
                    if (m.isExhibition()) {
                        operateHelper.favoriteRecycler(m, adapter.getList(), (Integer) params[1], adapter);
                    } else {
                        if (m.scene_id == 1) {
                            operateHelper.favoriteRecycler(m, adapter.getList(), (Integer) params[1], adapter);
                        } else {
                            operateHelper.praiseRecycler(m, adapter.getList(), (Integer) params[1], adapter);
                        }

                    }
                    // The animation plays only when is_digg is 0 at this point, meaning the tap
                    // counts as a new like or favorite. The helper changes is_digg only in its
                    // reply callbacks.
                    if (m.is_digg == 0) {
                        likeAnimator.attach(binding.resultList);
                        likeAnimator.start();
                    }
                }

            }
        });


    }


    /**
     * Cancel leaves the screen. Clear empties the field, which hides the clear button through the
     * watcher, and empties the results without sending a new request.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancel:
                onBackPressed();
                break;
            case R.id.search_clear:
                binding.searchEdit.setText("");
                if (adapter != null) {
                    adapter.setList(new ArrayList());
                    adapter.notifyDataSetChanged();
                }
                break;
        }
    }

    @Override
    protected void deleteAction(int position) {

    }

    /**
     * Passes the same flag to both finishRefresh and finishLoadMore, ending whichever of the two
     * is running.
     */
    public void setRefreshEnabled(boolean enabled) {
        binding.refreshLayout.finishRefresh(enabled);
        binding.refreshLayout.finishLoadMore(enabled);
    }

    /**
     * Detaches the operate helper's presenters once the screen is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        operateHelper.detachPresenters();
    }
}
