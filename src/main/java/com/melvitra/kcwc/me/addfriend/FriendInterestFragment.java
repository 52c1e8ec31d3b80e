/*
 * Shows one scrolling list with two parts: a header and a row of recommended interest tags, then a
 * header and pages of recommended accounts that the user can follow or unfollow. initView builds
 * an anonymous loader, friendPager, and binds it to RecommendVipPresenter. Tags arrive through
 * loadByTags and account pages through onSuccess or onPageEmpty, and all of them write into the
 * adapter's one shared list. Follow and unfollow requests go through AttentionDataPresenter along
 * with the row's adapter index, and its callbacks update that row. Results coming back from a user
 * page with request code 9001 are matched by index and id.
 */
package com.melvitra.kcwc.me.addfriend;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseFragment;
import com.melvitra.kcwc.base.BaseRVAdapter;
import com.melvitra.kcwc.me.UserPageActivity;
import com.melvitra.kcwc.me.addfriend.presenter.RecommendVipPresenter;
import com.melvitra.kcwc.me.addfriend.base.AddFriendTagLoader;
import com.melvitra.kcwc.me.addfriend.model.LabelModel;
import com.melvitra.kcwc.mvp.model.RecommendVipFriend;
import com.melvitra.kcwc.mvp.model.ResponsePageData;
import com.melvitra.kcwc.mvp.model.Tag;
import com.melvitra.kcwc.mvp.presenter.AttentionDataPresenter;
import com.melvitra.kcwc.mvp.view.AttentionView;
import com.melvitra.kcwc.pageloader.trigger.RefreshLayoutTrigger;
import com.melvitra.kcwc.util.ListUtils;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.view.LoadView;

import java.util.ArrayList;
import java.util.List;

/**
 * 推荐好友标签fragment
 */
public class FriendInterestFragment extends BaseFragment implements ActionCallback {

    @BindView(R.id.rv_friends) RecyclerView       rvFriends;
    @BindView(R.id.layout_refresh) BGARefreshLayout layoutRefresh;
    @BindView(R.id.loadView) LoadView            loadView;
    @BindView(R.id.layout_content) RelativeLayout     layoutContent;
    @BindView(R.id.emptyLayout) LinearLayout        emptyLayout;
    /**
     * Holds a mixed list of LabelModel headers, the tag list stored as one single item, and
     * RecommendVipFriend rows; follow requests and activity results refer to rows by their
     * position in this list.
     */
    AddFriendCommonAdapter              adapter;

    RecommendVipPresenter recommendPresenter;

    /**
     * Stays null until loadByTags runs. Each page-1 rebuild inserts it again, so the tag block
     * survives a pull-to-refresh.
     */
    List<Tag> tags;

    LabelModel interestLabel;
    LabelModel vipLabel;

    @Override protected boolean isButterKnifeEnable() {
        return true;
    }

    @Override protected void updateData() {
    }

    @Override protected int getLayoutId() {
        return R.layout.fragment_friend_interest;
    }

    AddFriendTagLoader<RecommendVipFriend, ResponsePageData<RecommendVipFriend>>  friendPager;


    /**
     * The order below matters: the refresh layout and the adapter's list exist before the loader
     * is built, and the loader is bound before the first requests go out.
     */
    @Override protected void initView() {
        interestLabel = new LabelModel("选择感兴趣的标签");
        vipLabel = new LabelModel("为你推荐的名人大V");

        // mRefreshLayout is inherited and is read by the loader's prepare, which hands it to
        // RefreshLayoutTrigger.
        mRefreshLayout = layoutRefresh;
        cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder refreshViewHolder = new cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder(mContext, true);
        mRefreshLayout.setRefreshViewHolder(refreshViewHolder);

        // A span count of 1 makes the grid behave as a plain vertical list.
        rvFriends.setLayoutManager(new GridLayoutManager(getActivity(), 1, GridLayoutManager.VERTICAL, false));
        adapter = new AddFriendCommonAdapter();
        // A list is set at once because every loader callback below works on adapter.getList()
        // directly.
        adapter.setList(new ArrayList()); rvFriends.setAdapter(adapter);
        friendPager =  new AddFriendTagLoader<RecommendVipFriend, ResponsePageData<RecommendVipFriend>>() {
            @Override public void onRequst(int page) {
                recommendPresenter.loadRecommendVips(page);
            }

            @Override public List<RecommendVipFriend> adaptData(ResponsePageData<RecommendVipFriend>
                                                                           loadDataResult) {
                return loadDataResult.getData();
            }

            // Page 1 rebuilds the whole list. With tags T and friends A, B, the list becomes
            // [interestLabel, T, vipLabel, A, B]; without tags it is [vipLabel, A, B]. Later pages
            // only append their friends.
            @Override public void onSuccess(List<RecommendVipFriend> friends,    List<RecommendVipFriend> allResult) {
                stopRefreshAll();
                if (getCurPage() == 1) {
                    adapter.getList().clear();
                    if(!ListUtils.isEmpty(tags)) {
                        adapter.getList().add(interestLabel);
                        adapter.getList().add(tags);
                    }
                    adapter.getList().add(vipLabel);
                    adapter.getList().addAll(friends);
                    // Marks the first friend of the accumulated results so the adapter can treat
                    // it as the start of its group.
                    if (allResult != null && allResult.size() > 0) {
                        allResult.get(0).native_is_group_first = true;
                    }
                }else{
                    adapter.getList().addAll(friends);
                }

                adapter.notifyDataSetChanged();
            }

            // An empty first page leaves only the tag block, with no vipLabel header. An empty
            // later page keeps the list and shows a "no more" toast.
            @Override public void onPageEmpty(int page, List<RecommendVipFriend> result) {
                stopRefreshAll();
                if(page == 1){
                    adapter.getList().clear();
                    if(!ListUtils.isEmpty(tags)) {
                        adapter.getList().add(interestLabel);
                        adapter.getList().add(tags);
                    }
                    adapter.notifyDataSetChanged();
                }else{
                    ToastUtil.show(mContext, "没有更多了");
                }
            }

            @Override public void onFailed(String code, String errorMsg) {
                stopRefreshAll();
                ToastUtil.show(mContext, errorMsg);
            }

            @Override public void prepare() {
                new RefreshLayoutTrigger(mRefreshLayout, this);
            }

            // Tags can arrive before or after page 1. If they arrive after, they are put in front:
            // [vipLabel, A, B] becomes [interestLabel, T, vipLabel, A, B], which moves every
            // friend row down by 2. If they arrive first, the page-1 rebuild adds them from the
            // tags field.
            @Override public void loadByTags(List<Tag> results) {
                tags = results;

                if(!ListUtils.isEmpty(results)) {
                    adapter.getList().add(0, interestLabel);
                    adapter.getList().add(1, results);
                    adapter.notifyDataSetChanged();
                }

            }

             @Override public void loadByKeyword(String results) {
                 ToastUtil.show(mContext, results);
             }

            @Override public void setLoadingIndicator(boolean active) {
                showLoadingIndicator(active);
            }

            @Override public void showLoadingTasksError() {
                ToastUtil.show(mContext, "网络失败");
                showLoadingIndicator(false);
            }

            @Override public Context getContext() {
                return mContext;
            }
        }  ;
        // Tags are requested before the first page, but the responses can come back in either
        // order; loadByTags and onSuccess each handle both orders.
        recommendPresenter = new RecommendVipPresenter();
        recommendPresenter.bindView(friendPager);
        recommendPresenter.loadRecommendTags();
        recommendPresenter.loadRecommendVips(1);

        attentionPresenter = new AttentionDataPresenter();
        attentionPresenter.attachView(attentionView);

        // Event types: 1 toggles follow, with args[0] as the adapter index and args[1] as the
        // friend; 5 opens a user page, passing args[1] and args[0]; 2 only redraws the list.
        adapter.setEventCallback(new BaseRVAdapter.EventCallback() {
            @Override public void onEvent(int type, Object... args) {
                if (type == 1) {
                    RecommendVipFriend f = (RecommendVipFriend) args[1];
                    if (f.is_follow == 0) {
                        // The index passed here comes back as the Object argument of
                        // showAddAttention or showCancelAttention, which then finds the row to
                        // update.
                        attentionPresenter.execAttention("" + f.id, UserUtil.getToken(mContext), (Integer) args[0]);
                    } else {
                        attentionPresenter.cancelAttention("" + f.id, UserUtil.getToken(mContext), (Integer) args[0]);
                    }
                }else  if (type == 5) {
                    UserPageActivity.startForResult(FriendInterestFragment.this,(Integer) args[1],(Integer) args[0]);
                } else if(type == 2){
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 9001) {
                handleFollowResult(data);
            }
        }
    }

    /**
     * The index is checked three ways before the result is applied: it must be in range, the item
     * there must be a RecommendVipFriend, and its id must match. For example, index 3 with id 42
     * changes nothing if row 3 now holds a different account.
     */
    private void handleFollowResult(Intent data) {
        int id = data.getIntExtra("id",0);
        int index = data.getIntExtra("index", -1);
        int is_follow = data.getIntExtra("key_followed",0);

        if (index >= 0 && index < adapter.getItemCount()) {
            Object item = adapter.getItem(index);
            if (item instanceof RecommendVipFriend) {
                RecommendVipFriend friend = (RecommendVipFriend) item;
                if (friend.id == id) {
                    friend.is_follow = is_follow;
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * Ignored when the fragment is detached or its views are not yet initialised; otherwise the
     * loader reloads from page 1.
     */
    @Override public void onClick() {
        if (!isAdded() || !isInitView) {
            return;
        }
        friendPager.refresh();
    }


    /**
     * Each callback casts its argument back to the adapter index sent with the request and assumes
     * a RecommendVipFriend is still at that position.
     */
    private AttentionView attentionView = new AttentionView() {
        @Override public void showAddAttention(Object object) {
            Integer index = (Integer) object;
            RecommendVipFriend f = (RecommendVipFriend) adapter.getItem(index);

            f.is_follow = 1;

            adapter.notifyDataSetChanged();
        }

        @Override public void showCancelAttention(Object object) {
            Integer index = (Integer) object;
            RecommendVipFriend f = (RecommendVipFriend) adapter.getItem(index);

            f.is_follow = 0;

            adapter.notifyDataSetChanged();
        }

        @Override public void setLoadingIndicator(boolean active) {
            showLoadingIndicator(active);
        }

        @Override public void showLoadingTasksError() {
            showLoadingIndicator(false);
        }

        @Override public Context getContext() {
            return mContext;
        }
    };

    private AttentionDataPresenter attentionPresenter;
}
