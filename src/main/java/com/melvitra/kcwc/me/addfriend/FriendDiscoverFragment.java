/*
 * Shows a paged list of recommended users under one label and lets the user follow, unfollow or
 * open a profile. An AddFriendPageLoader built in initView asks RecommendFriendPresenter for a
 * page and receives its results. The first page replaces the list and later pages are appended,
 * while a RefreshLayoutTrigger ties the pull-to-refresh layout to the loader. Follow clicks go to
 * AttentionDataPresenter, whose results come back through attentionView and change the row's
 * follow flag. Profile results with request code 9001 update that flag as well.
 */
package com.melvitra.kcwc.me.addfriend;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseFragment;
import com.melvitra.kcwc.base.BaseRVAdapter;
import com.melvitra.kcwc.me.UserPageActivity;
import com.melvitra.kcwc.me.addfriend.presenter.RecommendFriendPresenter;
import com.melvitra.kcwc.me.addfriend.base.AddFriendPageLoader;
import com.melvitra.kcwc.me.addfriend.model.LabelModel;
import com.melvitra.kcwc.mvp.model.RecommendFriend;
import com.melvitra.kcwc.mvp.model.ResponsePageData;
import com.melvitra.kcwc.mvp.model.Tag;
import com.melvitra.kcwc.mvp.presenter.AttentionDataPresenter;
import com.melvitra.kcwc.mvp.view.AttentionView;
import com.melvitra.kcwc.pageloader.trigger.RefreshLayoutTrigger;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.view.LoadView;
import com.melvitra.kcwc.view.refresh.LoadMoreFooterView;

import java.util.ArrayList;
import java.util.List;

/**
 * @Describe 查找朋友模块
 */
public class FriendDiscoverFragment extends BaseFragment implements ActionCallback {
    @Override
    protected boolean isButterKnifeEnable() {
        return true;
    }

    @BindView(R.id.rv_friends)
    RecyclerView rvFriends;
    @BindView(R.id.loadView)
    LoadView     loadView;
    @BindView(R.id.layout_content)
    RelativeLayout layoutContent;
    @BindView(R.id.emptyLayout)
    LinearLayout   emptyLayout;
    @BindView(R.id.layout_refresh)
    BGARefreshLayout layoutRefresh;
    RecommendFriendPresenter discoverPresenter;

    AddFriendCommonAdapter adapter;

    LabelModel label;

    List<Tag> tags;

    @Override
    protected void updateData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_friend_interest;
    }

    @Override
    protected void initView() {
        label = new LabelModel("");

        // The base fragment's refresh layout field is pointed at this layout before the footer is
        // set, and the trigger created in prepare is given that same field.
        mRefreshLayout = layoutRefresh;
        LoadMoreFooterView loadMoreFooterView = new LoadMoreFooterView(mContext, true);
        mRefreshLayout.setRefreshViewHolder(loadMoreFooterView);

        rvFriends.setLayoutManager(new GridLayoutManager(getActivity(), 1, GridLayoutManager.VERTICAL, false));

        adapter = new AddFriendCommonAdapter();
        adapter.setList(new ArrayList());
        rvFriends.setAdapter(adapter);

        // The loader must exist before discoverPresenter.bindView below, which receives it and
        // reports pages back to it.
        pageCallback = new AddFriendPageLoader() {
            @Override
            public List adaptData(Object data) {
                return extractList((ResponsePageData) data);
            }

            @Override
            public void onRequst(int page) {
                discoverPresenter.loadRecommendFriends(page);
            }

            public List<RecommendFriend> extractList(ResponsePageData<RecommendFriend> data) {
                return data.getData();
            }

            @Override
            public void onSuccess(List list, List data) {
                stopRefreshAll();

                emptyLayout.setVisibility(View.GONE);

                // Page 1 replaces the list with the label followed by that page's items, and any
                // later page is appended. Example: a first page of 10 users gives 11 rows, and a
                // second page of 10 more gives 21.
                if (getCurPage() == 1) {
                    adapter.getList().clear();
                    adapter.getList().add(label);
                    adapter.getList().addAll(list);

                    // Only the first element of data is marked as its group's first row, and only
                    // on page 1.
                    if (data != null && data.size() > 0) {
                        ((RecommendFriend) data.get(0)).native_is_group_first = true;
                    }
                } else {
                    adapter.getList().addAll(list);
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onPageEmpty(int page, List data) {
                stopRefreshAll();
                // An empty first page clears the list and shows the empty layout. An empty later
                // page keeps the rows already shown and only shows a toast.
                if (page == 1) {
                    adapter.getList().clear();
                    adapter.notifyDataSetChanged();
                    emptyLayout.setVisibility(View.VISIBLE);
                } else {
                    ToastUtil.show(mContext, "");
                }
            }

            @Override
            public void onFailed(String code, String error) {

                ToastUtil.show(mContext, error);
            }

            @Override
            public void prepare() {

                // prepare connects the refresh layout to this loader. The trigger object is not
                // stored here.
                new RefreshLayoutTrigger(mRefreshLayout, this);
            }

            @Override
            public void setLoadingIndicator(boolean active) {
                showLoadingIndicator(active);
            }

            @Override
            public void showLoadingTasksError() {
                ToastUtil.show(mContext, "");
                showLoadingIndicator(false);
            }

            @Override
            public Context getContext() {
                return mContext;
            }
        };

        discoverPresenter = new RecommendFriendPresenter();
        discoverPresenter.bindView(pageCallback);

        // The first page is requested as soon as the presenter is bound to the loader.
        discoverPresenter.loadRecommendFriends(1);

        attentionPresenter = new AttentionDataPresenter();
        attentionPresenter.attachView(attentionView);

        // Event args hold the row position at index 0 and the item or user id at index 1. Type 1
        // toggles follow on a RecommendFriend and type 5 opens the user page.
        adapter.setEventCallback(new BaseRVAdapter.EventCallback() {
            @Override
            public void onEvent(int eventType, Object... args) {
                if (eventType == 1) {

                    RecommendFriend item = (RecommendFriend) args[1];
                    // An is_follow of 0 follows and any other value unfollows. The position
                    // travels with the call so attentionView can find the row again.
                    if (item.is_follow == 0) {
                        attentionPresenter.execAttention(item.id + "", UserUtil.getToken(mContext), (Integer) args[0]);
                    } else {
                        attentionPresenter.cancelAttention(item.id + "", UserUtil.getToken(mContext), (Integer) args[0]);
                    }

                } else if (eventType == 5) {
                    int uid = (Integer) args[1];
                    UserPageActivity.startForResult(FriendDiscoverFragment.this, uid, (Integer) args[0]);
                }
            }
        });
    }

    AddFriendPageLoader<RecommendFriend, ResponsePageData<RecommendFriend>> pageCallback;

    private AttentionDataPresenter attentionPresenter;

    private AttentionView attentionView = new AttentionView() {
        @Override
        public void showAddAttention(Object obj) {
            // Following keeps the row and sets is_follow to 1. The returned position must still
            // point at a RecommendFriend for the cast to hold.
            Integer position = (Integer) obj;
            ((RecommendFriend) adapter.getItem(position.intValue())).is_follow = 1;
            adapter.notifyDataSetChanged();
        }

        @Override
        public void showCancelAttention(Object obj) {
            Integer position = (Integer) obj;
            ((RecommendFriend) adapter.getItem(position.intValue())).is_follow = 0;
            adapter.notifyDataSetChanged();
        }

        @Override
        public void setLoadingIndicator(boolean active) {
            showLoadingIndicator(active);
        }

        @Override
        public void showLoadingTasksError() {

            showLoadingIndicator(false);
        }

        @Override
        public Context getContext() {
            return mContext;
        }
    };

    // 处理用户详情的返回结果，用于在详情页面关注/取消关注的时候状态同步
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == 9001) {
            handleFollowResult(data);
        }
    }

    /**
     * Applies the result only when the index is inside the list, the item there is a
     * RecommendFriend, and its id equals the returned user id. A list refreshed while the profile
     * was open is therefore left unchanged.
     */
    private void handleFollowResult(Intent data) {
        int userId = data.getIntExtra("", 0);
        int index = data.getIntExtra("index", -1);
        int followed = data.getIntExtra("key_followed", 0);

        if (index >= 0 && index < adapter.getItemCount()) {
            Object item = adapter.getItem(index);
            if (item instanceof RecommendFriend) {
                RecommendFriend user = (RecommendFriend) item;
                if (user.id == userId) {
                    user.is_follow = followed;
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }

    @Override
    public void onClick() {
        // pageCallback is created in initView, and the isInitView check keeps refresh from running
        // before it exists.
        if (isAdded() && isInitView ) {
            pageCallback.refresh();
        }
    }
}
