/*
 * Abstract base for home feed fragments. It keeps one shared list of HomeListItem that a
 * GenericListAdapter shows in a ListView inside a pull-to-refresh layout. Subclasses supply
 * initViews, refreshData and loadData, and hand results back through showList. Row clicks pass
 * through two event callbacks, which record clickedPosition and then either open the more-actions
 * popup or call a presenter; closing the popup dispatches to report, favorite, share, unfollow or
 * delete. Presenter results change items in place and refresh the adapter. initView must run
 * first, because it creates every presenter, the adapter and the popup, and onDetach detaches all
 * six presenters.
 */
package com.melvitra.kcwc.home;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.melvitra.kcwc.AnalyticsEvents;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.animation.PraiseOverlay;
import com.melvitra.kcwc.app.KPlayCarApp;
import com.melvitra.kcwc.base.BaseFragment;
import com.melvitra.kcwc.base.BaseRVAdapter;
import com.melvitra.kcwc.base.GenericListAdapter;
import com.melvitra.kcwc.base.ItemViewFactory;
import com.melvitra.kcwc.base.ListViewBaseRow;
import com.melvitra.kcwc.entity.DataItem;
import com.melvitra.kcwc.logger.Logger;
import com.melvitra.kcwc.mvp.model.HomeListItem;
import com.melvitra.kcwc.mvp.model.LikeBean;
import com.melvitra.kcwc.mvp.presenter.AttentionDataPresenter;
import com.melvitra.kcwc.mvp.presenter.DynamicActionPresenter;
import com.melvitra.kcwc.mvp.presenter.FavorPresenter;
import com.melvitra.kcwc.mvp.presenter.PraisePresenter;
import com.melvitra.kcwc.mvp.presenter.TopicOperatorPresenter;
import com.melvitra.kcwc.mvp.presenter.WrapPresenter;
import com.melvitra.kcwc.mvp.view.AttentionView;
import com.melvitra.kcwc.mvp.view.DynamicActionPresenterView;
import com.melvitra.kcwc.mvp.view.FavoriteView;
import com.melvitra.kcwc.mvp.view.PraisePresenterView;
import com.melvitra.kcwc.mvp.view.TopicOperatorView;
import com.melvitra.kcwc.posting.TopicReportActivity;
import com.melvitra.kcwc.posting.character.DynamicForwardActivity;
import com.melvitra.kcwc.share.CommonBoardShare2;
import com.melvitra.kcwc.share.ShareFactory;
import com.melvitra.kcwc.share.ShareUrls;
import com.melvitra.kcwc.util.ImageUrlUtil;
import com.melvitra.kcwc.util.ListUtils;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.view.DoMorePopupWindow;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * desc : 首页的Fragment基类
 */

public abstract class HomeBaseFrag extends BaseFragment implements AttentionView, DynamicActionPresenterView,
        FavoriteView, PraisePresenterView {

    /**
     * Used only as a prefix when logging the name of the popup action that was picked.
     */
    private static final String LOG_TAG = "HomeFellowFrag";
    /**
     * Sent as resource_type in report checks, as model in post favorites and as module_type to the
     * report screen.
     */
    private static final String MODULE_TYPE = "twitter";
    protected KPlayCarApp app;
    protected BGARefreshLayout refreshLayout;

    protected String token;
    /**
     * The same instance backs the adapter, so every position that a presenter or callback passes
     * back is an index into this list.
     */
    protected ArrayList<HomeListItem> items = new ArrayList<>();
    protected View emptyLayout;
    /**
     * Set true by pull-down and false by load-more; showList clears the list only when it is true.
     */
    protected boolean isRefreshing;
    protected ListView listView;
    protected GenericListAdapter adapter;
    /**
     * Compared with an item's user_id to choose between the owner's popup actions and everyone
     * else's.
     */
    protected int userId;
    private DoMorePopupWindow morePopup;
    private Activity activity;
    private TopicOperatorPresenter topicOperatorPresenter;
    /**
     * Written by both row callbacks before the popup opens or toggleFollow runs. It is read later
     * by onDismiss, onCancel, toggleFollow and shareDynamic, so they all act on the last row
     * clicked.
     */
    private int clickedPosition;
    /**
     * Holds the item being reported, because the report check answers asynchronously through
     * reportView with no item attached.
     */
    private HomeListItem reportItem;
    private AttentionDataPresenter attentionPresenter;
    private PraisePresenter praisePresenter;
    private FavorPresenter favorPresenter;
    /**
     * A second FavorPresenter for organization follows. It reports to favoriteView rather than to
     * this fragment, so its results update relation instead of is_favor.
     */
    private FavorPresenter orgFavorPresenter;
    private String cachedText;
    private DynamicActionPresenter dynamicActionPresenter;
    /**
     * Shown over the list when the user likes a post they had not liked before.
     */
    PraiseOverlay likeAnimator = new PraiseOverlay();

    /**
     * Receives organization follow results. It updates every item that shares the clicked item's
     * org_id, so if positions 2 and 5 both have org_id 7, following from position 2 marks both as
     * already_concern.
     */
    private FavoriteView favoriteView = new FavoriteView() {
        @Override
        public Context getContext() {
            return mContext;
        }

        @Override
        public void setLoadingIndicator(boolean active) {
            showLoadingIndicator(active);
        }

        @Override
        public void showLoadingTasksError() {

        }

        @Override
        public void addFavoriteSuccess(Object obj) {
            // The tag is the clickedPosition that toggleFollow passed to orgFavorPresenter.
            Integer pos = (Integer) obj;
            final int targetId = items.get(pos).org_id;
            for (HomeListItem item : items) {
                if (item.org_id == targetId) {
                    item.relation = "already_concern";
                }
            }
            adapter.notifyDataSetChanged();
        }

        @Override
        public void cancelFavorite(Object obj) {
            Integer pos = (Integer) obj;
            final int targetId = items.get(pos).org_id;
            for (HomeListItem item : items) {
                if (item.org_id == targetId) {
                    item.relation = "not_concern";
                }
            }
            adapter.notifyDataSetChanged();
        }

    };

    /**
     * Reloads the token and user id from the stored login, so ownership checks and requests use
     * the current account.
     */
    @Override
    protected void updateData() {
        token = UserUtil.getToken(getContext());
        userId = UserUtil.getUserId(getContext());
    }

    /**
     * 初始化界面
     */
    @Override
    protected void initView() {
        // Order matters here. The presenters are attached before the refresh delegate is
        // installed, and initViews runs after listView is found but before the adapter is set on
        // it.
        activity = getActivity();

        app = (KPlayCarApp) getActivity().getApplication();
        emptyLayout = findView(R.id.emptylayout);
        findView(R.id.empty_refreshbtn);

        refreshLayout = (BGARefreshLayout) findView(R.id.rl_modulename_refresh);
        topicOperatorPresenter = new TopicOperatorPresenter();

        // Report checks go to reportView, not to this fragment, so that their result can open the
        // report screen.
        topicOperatorPresenter.attachView(reportView);
        attentionPresenter = new AttentionDataPresenter();
        attentionPresenter.attachView(this);
        praisePresenter = new PraisePresenter();
        praisePresenter.attachView(this);
        favorPresenter = new FavorPresenter();
        favorPresenter.attachView(this);
        orgFavorPresenter = new FavorPresenter();
        orgFavorPresenter.attachView(favoriteView);
        dynamicActionPresenter = new DynamicActionPresenter();
        dynamicActionPresenter.attachView(this);

        initRefreshLayout(refreshDelegate);

        listView = (ListView) findView(R.id.home_contentLV);
        initViews();

        ItemViewFactory rowFactory = createRowFactory();

        // The adapter wraps items directly, so callers change the list and then call
        // notifyDataSetChanged.
        adapter =
                new GenericListAdapter<HomeListItem>(getContext(), items, rowFactory);
        listView.setAdapter(adapter);
        token = UserUtil.getToken(getContext());
        morePopup = new DoMorePopupWindow(getContext());
        // Runs on every dismissal. A null selection means the popup closed without a choice. Ids
        // below 10 are dispatched by number: 4 checks for a prior report, 1 toggles the favorite,
        // 2 shares and 3 unfollows. Ids of 10 and above are dispatched by their literal label
        // text.
        morePopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                DataItem item = morePopup.getSelectedItem();

                final HomeListItem homeListItem = items.get(clickedPosition);
                if (item == null) {
                    return;
                }
                if (item.id < 10) {
                    Logger.log((Object) (LOG_TAG + item.name));
                    // Reporting does not open the report screen yet; it first asks whether this
                    // post was already reported, and handleReportResult decides what happens next.
                    if (item.id == 4) {
                        //  treat as report ,checking if it is already reported
                        Map<String, String> data = new HashMap<String, String>();
                        reportItem = homeListItem;
                        data.put("resource_id", "" + homeListItem.id);
                        data.put("resource_type", MODULE_TYPE);
                        data.put("vehicle_type", "car");
                        data.put("token", token);
                        topicOperatorPresenter.isExistReport(data);
                    } else if (item.id == 1) {//  收藏
                        onCancel();
                    } else if (item.id == 2) {//  分享

                        shareDynamic();
                    } else if (item.id == 3) {// 取消关注操作

                        // clickedPosition travels as the tag and comes back in
                        // showCancelAttention, which marks every item by that user.
                        attentionPresenter.cancelAttention("" + homeListItem.user_id, token, clickedPosition);
                    }
                } else if (item.id != 0) {

                    // Two labels are matched exactly, while the favorite label is matched as a
                    // substring, so any label containing that text reaches onCancel.
                    if (item.name.equals("删除")) {
                        dynamicActionPresenter.deleteDynamic(token, homeListItem.id,
                                clickedPosition);
                    } else if (item.name.equals("分享")) {
                        shareDynamic();
                    } else if (item.name.contains("收藏")) {
                        onCancel();
                    }
                }

            }
        });
    }

    /**
     * Uses two view types: 1 for organization or event items, built as HomeEventRow with
     * attentionEventCallback, and 0 for all others, built as HomeComRow with rowEventCallback.
     * Subclasses may override it to supply other rows.
     */
    @NonNull
    protected ItemViewFactory createRowFactory() {
        return new ItemViewFactory<HomeListItem>() {

            @Override
            public int getViewTypeCount() {
                return 2;
            }

            @Override
            public int getItemViewType(HomeListItem item) {
                if (item.isOrgOrEvent()) {
                    return 1;
                } else {
                    return 0;
                }
            }

            @Override
            public ListViewBaseRow createRow(HomeListItem item, int position, BaseAdapter baseAdapter) {

                if (getItemViewType(item) == 0) {
                    // The row is built from items.get(position), not from the item parameter, so
                    // position must index the shared list.
                    HomeComRow row = new HomeComRow(getContext(), items.get(position), baseAdapter,
                            position);
                    row.setOnEventCallback(rowEventCallback);
                    return row;
                } else if (getItemViewType(item) == 1) {
                    HomeEventRow row = new HomeEventRow(getContext(), items.get(position), baseAdapter,
                            position);
                    row.setOnEventCallback(attentionEventCallback);
                    return row;
                } else {
                    return new HomeEventComRow(getContext(), items.get(position), baseAdapter,
                            position);
                }
            }
        };
    }

    /**
     * Toggles the favorite on the clicked post. is_favor equal to 1 sends a cancel and any other
     * value sends an add; the position comes back in addFavoriteSuccess or cancelFavorite.
     * img_path is sent only when the cover is non-empty.
     */
    private void onCancel() {
        final HomeListItem item = items.get(clickedPosition);
        HashMap<String, String> data = new HashMap<String, String>();
        data.put("model", MODULE_TYPE);
        data.put("source_id", "" + item.id);
        data.put("title", item.content);
        if (!TextUtils.isEmpty(item.cover))
            data.put("img_path", item.cover);
        data.put("type", "car");
        data.put("token", UserUtil.getToken(mContext));
        if (item.is_favor == 1) {
            favorPresenter.cancelFavoriteData(data, clickedPosition);
        } else {
            favorPresenter.addFavoriteData(data, clickedPosition);
        }
    }

    /**
     * Follows or unfollows the clicked item's organization after a login check. A relation of
     * exactly not_concern sends an add and any other value sends a cancel; results reach
     * favoriteView.
     */
    private void toggleFollow() {
        if (!UserUtil.checkLogin(getActivity())) {
            return;
        }
        HomeListItem item = items.get(clickedPosition);

        HashMap<String, String> data = new HashMap<String, String>();
        data.put("model", "organization");
        data.put("source_id", "" + item.org_id);
        data.put("title", item.media.attache.source_info.title);
        data.put("type", "car");
        if (!TextUtils.isEmpty(item.cover))
            data.put("img_path", item.cover);
        data.put("token", UserUtil.getToken(mContext));
        if (item.relation.equals("not_concern")) {
            orgFavorPresenter.addFavoriteData(data, clickedPosition);
        } else {
            orgFavorPresenter.cancelFavoriteData(data, clickedPosition);

        }
    }

    /**
     * showContent and showEmpty swap which of the refresh layout and the empty layout is visible.
     */
    protected void showContent() {
        refreshLayout.setVisibility(View.VISIBLE);
        emptyLayout.setVisibility(View.GONE);
    }

    protected void showEmpty() {

        refreshLayout.setVisibility(View.GONE);
        emptyLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Only the inactive signal matters: it stops the refresh and load-more animations. An active
     * signal is ignored.
     */
    @Override
    public void setLoadingIndicator(boolean active) {
        if (!active) {

            stopRefreshAll();
        }
    }

    @Override
    public void showLoadingTasksError() {

    }

    /**
     * Subclass hook, called from initView after listView is found.
     */
    abstract void initViews();

    /**
     * Called on pull-down together with loadData.
     */
    abstract void refreshData();

    /**
     * Called on pull-down and on load-more; the inherited mPageIndex has already been set before
     * each call.
     */
    abstract void loadData();

    /**
     * Detaches every presenter created in initView. detachPresenter skips nulls, which covers
     * detaching before initView ran.
     */
    @Override
    public void onDetach() {
        detachPresenter(attentionPresenter);
        detachPresenter(praisePresenter);
        detachPresenter(favorPresenter);
        detachPresenter(dynamicActionPresenter);
        detachPresenter(topicOperatorPresenter);
        detachPresenter(orgFavorPresenter);
        super.onDetach();
    }

    public void detachPresenter(WrapPresenter wrapPresenter) {
        if (wrapPresenter != null) {
            wrapPresenter.detachView();
        }
    }


    /**
     * Receives the result of isExistReport for reportItem.
     */
    private TopicOperatorView<DataItem> reportView = new TopicOperatorView() {

        @Override
        public void showData(Object obj) {
            handleReportResult((DataItem) obj);
        }

        @Override
        public void setLoadingIndicator(boolean active) {

        }

        @Override
        public void showLoadingTasksError() {

        }

        public void handleReportResult(DataItem item) {

            HomeListItem homeItem = reportItem;
            // A count of zero opens the report screen with the post id, an @nickname title prefix
            // and the module type. Any other count shows the already-reported toast instead.
            if (item.count == 0) {
                Map<String, String> cartype = new HashMap<String, String>();
                cartype.put("id", "" + homeItem.id);
                cartype.put("title", "@" + homeItem.user_info.nickname + ": ");
                cartype.put("module_type", MODULE_TYPE);
                ToastUtil.startActivity(mContext, cartype, TopicReportActivity.class);
            } else {
                ToastUtil.showToast(mContext, "您已举报过该帖!");
            }
        }

        @Override
        public Context getContext() {
            return mContext;
        }
    };


    /**
     * Handles clicks from ordinary post rows. args[0] must be the Integer position and args[1] the
     * item; the share event uses args[1]. Every event first requires login and stores the position
     * in clickedPosition.
     */
    public BaseRVAdapter.EventCallback rowEventCallback = new BaseRVAdapter.EventCallback() {
        @Override
        public void onEvent(int event, Object... args) {
            if (!UserUtil.checkLogin(getActivity())) {
                return;
            }
            int pos = (Integer) args[0];
            clickedPosition = pos;
            final HomeListItem item = items.get(pos);
            final int user_id = items.get(pos).user_id;

            switch (event) {
                case R.id.com_addfellowTv:
                    if (UserUtil.checkLogin(getContext())) {
                        AnalyticsEvents.trackEvent(getContext(), "TGF_MainPageListFocusClick");
                        attentionPresenter.execAttention("" + item.user_id, token, pos);
                    }
                    break;
                case R.id.com_moreIv:
                    Logger.log((Object) ("pos ===" + pos));
                    // The post counts as the user's own only when the ids match and userId is
                    // non-zero. Other posts get actions built from their follow state and favorite
                    // flag.
                    if (userId == user_id && userId != 0) {
                        morePopup.showMeActions();
                        morePopup.showAtBottom(activity);
                    } else {
                        morePopup.loadMoreActions("not_concern".equals(item.relation));
                        morePopup.showMoreActions(item.is_favor);
                        morePopup.showAtBottom(activity);
                    }
                    break;
                case R.id.homecom_liketv:
                    if (UserUtil.checkLogin(getContext())) {
                        praisePresenter.executePraise("" + item.id, "twitter", token, pos);
                        AnalyticsEvents.trackEvent(getContext(), "TGF_MainPageListLikeClick");
                        // The animation plays only when the item was not yet liked before this
                        // click; doPraseSuccess flips the stored state afterwards.
                        if (item.is_praise == 0) {

                            likeAnimator.attach(listView);
                            likeAnimator.start();

                        }

                    }
                    break;
                case R.id.homecom_shareNumTv:
                    DynamicForwardActivity.start(getActivity(), (HomeListItem) args[1]);
                    AnalyticsEvents.trackEvent(getContext(), "TGF_MainPageListTransmitClick");
                    break;
            }
        }
    };


    /**
     * Handles clicks from organization or event rows. It has no login check of its own, because
     * toggleFollow performs one.
     */
    public BaseRVAdapter.EventCallback attentionEventCallback = new BaseRVAdapter.EventCallback() {
        @Override
        public void onEvent(int event, Object... args) {

            int pos = (Integer) args[0];
            clickedPosition = pos;
            switch (event) {
                case R.id.homeevent_addfellowTv:
                    toggleFollow();
                    break;
            }
        }
    };

    /**
     * Pull-down resets the page to 1 and sets isRefreshing so that showList replaces the list.
     * Load-more keeps the list, advances the page and returns true so the layout treats loading as
     * started.
     */
    BGARefreshLayout.BGARefreshLayoutDelegate refreshDelegate = new BGARefreshLayout.BGARefreshLayoutDelegate() {
        @Override
        public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {


            mPageIndex = 1;
            isRefreshing = true;
            refreshData();
            loadData();

        }

        @Override
        public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
            isRefreshing = false;
            mPageIndex++;
            loadData();
            return true;
        }

    };


    /**
     * On refresh the old items are cleared and the results appended; on load-more they are only
     * appended. When the list size equals total the no-more toast shows; for example, with total
     * 25 and pages of 10, the third page brings the size to 25. An empty list switches to the
     * empty layout.
     */
    public void showList(ArrayList<HomeListItem> results, int total) {

        if (isRefreshing) {

            items.clear();
        }

        stopRefreshAll();

        items.addAll(results);
        if (items.size() != 0 && items.size() == total) {
            ToastUtil.showToast(getContext(), "没有更多了");
        }
        adapter.notifyDataSetChanged();

        if (items == null || items.size() == 0) {

            showEmpty();
        } else {
            showContent();
        }
    }

    /**
     * Marks every item by the followed user as already_concern, not just the clicked one, so all
     * of that user's posts show the same state.
     */
    @Override
    public void showAddAttention(Object obj) {

        Integer position = (Integer) obj;
        final int targetId = items.get(position).user_id;
        for (HomeListItem item : items) {
            if (item.user_id == targetId) {
                item.relation = "already_concern";
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showCancelAttention(Object obj) {

        Integer position = (Integer) obj;
        final int targetId = items.get(position).user_id;
        for (HomeListItem item : items) {
            if (item.user_id == targetId) {
                item.relation = "not_concern";
            }
        }
        adapter.notifyDataSetChanged();
    }


    /**
     * Flips the local like state without reading data. For example, is_praise 0 and digg_count 4
     * become 1 and 5, and the reverse step undoes it.
     */
    @Override
    public void doPraseSuccess(LikeBean data, int position) {

        if (items.get(position).is_praise == 1) {
            items.get(position).is_praise = 0;
            items.get(position).digg_count--;
        } else {
            items.get(position).digg_count++;
            items.get(position).is_praise = 1;
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Only the flag changes and the adapter is not refreshed; the popup reads is_favor the next
     * time it is built.
     */
    @Override
    public void addFavoriteSuccess(Object obj) {
        Integer pos = (Integer) obj;
        items.get(pos).is_favor = 1;
    }

    @Override
    public void cancelFavorite(Object obj) {
        Integer pos = (Integer) obj;
        items.get(pos).is_favor = 0;
    }

    /**
     * Builds the share card for the clicked post. The title names the referenced author or the
     * poster. The description is the first 10 characters of the content (a 25-character text gives
     * 10, a 4-character text gives all 4), or the attachment title for a reference whose source
     * type is not twitter. The image falls back from the first image to the attachment cover and
     * then to an avatar.
     */
    public void shareDynamic() {
        final HomeListItem item = items.get(clickedPosition);
        if (item == null) {
            return;
        }

        String sTitle;
        String sDesc;
        if (item.isReference()) {
            sTitle = "来自 @" + item.media.reference_info.nickname + "的分享";
            if ("twitter".equals(item.getSourceType())) {
                sDesc = item.media.reference_info.content.substring(0,
                        Math.min(item.media.reference_info.content.length(), 10));
            } else {
                sDesc = item.getAttache().source_info.title;
            }

        } else {
            sTitle = "来自 @" + item.user_info.nickname + "的分享";
            sDesc = item.content.substring(0,
                    Math.min(item.content.length(), 10));
        }


        String shareImgUrl = "";
        if (!ListUtils.isListEmpty(item.getImages())) {
            shareImgUrl = item.getImages().get(0).url;
        } else {
            shareImgUrl = item.getAttache().source_info.cover;
            if (TextUtils.isEmpty(shareImgUrl)) {
                //如果没有，则分享发帖人的头像
                if (item.isReference()) {
                    shareImgUrl = item.media.reference_info.user_avatar;
                } else {
                    shareImgUrl = item.user_info.avatar;
                }
            }
        }
        shareImgUrl = ImageUrlUtil.formatImageUrl(shareImgUrl);


        ShareFactory.createShare(CommonBoardShare2.class).shareLinkWithImageUrl(getActivity(),
                ShareUrls.playDetailUrl(mContext, "" + item.id),
                sDesc, sTitle,
                shareImgUrl, new CommonBoardShare2.BoardAction() {
                    @Override
                    public void run() {
                        // The board action opens the forward screen for the same item.
                        DynamicForwardActivity.start(getActivity(), item);
                    }
                });
    }

    @Override
    public void showDeleteSuccess(Object obj) {
        // The bounds check ignores positions that no longer exist, for example after the list was
        // refreshed while the delete was pending.
        Integer pos = (Integer) obj;

        // remove by position, not by object
        if (pos != null && pos >= 0 && pos < items.size()) {
            items.remove(pos.intValue());
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Shows the server's failure message as it was received.
     */
    @Override
    public void showDeleteFailed(String msg) {
        ToastUtil.showToast(getContext(), msg);
    }
}
