/*
 * Shows a user's posts in a one-column RecyclerView and loads them page by page through
 * UserDataPresenter, for the user id taken from the host activity's intent. refresh() sets page to
 * 1 and asks for the first page. Scrolling to the bottom raises page and asks for the next one,
 * with loadingMore blocking repeat requests. Each answer goes through showDatas to showFeed, which
 * replaces the list on page 1, appends on later pages and shows or hides the empty layout. An
 * empty or failed page steps page back so that the same page is asked for again. The anonymous
 * adapter picks a row view for each item from its attachment's source_model fields.
 */
package com.melvitra.kcwc.me;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseRVAdapter;
import com.melvitra.kcwc.home.AbsDynamicFragment;
import com.melvitra.kcwc.home.itemview.ImagesView;
import com.melvitra.kcwc.home.itemview.PleasePlayView;
import com.melvitra.kcwc.me.view.UserDynamicItem;
import com.melvitra.kcwc.me.view.UserOrgDynamicItem;
import com.melvitra.kcwc.mvp.model.HomeListItem;
import com.melvitra.kcwc.mvp.model.UserDynamicBean;
import com.melvitra.kcwc.mvp.presenter.UserDataPresenter;
import com.melvitra.kcwc.mvp.view.UserDataView;
import com.melvitra.kcwc.seek.DynamicOperateHelper;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.util.UserUtil;

import java.util.ArrayList;

public class DynamicFragment extends AbsDynamicFragment implements UserDataView {

    @BindView(R.id.rv_dynamic)
    RecyclerView    rvDynamic;
    @BindView(R.id.layout_empty)
    RelativeLayout  emptyLayout;
    @BindView(R.id.tv_no_data_tip)
    TextView        tvNoDataTip;
    /**
     * Read from the intent extra "id", or -1 if the extra is missing, and sent as a string with
     * every request.
     */
    int             userId;
    /**
     * Number of the last page requested, starting at 1. It is raised just before a load-more
     * request and lowered when that page comes back empty or fails.
     */
    int             page         = 1;
    /**
     * True while a load-more request is pending, which stops further scroll events from sending it
     * again.
     */
    private boolean loadingMore;

    private String  title        = "动态";
    /**
     * Latest response. Its count is compared with the adapter's item count to decide whether more
     * pages exist, and while it is null more pages are assumed.
     */
    UserDynamicBean dynamicBean;
    DynamicOperateHelper operateHelper;
    private UserDataPresenter presenter;

    /**
     * The view type numbers returned by getItemViewType must be the ones onCreateViewHolder
     * handles.
     */
    private BaseRVAdapter adapter       = new BaseRVAdapter() {

                                            public static final int VIEW_TYPE_USER_DYNAMIC     = 0;
                                            public static final int VIEW_TYPE_USER_ORG_DYNAMIC = 1;
                                            public static final int VIEW_TYPE_TWITTER = 24;
                                            public static final int VIEW_TYPE_PLEASE_PLAY = 25;
                                            public static final int VIEW_TYPE_EVALUATE = 26;
                                            public static final int VIEW_TYPE_MASTER_SAY = 27;
                                            public static final int VIEW_TYPE_GOODS = 28;

                                            @Override
                                            public CommonHolder onCreateViewHolder(ViewGroup parent,
                                                                                   int viewType) {

                                                // Four kinds share ImagesView, and each passes its
                                                // own view type number so the view can tell them
                                                // apart.
                                                if (viewType == VIEW_TYPE_GOODS) {
                                                    return new CommonHolder(new ImagesView(parent.getContext(), VIEW_TYPE_GOODS));
                                                }
                                                if (viewType == VIEW_TYPE_MASTER_SAY) {
                                                    return new CommonHolder(new ImagesView(parent.getContext(), VIEW_TYPE_MASTER_SAY));
                                                }
                                                if (viewType == VIEW_TYPE_EVALUATE) {
                                                    return new CommonHolder(new ImagesView(parent.getContext(), VIEW_TYPE_EVALUATE));
                                                }

                                                if (viewType == VIEW_TYPE_TWITTER) {
                                                    return new CommonHolder(new ImagesView(parent.getContext(), VIEW_TYPE_TWITTER));
                                                }
                                                if (viewType == VIEW_TYPE_PLEASE_PLAY) {
                                                    return new CommonHolder(new PleasePlayView(parent.getContext()));
                                                }
                                                if (viewType == VIEW_TYPE_USER_DYNAMIC) {
                                                    return new CommonHolder(new UserDynamicItem(DynamicFragment.this.getContext()));
                                                }

                                                if (viewType == VIEW_TYPE_USER_ORG_DYNAMIC) {
                                                    return new CommonHolder(new UserOrgDynamicItem(
                                                            DynamicFragment.this.getContext()));
                                                }

                                                // Reached for any type not listed above, such as the
                                                // -1 that getItemViewType returns for items that are
                                                // not HomeListItem.
                                                return null;
                                            }

                                            @Override
                                            public int getItemViewType(int position) {
                                                Object object = getItem(position);
                                                if (object instanceof HomeListItem) {
                                                    HomeListItem item = (HomeListItem) object;
                                                    String media = null,media2 = null;
                                                    // Each path is read in its own try/catch. A null
                                                    // anywhere in the chain then leaves only that value
                                                    // null, so media is still read when reference_info
                                                    // is missing.
                                                    try {
                                                        media = item.media.attache.source_model;
                                                    } catch (Exception e) {
                                                    }
                                                    try {
                                                        media2 = item.media.reference_info.attache.source_model;
                                                    } catch (Exception e) {
                                                    }
                                                    // Each kind matches either on its own (media is the
                                                    // kind and media2 is null) or as a repost (media is
                                                    // "twitter" and media2 is the kind). For example,
                                                    // media "twitter" with media2 "evaluate" gives
                                                    // VIEW_TYPE_EVALUATE (26).
                                                    if (("evaluate".equals(media) && media2 == null) || (("twitter".equals(media) && "evaluate".equals(media2)))) {
                                                        return VIEW_TYPE_EVALUATE;
                                                    }


                                                    if (("masterSay".equals(media) && media2 == null) || (("twitter".equals(media) && "masterSay".equals(media2)))) {
                                                        return VIEW_TYPE_MASTER_SAY;
                                                    }

                                                    if (("goods".equals(media) && media2 == null) || (("twitter".equals(media) && "goods".equals(media2)))) {
                                                        return VIEW_TYPE_GOODS;
                                                    }


                                                    if (("pleasePlay".equals(media) && media2 == null) || (("twitter".equals(media) && "pleasePlay".equals(media2)))) {
                                                        return VIEW_TYPE_PLEASE_PLAY;
                                                    } else if (("twitter".equals(media) && "twitter".equals(media2)) || ("twitter".equals(media) && media2 == null) || ("twitter".equals(media) && "koubei".equals(media2)) || ("koubei".equals(media) && media2 == null)) {
                                                        // Plain twitter posts, reposts of twitter or koubei,
                                                        // and plain koubei posts all use the twitter layout.
                                                        return VIEW_TYPE_TWITTER;
                                                    }

                                                    // Items with no matching kind, for example when both
                                                    // values stayed null, get the org layout if
                                                    // isOrgOrEvent() is true and the plain user layout
                                                    // otherwise.
                                                    if (item.isOrgOrEvent()) {
                                                        return VIEW_TYPE_USER_ORG_DYNAMIC;
                                                    }
                                                    return VIEW_TYPE_USER_DYNAMIC;

                                                }
                                                return -1;
                                            }
                                        };

    @Override
    public CharSequence getFragmentTitle() {
        return title;
    }

    @Override
    protected void updateData() {
        // Reloads from page 1, dropping any pages already appended.
        refresh();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getActivity().getIntent();
        // Done in onCreate, so userId is set before initView builds the first request.
        userId = intent.getIntExtra("id", -1);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_user_dynamic;
    }

    @Override
    protected void initView() {
        // Must come first, because the lines below use rvDynamic and tvNoDataTip, which the
        // binding fills from convertView.
        ButterKnife.bind(this,convertView);
        
        operateHelper = new DynamicOperateHelper(getActivity());
        operateHelper.attachPresenters();

        presenter = new UserDataPresenter();
        presenter.attachView(this);
        rvDynamic.setLayoutManager(new GridLayoutManager(getActivity(), 1, GridLayoutManager.VERTICAL,
                false));
        // Gives the adapter an empty list before the first response arrives.
        adapter.setList(new ArrayList<>());
        rvDynamic.setAdapter(adapter);
        rvDynamic.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // The bottom check runs only when scrolling stops or a fling is settling, not on
                // every scroll step.
                if (newState == RecyclerView.SCROLL_STATE_IDLE
                        || newState == RecyclerView.SCROLL_STATE_SETTLING) {
                    // 上拉加载更多
                    boolean bottomRefreshEnable = cn.bingoogolapple.refreshlayout.util.BGARefreshScrollingUtil.isRecyclerViewToBottom(recyclerView);
                    if (bottomRefreshEnable && !loadingMore) {
                        // For example, with count 45 and 40 rows shown the next page is requested,
                        // and with 45 rows shown the "no more" toast appears instead.
                        if (dynamicBean == null || dynamicBean.count > adapter.getItemCount()) {
                            showLoadingMore(null);
                            // Set before the request goes out. ++page raises the page first, so
                            // with page 1 showing, page 2 is requested.
                            loadingMore = true;
                            presenter.getUserDynamic(UserUtil.getToken(mContext), userId + "", ++page);
                        } else if (dynamicBean != null && dynamicBean.count <= adapter.getItemCount()) {
                            ToastUtil.show(getActivity(), "没有更多了");
                        }
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            }
        });
        adapter.setEventCallback(new DynamicFragmentEventListener());

        // When the profile belongs to someone other than the signed-in user, the empty-state tip
        // is reworded.
        if (userId != UserUtil.getUserId(mContext)) {// 非本人时的空数据提示
            tvNoDataTip.setText("该用户尚未发帖，暂无动态");
        }

        initMorePopWindow(true);

    }

    /**
     * 显示动态列表，非第一页时追加
     * 
     * @param datas
     */
    public void showFeed(UserDynamicBean datas) {
        dismissLoadingDialog();
        dynamicBean = datas;

        // Page 1 replaces the list, and the empty layout shows only if that leaves no rows. Later
        // pages append to the existing list.
        if (page == 1) {
            adapter.setList(datas.feed);
            if (adapter.getItemCount() == 0) {
                emptyLayout.setVisibility(View.VISIBLE);
            } else {
                emptyLayout.setVisibility(View.GONE);
            }
        } else {
            emptyLayout.setVisibility(View.GONE);
            // A null feed on a later page leaves the list unchanged.
            if (datas.feed != null) {
                adapter.getList().addAll(datas.feed);
            }
        }
        // One full redraw covers both the replace case and the append case.
        adapter.notifyDataSetChanged();

        // Undoes the ++page when a page brings no items, so the next scroll asks for the same page
        // number again. For example, if page 3 is empty, page becomes 2 and the next scroll
        // requests 3.
        if (datas.feed == null || datas.feed.size() == 0) {

            page--;

        }

    }

    @Override
    public void setLoadingIndicator(boolean active) {
        // Every request ends here, also one the server answers with an error code.
        if (!active) {
            // Clearing the flag here rather than in showFeed also releases the load-more guard
            // when a request fails.
            loadingMore = false;
        }
    }

    @Override
    public void showLoadingTasksError() {
        // Undoes the ++page of the failed request so the next attempt asks for the same page.
        page--;

        showLoadingIndicator(false);
    }

    @Override
    public Context getContext() {
        // Returns the context held by the base class instead of the fragment's own.
        return this.mContext;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // presenter stays null if initView never ran.
        if (presenter != null) {
            presenter.detachView();
        }
    }

    @Override
    public void showDatas(Object datas) {

        // The cast expects the presenter to deliver a UserDynamicBean, and any other type throws
        // ClassCastException.
        UserDynamicBean userDynamicBean = (UserDynamicBean) datas;
        
        showFeed(userDynamicBean);
    }

    @Override
    protected BaseRVAdapter getAdapter() {
        // Gives the base class this same adapter instance.
        return adapter;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Either request code reloads the feed from page 1.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 2501) {
                refresh();
            } else if (requestCode == 2500) {
                refresh();
            }
        }
    }

    private void refresh() {

        // The loading dialog is dismissed again in showFeed. Setting page to 1 before the request
        // makes showFeed replace the list rather than append to it.
        showLoadingDialog();
        page = 1;
        presenter.getUserDynamic(UserUtil.getToken(mContext), userId + "", page);
    }

}
