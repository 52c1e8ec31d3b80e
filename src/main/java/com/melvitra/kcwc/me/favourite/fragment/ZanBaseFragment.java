/*
 * Runs the shared row actions for lists of HomeListItem rows: following users or organisations,
 * liking, favouriting, sharing, reporting and deleting. A subclass supplies the adapter and
 * RecyclerView, keeps items matched to the adapter's list, and passes commonCallback and
 * groupCallback to the adapter. initViews must run before any row event, because it creates the
 * presenters and the popup. A row event stores its index in position and passes that index to a
 * presenter. The presenter's success callback gets the index back, updates the matching rows in
 * items and refreshes the adapter.
 */
package com.melvitra.kcwc.me.favourite.fragment;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.PopupWindow;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.animation.PraiseOverlay;
import com.melvitra.kcwc.AnalyticsEvents;
import com.melvitra.kcwc.app.KPlayCarApp;
import com.melvitra.kcwc.base.BaseRVAdapter;
import com.melvitra.kcwc.base.DbBaseFragment;
import com.melvitra.kcwc.entity.DataItem;
import com.melvitra.kcwc.logger.LogUtil;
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
 * 收藏/点赞列表公用的互动操作：关注、点赞、收藏、分享、举报、删除
 */
public abstract class ZanBaseFragment extends DbBaseFragment implements AttentionView,
        DynamicActionPresenterView, FavoriteView, PraisePresenterView {

    private static final String TAG = "ZanBaseFragment";

    /**
     * Set by the subclass; callbacks call notifyDataSetChanged on it after changing items.
     */
    protected BaseRVAdapter adapter;
    protected String token;
    protected int currentUserId;
    protected KPlayCarApp playCarApp;
    /**
     * Every callback indexes into this list, so it must hold the same rows in the same order as
     * the adapter; the subclass calls syncItemsFromAdapter after each load.
     */
    protected ArrayList<HomeListItem> items = new ArrayList<>();
    private DoMorePopupWindow moreWindow;
    private AttentionDataPresenter attentionPresenter;
    private Activity activity;
    private PraisePresenter praisePresenter;
    private FavorPresenter favorPresenter;
    /**
     * A second FavorPresenter attached to groupFavoriteView, so organisation follow results update
     * relation by org_id instead of is_favor through the fragment's own FavoriteView methods.
     */
    private FavorPresenter groupFavorPresenter;
    private DynamicActionPresenter dynamicActionPresenter;
    /**
     * Row the last tap or popup belongs to. The callbacks set it before acting, and the popup
     * dismiss handler, toggleFavorite, toggleOrgFollow and share read it; the report check reads
     * the row kept in reportItem.
     */
    private int position;
    /**
     * Holds the row a report check was started for, because the check result arrives later in
     * topicView, after position may have moved on.
     */
    private HomeListItem reportItem;
    /**
     * Sent as the resource type for reports and the favourite model, and compared with the row's
     * source type in share.
     */
    private static final String MODULE_TYPE = "twitter";

    private RecyclerView recyclerView;
    /**
     * Attached to recyclerView and started only when a like is added.
     */
    PraiseOverlay praiseAnimHelper = new PraiseOverlay();

    public void setRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    public void setAdapter(BaseRVAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    protected void initViews() {
        // User id and token are read once here; toggleFavorite and toggleOrgFollow read the token
        // again for their own requests.
        currentUserId = UserUtil.getUserId(getContext());
        token = UserUtil.getToken(getContext());
        this.activity = getActivity();
        playCarApp = (KPlayCarApp) getActivity().getApplication();

        // The topic presenter and groupFavorPresenter attach to inner view objects rather than
        // this, so their results go to separate handlers from the fragment's own interface
        // methods.
        topicPresenter = new TopicOperatorPresenter();
        topicPresenter.attachView(topicView);
        attentionPresenter = new AttentionDataPresenter();
        attentionPresenter.attachView(this);
        praisePresenter = new PraisePresenter();
        praisePresenter.attachView(this);
        favorPresenter = new FavorPresenter();
        favorPresenter.attachView(this);
        groupFavorPresenter = new FavorPresenter();
        groupFavorPresenter.attachView(groupFavoriteView);
        dynamicActionPresenter = new DynamicActionPresenter();
        dynamicActionPresenter.attachView(this);
        moreWindow = new DoMorePopupWindow(getContext());

        // Runs whenever the popup closes; a null selected item means it closed without a choice
        // and nothing is done.
        moreWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                DataItem action = moreWindow.getSelectedItem();
                HomeListItem item = items.get(position);
                if (action == null) {
                    return;
                }
                // Ids below 10 are handled by number: 4 reports, 1 favourites, 2 shares and 3
                // unfollows. Higher ids are matched by their label text instead.
                if (action.id < 10) {
                    LogUtil.log(TAG + action.name);
                    if (action.id == 4) {
                        // 举报
                        Map<String, String> param = new HashMap<>();
                        param.put("resource_id", "" + item.id);
                        param.put("resource_type", MODULE_TYPE);
                        param.put("vehicle_type", "car");
                        param.put("token", token);

                        reportItem = item;
                        // The result reaches topicView.showData, which opens the report screen
                        // only if the post has not been reported yet.
                        topicPresenter.isExistReport(param);
                    } else if (action.id == 1) {// 收藏
                        toggleFavorite();
                    } else if (action.id == 2) {// 分享
                        share();
                    } else if (action.id == 3) {// 取消关注
                        // The index is passed along so showCancelAttention can find the author's
                        // rows.
                        attentionPresenter.cancelAttention("" + item.user_id, token, position);
                    }
                } else if (action.id != 0) {
                    if (action.name.equals("删除")) {
                        // On success showDeleteSuccess receives this index and removes that row.
                        dynamicActionPresenter.deleteDynamic(token, item.id, position);
                    } else if (action.name.equals("分享")) {// 分享
                        share();
                    } else if (action.name.contains("收藏")) {// 收藏
                        toggleFavorite();
                    }
                }
            }
        });
    }

    /**
     * 收藏或取消收藏
     */
    public void toggleFavorite() {
        // Works on the row recorded by the last row event or popup, so position must be set first.
        HomeListItem item = items.get(position);
        HashMap<String, String> params = new HashMap<>();
        params.put("model", MODULE_TYPE);
        params.put("source_id", "" + item.id);
        params.put("title", item.content);
        if (!TextUtils.isEmpty(item.cover)) {
            params.put("img_path", item.cover);
        }
        params.put("type", "car");
        params.put("token", UserUtil.getToken(context));
        // is_favor 1 means already favourited, so the request cancels it; any other value adds it.
        // The success callbacks only flip is_favor and do not refresh the adapter.
        if (item.is_favor == 1) {
            favorPresenter.cancelFavoriteData(params, position);
        } else {
            favorPresenter.addFavoriteData(params, position);
        }
    }

    /**
     * 机构关注和取消关注
     */
    public void toggleOrgFollow() {
        // Does nothing unless UserUtil.checkLogin passes.
        if (! UserUtil.checkLogin(getActivity())) {
            return;
        }
        HomeListItem item = items.get(position);
        HashMap<String, String> params = new HashMap<>();
        params.put("model", "organization");
        params.put("source_id", "" + item.org_id);
        params.put("title", item.media.attache.source_info.title);
        params.put("type", "car");
        if (!TextUtils.isEmpty(item.cover)) {
            params.put("img_path", item.cover);
        }
        params.put("token", UserUtil.getToken(context));
        // relation "not_concern" sends a follow; any other value sends an unfollow. Results go to
        // groupFavoriteView.
        if (item.relation.equals("not_concern")) {
            groupFavorPresenter.addFavoriteData(params, position);
        } else {
            groupFavorPresenter.cancelFavoriteData(params, position);
        }
    }

    /**
     * 从适配器同步列表数据
     */
    public void syncItemsFromAdapter() { items = (ArrayList) adapter.getList(); }

    /**
     * The adapter calls onEvent with the tapped view's id as type and the row index as obj[0]. The
     * login check runs first, so no action happens for a logged-out user.
     */
    public BaseRVAdapter.EventCallback commonCallback = new BaseRVAdapter.EventCallback() {

        @Override
        public void onEvent(int type, Object... obj) {
            if (! UserUtil.checkLogin(getActivity())) {
                return;
            }
            int pos = (int)obj[0];
            // Stored so the popup dismiss handler later acts on this same row.
            position = pos;
            HomeListItem item = items.get(pos);
            int userId = items.get(pos).user_id;
            switch (type){
                case R.id.com_addfellowTv:// 普通关注
                    if (UserUtil.checkLogin(getContext())) {
                        AnalyticsEvents.trackEvent(getContext(), "TGF_MainPageListFocusClick");
                        attentionPresenter.execAttention("" + item.user_id, token, pos);
                    }
                    break;
                case R.id.com_moreIv:// 更多
                    LogUtil.log("pos ===" + pos);
                    // Own posts (matching, non-zero user id) get the self actions. Other posts get
                    // actions chosen from the follow relation and favourite state; loadMoreActions
                    // receives true when not yet following.
                    if (currentUserId == userId && currentUserId != 0) {
                        moreWindow.showMeActions();
                        moreWindow.showAtBottom(activity);
                    } else {
                        moreWindow.loadMoreActions(
                                "not_concern".equals(item.relation) ? true : false);
                        moreWindow.showMoreActions(items.get(pos).is_favor);
                        moreWindow.showAtBottom(activity);
                    }
                    break;
                case R.id.homecom_liketv:// 点赞
                    if (UserUtil.checkLogin(getContext())) {
                        // The request toggles the like. The animation plays only when is_praise is
                        // 0, that is, when this tap adds a like rather than removes it.
                        praisePresenter.executePraise("" + item.id,
                                "twitter", token, pos);
                        AnalyticsEvents.trackEvent(getContext(), "TGF_MainPageListLikeClick");
                        if (item.is_praise == 0) {
                            praiseAnimHelper.attach(recyclerView);
                            praiseAnimHelper.start();
                        }

                    }
                    break;
                case R.id.homecom_shareNumTv:// 转发
                    DynamicForwardActivity.start(ZanBaseFragment.this.getActivity(), item);

                    AnalyticsEvents.trackEvent(getContext(),
                            "TGF_MainPageListTransmitClick");
                    break;
            }
        }
    };

    /**
     * 机构关注
     */
    public BaseRVAdapter.EventCallback groupCallback = new BaseRVAdapter.EventCallback() {

        @Override
        public void onEvent(int type, Object... obj) {
            // There is no login check here; toggleOrgFollow does its own.
            int pos = (int)obj[0];
            position = pos;
            switch (type){
                case R.id.homeevent_addfellowTv:// 加关注
                    toggleOrgFollow();
                    break;
            }
        }
    };

    private TopicOperatorPresenter topicPresenter;

    /**
     * Receives TopicOperatorPresenter results; only showData does any work, by passing the report
     * check to handleReportCheck.
     */
    private TopicOperatorView<DataItem> topicView = new TopicOperatorView<DataItem>() {

        @Override
        public void setLoadingIndicator(boolean active) { }

        @Override
        public void showData(DataItem data) {
            handleReportCheck(data);
        }

        @Override
        public void showLoadingTasksError() { }

        @Override
        public Context getContext() {
            return ZanBaseFragment.this.context;
        }

        public void handleReportCheck(DataItem isReport) {
            HomeListItem item = reportItem;
            // count 0 means the user has not reported this post, so the report screen opens for
            // the row saved in reportItem, with a title such as "@nickname: ".
            if (isReport.count == 0) {
                Map<String, String> info = new HashMap<>();
                info.put("id", "" + item.id);
                info.put("title", "@" + item.user_info.nickname + ": ");
                info.put("module_type", MODULE_TYPE);
                ToastUtil.startActivity(getContext(), info, TopicReportActivity.class);
            } else {
                ToastUtil.show(getContext(), "您已举报过该帖!");
            }
        }
    };

    @Override
    public void showLoadingTasksError() { }

    @Override
    public void onDetach() {
        // The presenters are detached before super.onDetach(). detachPresenter skips nulls because
        // onDetach can run before initViews has created them.
        detachPresenter(attentionPresenter);
        detachPresenter(praisePresenter);
        detachPresenter(favorPresenter);
        detachPresenter(dynamicActionPresenter);
        detachPresenter(topicPresenter);
        detachPresenter(groupFavorPresenter);
        super.onDetach();
    }

    /**
     * Skips null presenters and detaches the rest from their views.
     */
    public void detachPresenter(WrapPresenter presenter) {
        if (presenter != null) {
            presenter.detachView();
        }
    }

    /**
     * data is the row index passed to execAttention. Every row by the same user_id is marked
     * followed; for example, if user 7 posted rows 0 and 4, a follow tap on row 0 updates both.
     */
    @Override
    public void showAddAttention(Object data) {
        ToastUtil.show(context, "关注成功");
        int pos = (int) data;
        HomeListItem item = items.get(pos);
        int userId = item.user_id;
        for (HomeListItem it : items) {
            if (it.user_id == userId) {
                it.relation = "already_concern";
            }
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Mirrors showAddAttention: every row by the author at this index is set to "not_concern".
     */
    @Override
    public void showCancelAttention(Object data) {
        int pos = (int) data;
        HomeListItem item = items.get(pos);
        int userId = item.user_id;
        for (HomeListItem it : items) {
            if (it.user_id == userId) {
                it.relation = "not_concern";
            }
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * @param position 在列表中的顺序
     */
    @Override
    public void doPraseSuccess(LikeBean task, int position) {
        // Toggles the local state instead of reading task. A row with is_praise 0 and digg_count 5
        // becomes 1 and 6; tapped again, it returns to 0 and 5.
        if (items.get(position).is_praise == 1) {
            items.get(position).is_praise = 0;
            items.get(position).digg_count--;
        } else {
            items.get(position).digg_count++;
            items.get(position).is_praise = 1;
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void addFavoriteSuccess(Object task) {
        // Only the flag changes; the popup reads it the next time it is opened.
        int pos = (int) task;
        items.get(pos).is_favor = 1;
    }

    @Override
    public void cancelFavorite(Object task) {
        int pos = (int) task;
        items.get(pos).is_favor = 0;
    }

    /**
     * Builds a share title, a description of at most ten characters and an image for the row at
     * position, then opens the share board.
     */
    public void share() {
        final HomeListItem item = items.get(position);
        if (item == null) {
            return;
        }

        String title = "";
        String desc = "";
        // Reference posts credit the referenced author. Their description is the attachment's
        // source title unless the source type is "twitter"; in that case it is the first ten
        // characters of the referenced content. A 25-character text gives 10 characters, and a
        // 4-character text gives all 4.
        if (item.isReference()) {
            title = "来自 @" + item.media.reference_info.nickname + "的分享";
            desc = !MODULE_TYPE.equals(item.getSourceType()) ? item.getAttache().source_info.title
                    : item.media.reference_info.content.substring(0,
                            Math.min(item.media.reference_info.content.length(), 10)) + "";
        } else {
            title = "来自 @" + item.user_info.nickname + "的分享";
            desc = item.content.substring(0, Math.min(item.content.length(), 10));
        }

        String image = "";
        // The image is chosen in this order: the first post image, then the attachment cover, then
        // the avatar of the referenced author or the poster.
        if (!ListUtils.isEmpty(item.getImages())) {
            image = item.getImages().get(0).url;
        } else {
            image = item.getAttache().source_info.cover;
            if (TextUtils.isEmpty(image)) {
                if (item.isReference()) {
                    image = item.media.reference_info.user_avatar;
                } else {
                    image = item.user_info.avatar;
                }
            }
        }
        image = ImageUrlUtil.formatImageUrl(image);
        CommonBoardShare2 shareBoard = ShareFactory.createShare(CommonBoardShare2.class);
        // The board's extra action opens the forward screen for the same row.
        shareBoard.shareLinkWithImageUrl(getActivity(), ShareUrls.playDetailUrl(context, "" + item.id), desc, title, image,
                new CommonBoardShare2.BoardAction() {

                    @Override
                    public void run() {
                        DynamicForwardActivity.start(ZanBaseFragment.this.getActivity(), item);
                    }
                });
    }

    @Override
    public void showDeleteSuccess(Object data) {
        int pos = (int) data;
        // Removing by index moves every later row down by one, so the whole list is refreshed.
        items.remove(pos);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showDeleteFailed(String message) {
        ToastUtil.show(getContext(), message);
    }


    /**
     * Handles organisation follow results from groupFavorPresenter by setting relation on every
     * row with the same org_id as the row at the returned index.
     */
    private FavoriteView groupFavoriteView = new FavoriteView() {

        @Override
        public void setLoadingIndicator(boolean active) {
            ZanBaseFragment.this.setLoading(active);
        }

        @Override
        public void showLoadingTasksError() { }

        @Override
        public Context getContext() {
            return ZanBaseFragment.this.context;
        }

        @Override
        public void addFavoriteSuccess(Object task) {
            int pos = (int) task;
            int orgId = items.get(pos).org_id;
            for (HomeListItem item : items) {
                if (item.org_id == orgId) {
                    item.relation = "already_concern";
                }
            }
            adapter.notifyDataSetChanged();
        }

        @Override
        public void cancelFavorite(Object task) {
            int pos = (int) task;
            int orgId = items.get(pos).org_id;
            for (HomeListItem item : items) {
                if (item.org_id == orgId) {
                    item.relation = "not_concern";
                }
            }
            adapter.notifyDataSetChanged();
        }
    };
}
