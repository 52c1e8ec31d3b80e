/*
 * Lists the car friends for one topic, grouped into up to three categories in a MultiTypeAdapter,
 * with refresh and load-more from a SmartRefreshLayout. TopicCarFriendPresenter delivers pages to
 * showTopicCarFriend. Page 1 builds the category entries, and later pages only grow the
 * recently-active group. Row taps reach onItemSelected through CarFriendProvider and call
 * ApplyListPlusPresenter to follow or unfollow. A successful follow fetches the follow relation,
 * and that result reloads page 1. currentPage is shared by refreshData, loadNextPage,
 * showLoadingTasksError and showTopicCarFriend.
 */
package com.melvitra.kcwc.me.topic;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.headerfooter.songhang.library.SmartRecyclerAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.adapter.ItemSelectedListener;
import com.melvitra.kcwc.app.KPlayCarApp;
import com.melvitra.kcwc.base.BaseActivity;
import com.melvitra.kcwc.mvp.model.ApplyListModel;
import com.melvitra.kcwc.mvp.model.TopicCarFriendCommonModel;
import com.melvitra.kcwc.mvp.model.TopicCarFriendModel;
import com.melvitra.kcwc.mvp.presenter.ApplyListPlusPresenter;
import com.melvitra.kcwc.mvp.presenter.TopicCarFriendPresenter;
import com.melvitra.kcwc.mvp.view.ApplyListPlusView;
import com.melvitra.kcwc.mvp.view.TopicCarFriendView;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.view.FunctionView;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

/**
 * 车友列表
 */

public class CarFriendListActivity extends BaseActivity implements ItemSelectedListener<TopicCarFriendModel.ActivityModel>,
        ApplyListPlusView,TopicCarFriendView {
    private TopicCarFriendPresenter topicPresenter;
    private ApplyListPlusPresenter  applyListPresenter;
    /**
     * Adapter backing list holding one TopicCarFriendCommonModel per non-empty category. It is
     * rebuilt only on page 1.
     */
    private Items                   items;

    @BindView(R.id.empty_layout)
    LinearLayout         emptyLayout;
    private MultiTypeAdapter multiTypeAdapter;
    /**
     * Read from the intent extra "id" in setUpViews. It is null if the extra is absent.
     */
    private String            topicId;
    @BindView(R.id.recyclerView_refresh)
    SmartRefreshLayout                         mRefreshLayout;

    @BindView(R.id.recyclerView)
    RecyclerView                         recyclerView;
    /**
     * Starts at 1. refreshData resets it, loadNextPage increments it, and showLoadingTasksError
     * steps it back on failure.
     */
    int  currentPage = 1;

    /**
     * Holds the same category objects that items holds, so adding to a category's activityModel
     * list here shows up in the adapter after notify.
     */
    List<TopicCarFriendCommonModel> categoryList = new ArrayList<TopicCarFriendCommonModel>();



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_car_friend_list2);

    }

    @Override
    protected void setUpViews() {
        ButterKnife.bind(this);

        topicId = this.getIntent().getStringExtra("id");

        initRecyclerView();
        // Tapping the empty layout reloads from page 1.
        emptyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refreshData();
            }
        });
        applyListPresenter = new ApplyListPlusPresenter();
        applyListPresenter.attachView(this);
        topicPresenter = new TopicCarFriendPresenter();
        topicPresenter.attachView(this);
    }

    private void refreshData(){

        currentPage = 1;
        // The page number is sent as a string, together with the app-wide latitude and longitude.
        topicPresenter.getTopicCarFriend(UserUtil.getToken(mContext), topicId,KPlayCarApp.latitude,KPlayCarApp.longitude,currentPage + "");

    }
    private void loadNextPage(){
        // Incremented before the request. If the request fails, showLoadingTasksError steps it
        // back so the next load-more asks for the same page again.
        currentPage++;
        topicPresenter.getTopicCarFriend(UserUtil.getToken(mContext), topicId,KPlayCarApp.latitude,KPlayCarApp.longitude,currentPage + "");

    }
    @Override
    protected void onResume() {
        super.onResume();
        // Every resume reloads from page 1 and discards any later pages already loaded.
        refreshData();
    }

    private void initRecyclerView() {

        items = new Items();
        multiTypeAdapter = new MultiTypeAdapter(items);
        CarFriendProvider carFriendProvider = new CarFriendProvider();
        // Registers this activity as the provider's listener, so row taps arrive in
        // onItemSelected.
        carFriendProvider.setOnAttentionClickListener(this);
        multiTypeAdapter.register(TopicCarFriendCommonModel.class,carFriendProvider );

        // The wrapper is what the RecyclerView sees, and data changes are reported on
        // multiTypeAdapter.
        SmartRecyclerAdapter rvFootHeadAdapter = new SmartRecyclerAdapter(multiTypeAdapter);
        recyclerView.setAdapter(rvFootHeadAdapter);

        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refreshData();
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadNextPage();
            }
        });

    }


    @Override
    protected void titleBarCallback(ImageButton mBackBtn, FunctionView mFunctionView, TextView mTitleTextView) {
        backEvent(mBackBtn);
        mTitleTextView.setText("车友");
        mTitleTextView.setTextSize(18);
    }

    //申请成功列表
    @Override
    public void applyListSuccess(ApplyListModel model) {

    }


    @Override
    public void applyListFail(String msg) {
    }

    @Override
    public void dataFollowSucceed(int fUserid, String activityId, String msg) {
        ToastUtil.showToast(mContext, msg);
        // Follow success leads to a relation lookup, and dataFollowRelationSucceed then reloads
        // page 1 so the rows show the new relation.
        applyListPresenter.getFollowRelation(UserUtil.getToken(mContext), activityId, fUserid);
        setLoadingIndicator(true);
    }

    @Override
    public void dataFollowRelationSucceed(int userid, String relation) {

        refreshData();
    }



    @Override
    public void dataCheckSucceed(int userid, int type) {
        TopicCarFriendModel.ActivityModel activityModel = (TopicCarFriendModel.ActivityModel) items.get(userid);

        // type 1 shows the agree toast. Any other value shows the reject toast.
        if (type == 1) {
            ToastUtil.showToast(mContext, "同意成功");
        } else {
            ToastUtil.showToast(mContext, "拒绝成功");
        }
        multiTypeAdapter.notifyDataSetChanged();
        setLoadingIndicator(false);
    }

    @Override
    public void setLoadingIndicator(boolean active) {
        showLoadingIndicator(active);
    }

    @Override
    public void showLoadingTasksError() {
        // Rolls back the load-more increment but never drops the page number below 1.
        if (currentPage > 1) {
            currentPage--;
        }
        // Both finish calls run because this handler does not track whether a refresh or a
        // load-more failed.
        mRefreshLayout.finishRefresh(false);
        mRefreshLayout.finishLoadMore(false);
    }

    @Override
    public Context getContext() {
        return mContext;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null checks cover the case where setUpViews never created the presenters.
        if (null != applyListPresenter) applyListPresenter.detachView();
        if (null != topicPresenter) topicPresenter.detachView();
    }

    @Override
    public void showTopicCarFriend(TopicCarFriendModel model) {
        //总数==0
        if (currentPage == 1 && model.getCompere().size() <= 0 && model.getBigCafe().size() <= 0 && model.getActivity().size() <= 0) {
            // The empty state appears only when all three groups in the first page are empty.
            emptyLayout.setVisibility(View.VISIBLE);
            ((TextView)findViewById(R.id.emptyTv)).setText("暂无活跃车友");
        }else{
            // Hidden whenever page 1 has at least one group, and on every later page.
            emptyLayout.setVisibility(View.GONE);
        }
        if (currentPage == 1) {

            // Clears any earlier end-of-data flag so load-more works again after a reload.
            mRefreshLayout.setNoMoreData(false);
            // Empties both lists before rebuilding. They share the category objects, so both must
            // be cleared together.
            items.clear();
            categoryList.clear();
            multiTypeAdapter.notifyDataSetChanged();
            // Categories are added in a fixed order and empty groups are skipped. For example, one
            // host, zero big names and five recent rows give two entries.
            if (model.getCompere().size() > 0) {
                TopicCarFriendCommonModel topicCarFriendCommonModel = new TopicCarFriendCommonModel();
                topicCarFriendCommonModel.category = "主持人";
                topicCarFriendCommonModel.activityModel = model.getCompere();
                categoryList.add(topicCarFriendCommonModel);
            }
            if (model.getBigCafe().size() > 0) {
                TopicCarFriendCommonModel topicCarFriendCommonModel = new TopicCarFriendCommonModel();
                topicCarFriendCommonModel.category = "活跃大咖";
                topicCarFriendCommonModel.activityModel = model.getBigCafe();
                categoryList.add(topicCarFriendCommonModel);
            }
            if (model.getActivity().size() > 0) {
                TopicCarFriendCommonModel topicCarFriendCommonModel = new TopicCarFriendCommonModel();
                topicCarFriendCommonModel.category = "最近活跃";
                topicCarFriendCommonModel.activityModel = model.getActivity();
                categoryList.add(topicCarFriendCommonModel);
            }else {
                // Later pages only extend the recently-active group, so a page 1 without it has
                // nothing more to load.
                mRefreshLayout.setNoMoreData(true);
            }

            items.addAll(categoryList);

        } else {

            // A later page with no recently-active rows marks the end of the data.
            if (model.getActivity() == null || model.getActivity().isEmpty() || model.getActivity().size() <= 0) {
                mRefreshLayout.setNoMoreData(true);
            } else {

                // later pages only extend the first "recently active" category
                for (TopicCarFriendCommonModel commonModel:categoryList) {
                    // Stops at the first match, since page 1 creates at most one entry with this
                    // name.
                    if (TextUtils.equals(commonModel.category, "最近活跃")) {
                        commonModel.activityModel.addAll(model.getActivity());
                        break;
                    }
                }
            }
        }
        // Both finish calls report success whichever gesture started the load.
        multiTypeAdapter.notifyDataSetChanged();
        mRefreshLayout.finishRefresh(true);
        mRefreshLayout.finishLoadMore(true);



    }


    @Override
    public void onItemSelected(TopicCarFriendModel.ActivityModel activityModel, int userid) {
        // not_concern leads to a follow, and already_concern or mutual_concern lead to an
        // unfollow. Any other value, or a logged-out user, does nothing.
        String relation = activityModel.getRelation();
        if(UserUtil.isLogin(mContext)){
            if (relation.equals("not_concern")) {
                applyListPresenter.getFollow(UserUtil.getToken(mContext), activityModel.getId() + "", userid);
            } else if (relation.equals("already_concern")) {
                applyListPresenter.getCancel(UserUtil.getToken(mContext), activityModel.getId() + "", userid);
            } else if (relation.equals("mutual_concern")) {
                applyListPresenter.getCancel(UserUtil.getToken(mContext), activityModel.getId() + "", userid);
            }
        }

    }
}
