/*
 * Shows one topic's feed, topic id 0 by default, as a single-column list with pull-to-refresh and
 * paging. Each fetch goes through TopicCommonDetailPresenter with the current page. Results return
 * through the view attached in initView to onTopicLoaded, which replaces the list on page 1 and
 * appends on later pages. A failed load steps the page back. The adapter picks an org/event or
 * user view per entry. Praise toggles edit the entry's praise list locally using the user id and
 * avatar cached in updateData.
 */
package com.melvitra.kcwc.see.basefragment;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.view.ViewGroup;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseRVAdapter;
import com.melvitra.kcwc.databinding.LocateSceneBinding;
import com.melvitra.kcwc.home.AbsDynamicFragment;
import com.melvitra.kcwc.home.itemview.UserDynamicItemStyle2;
import com.melvitra.kcwc.me.honorroll.base.RecyclerViewItemDecoration;
import com.melvitra.kcwc.me.view.UserOrgDynamicItem;
import com.melvitra.kcwc.mvp.model.Account;
import com.melvitra.kcwc.mvp.model.HomeListItem;
import com.melvitra.kcwc.mvp.model.TopicCommonDetailModel;
import com.melvitra.kcwc.mvp.presenter.TopicCommonDetailPresenter;
import com.melvitra.kcwc.mvp.view.TopicCommonDetailView;
import com.melvitra.kcwc.seek.DynamicOperateHelper;
import com.melvitra.kcwc.util.DensityUtil2;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.util.ViewUtil;

import java.util.ArrayList;

public class LocaleSceneFragment extends AbsDynamicFragment {
    LocateSceneBinding binding;

    /**
     * 默认为0
     */
    int topicId;
    /**
     * Cached by updateData for onDynamicPraised; until then the avatar is null and the user id is
     * 0.
     */
    String avatarUrl;
    int currentUserId;
    TopicCommonDetailPresenter presenter;
    private BaseRVAdapter adapter;
    private ArrayList<HomeListItem> items = new ArrayList<>();

    @Override
    public CharSequence getFragmentTitle() {
        return "现场";
    }

    /**
     * Resets to page 1 and fetches at once, so it needs the presenter from initView to exist; it
     * returns this for chaining.
     */
    public LocaleSceneFragment filterByTopic(int topicId) {
        this.topicId = topicId;
        this.mPageIndex = 1;
        items.clear();
        loadTopicDetail();
        return this;
    }

    @Override
    protected boolean isButterKnifeEnable() {
        return true;
    }

    @Override
    protected void updateData() {
        // Always reloads from page 1, then refreshes the cached account values used for praise
        // edits.
        mPageIndex = 1;
        loadTopicDetail();

        Account account = UserUtil.getAccount(mContext);
        if (null != account && null != account.userInfo) avatarUrl = account.userInfo.avatar;
        currentUserId = UserUtil.getUserId(mContext);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_locate_scene;
    }

    @Override
    protected void initView() {
        binding = DataBindingUtil.bind(convertView);
        binding.refreshLayout.setIsShowLoadingMoreView(true);
        // The presenter is created and its view attached before the first loadTopicDetail, so that
        // results have somewhere to go.
        presenter = new TopicCommonDetailPresenter();
        initRefreshLayout(refreshListener);
        initAdapter();
        presenter.attachView(new TopicCommonDetailView() {
            @Override
            public void showTopicDetail(TopicCommonDetailModel result) {
                stopRefreshAll();
                onTopicLoaded(result);

            }

            @Override
            public void applyHostSuccess() {
            }

            @Override
            public void applyHostFail(String msg) {
                stopRefreshAll();
            }

            @Override
            public void attentionSuccess() {
            }

            @Override
            public void cancelAttentionSuccess() {
            }

            @Override
            public void showFail(String msg) {

            }

            @Override
            public void setLoadingIndicator(boolean active) {
            }

            @Override
            public void showLoadingTasksError() {
                // Steps back a failed load-more page so the next attempt asks for the same page;
                // page 1 never goes below 1.
                if (mPageIndex > 1) mPageIndex--;
                stopRefreshAll();
            }

            @Override
            public Context getContext() {
                return getActivity();
            }
        });

        loadTopicDetail();
        // Runs right after the fetch starts, hiding the list until onTopicLoaded shows it again.
        showEmptyState();
    }

    /**
     * 显示"空荡荡"状态的界面
     */
    private void showEmptyState() {
        binding.sceneList.setVisibility(View.GONE);
        ViewUtil.setTextShow(binding.emptyDataLayout.emptyText, "还木有用户发布现场动态！");
        ViewUtil.setGone(binding.emptyDataLayout.emptyTextView);
        binding.emptyDataLayout.getRoot().setVisibility(View.VISIBLE);
    }

    BGARefreshLayout.BGARefreshLayoutDelegate refreshListener = new BGARefreshLayout.BGARefreshLayoutDelegate() {
        @Override
        public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout bgaRefreshLayout) {
            mPageIndex = 1;
            loadTopicDetail();
        }

        @Override
        public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout bgaRefreshLayout) {
            mPageIndex++;
            loadTopicDetail();

            return true;
        }
    };

    private void onTopicLoaded(TopicCommonDetailModel topicData) {
        binding.sceneList.setVisibility(View.VISIBLE);

        // Page 1 replaces the adapter's list, and only page 1 can show the empty view; later pages
        // always hide it.
        if (mPageIndex == 1) {
            adapter.setList(topicData.feed);
            if (adapter.getItemCount()==0){
                binding.emptyDataLayout.getRoot().setVisibility(View.VISIBLE);
            }else {
                binding.emptyDataLayout.getRoot().setVisibility(View.GONE);
            }
        } else {
            binding.emptyDataLayout.getRoot().setVisibility(View.GONE);
            if (topicData.feed == null || topicData.feed.size() == 0) {
                ToastUtil.showToast(getActivity(), "没有更多了");
            } else {
                // Appends straight into the list the adapter returns, followed by the notify
                // below.
                adapter.getList().addAll(topicData.feed);
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    protected DynamicOperateHelper createDynamicOperateHelper() {
        return new DynamicOperateHelper(getActivity()) {
            @Override
            protected void onDynamicPraised(HomeListItem data, int position) {
                // When the entry is no longer praised, the current user's entry is removed from
                // praise_list. Breaking right after the removal ends the for-each loop before it
                // would fail on the changed list.
                if (data.is_praise != 1) {
                    for (HomeListItem.PraiseUser p : data.praise_list) {
                        if (p.id == currentUserId) {
                            data.praise_list.remove(p);
                            break;
                        }
                    }
                } else {
                    HomeListItem.PraiseUser praiseUser = new HomeListItem.PraiseUser();
                    praiseUser.id = currentUserId;
                    praiseUser.avater = avatarUrl;
                    // A new praise puts the current user first, with the cached id and avatar.
                    data.praise_list.add(0, praiseUser);
                }
            }
        };
    }

    private void initAdapter() {
        initMorePopWindow();
        adapter = new BaseRVAdapter() {
            public static final int TYPE_USER_DYNAMIC = 0;
            public static final int TYPE_ORG_DYNAMIC = 1;

            @Override
            public CommonHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                // An unknown view type yields null. getItemViewType gives -1 for anything that is
                // not a HomeListItem.
                if (viewType == TYPE_USER_DYNAMIC) {
                    UserDynamicItemStyle2 itemView = new UserDynamicItemStyle2(LocaleSceneFragment.this.getContext());
                    return new CommonHolder(itemView);
                } else if (viewType == TYPE_ORG_DYNAMIC) {
                    UserOrgDynamicItem itemView = new UserOrgDynamicItem(LocaleSceneFragment.this.getContext());
                    return new CommonHolder(itemView);
                }
                return null;
            }

            // 动态切换 ViewHolder不同的动态类型
            @Override
            public int getItemViewType(int position) {
                Object item = getItem(position);
                if (item instanceof HomeListItem) {
                    HomeListItem homeListItem = (HomeListItem) item;
                    // Org or event entries get the org view; every other HomeListItem gets the
                    // user view.
                    if (homeListItem.isOrgOrEvent()) {
                        return TYPE_ORG_DYNAMIC;
                    }
                    return TYPE_USER_DYNAMIC;
                }
                return -1;
            }
        };
        // A GridLayoutManager with one span lays the items out as a plain vertical list.
        binding.sceneList.setLayoutManager(new GridLayoutManager(getActivity(), 1, GridLayoutManager.VERTICAL,
                false));
        binding.sceneList.setAdapter(adapter);

        // Draws a 12dp divider between rows, with none above the first or below the last.
        RecyclerViewItemDecoration itemDecoration = new RecyclerViewItemDecoration.Builder(mContext).setColor(mRes.getColor(R.color.style_bg8)).setThickness(
                DensityUtil2.dp2px(mContext, 12.0F)).setFirstLineVisible(false).setLastLineVisible(false).build();
        binding.sceneList.addItemDecoration(itemDecoration);
        adapter.setEventCallback(new AbsDynamicFragment.DynamicFragmentEventListener());
    }

    private void loadTopicDetail() {
        // Sends the topic id as a string, "0" when no topic was set, together with the current
        // page and page size, ordered by "time".
        presenter.getTopicDetail(UserUtil.getToken(mContext), "", "" + topicId, mPageIndex, mPageSize, "", 1, "time");
    }

    @Override
    protected BaseRVAdapter getAdapter() {
        return adapter;
    }


}
