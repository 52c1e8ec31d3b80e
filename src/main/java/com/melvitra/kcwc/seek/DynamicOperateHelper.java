/*
 * Runs feed actions on dynamic items: following users, following organizations or events,
 * praising, favoriting, checking for an earlier report, deleting, and sharing. Each public action
 * returns early when the user is not logged in or a request of the same kind is still open.
 * Otherwise it records a PendingRequest in pendingRequests and calls a presenter. The matching
 * anonymous view callback later reads that entry, updates the in-memory items, refreshes the
 * adapter and removes the entry. attachPresenters must run before any action method, and
 * detachPresenters when the screen goes away.
 */
package com.melvitra.kcwc.seek;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.BaseAdapter;

import com.melvitra.kcwc.app.RelationItem;
import com.melvitra.kcwc.base.BaseRVAdapter;
import com.melvitra.kcwc.entity.DataItem;
import com.melvitra.kcwc.imui.ImRecordSender;
import com.melvitra.kcwc.mvp.model.HomeListItem;
import com.melvitra.kcwc.mvp.model.IDynamic;
import com.melvitra.kcwc.mvp.model.LikeBean;
import com.melvitra.kcwc.mvp.presenter.AttentionDataPresenter;
import com.melvitra.kcwc.mvp.presenter.DynamicActionPresenter;
import com.melvitra.kcwc.mvp.presenter.FavorPresenter;
import com.melvitra.kcwc.mvp.presenter.PraisePresenter;
import com.melvitra.kcwc.mvp.presenter.TopicOperatorPresenter;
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
import com.melvitra.kcwc.share.event.SendToFriendsListener;
import com.melvitra.kcwc.util.ImageUrlUtil;
import com.melvitra.kcwc.util.ListUtils;
import com.melvitra.kcwc.util.RxBus;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.util.UserUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DynamicOperateHelper {
    /**
     * Keys into pendingRequests, one per kind of operation. Only one request of each kind can be
     * open at a time, but requests of different kinds can overlap.
     */
    private static final String PRAISE_KEY = "key_praise";
    private static final String REPORT_KEY = "key_report";
    private static final String ATTENTION_KEY = "key_attention";
    private static final String ATTENTION_ORG_KEY = "key_attention_org";
    private static final String DELETE_KEY = "key_delete";
    private static final String COLLECTION_KEY = "key_collection";


    /**
     * These fields stay null until attachPresenters creates them, so every action method and
     * detachPresenters depend on that call having been made first.
     */
    private AttentionDataPresenter attentionPresenter;
    private PraisePresenter praisePresenter;
    private FavorPresenter favorPresenter;
    /**
     * A second FavorPresenter bound to orgFavoriteView. Organization and event follows report
     * through ATTENTION_ORG_KEY, while post favorites report through COLLECTION_KEY, so neither
     * touches the other's pending entry.
     */
    private FavorPresenter orgFavorPresenter;
    private DynamicActionPresenter actionPresenter;

    private TopicOperatorPresenter topicPresenter;

    // 使用HashMap缓存正在进行的请求
    HashMap<String, PendingRequest> pendingRequests = new HashMap<>();

    /**
     * 附加所有Presenter
     */
    public void attachPresenters() {
        // The view fields are field initializers, so they already exist when this runs. Each
        // presenter is bound to the view whose callbacks read the matching pendingRequests key.
        topicPresenter = new TopicOperatorPresenter();
        topicPresenter.attachView(topicOperatorView);

        attentionPresenter = new AttentionDataPresenter();
        attentionPresenter.attachView(attentionView);

        praisePresenter = new PraisePresenter();
        praisePresenter.attachView(praiseView);

        favorPresenter = new FavorPresenter();
        favorPresenter.attachView(favoriteView);

        orgFavorPresenter = new FavorPresenter();
        orgFavorPresenter.attachView(orgFavoriteView);

        actionPresenter = new DynamicActionPresenter();
        actionPresenter.attachView(dynamicActionView);
    }

    /**
     * 脱离所有Presenter
     */
    public void detachPresenters() {
        // No null checks are made here, so this may only be called after attachPresenters.
        attentionPresenter.detachView();
        praisePresenter.detachView();
        favorPresenter.detachView();
        actionPresenter.detachView();
        topicPresenter.detachView();
        orgFavorPresenter.detachView();
    }

    /**
     * Receives the answer to topicPresenter.isExistReport, sent by reportDynamic, and turns it
     * into either the report screen or a toast.
     */
    private TopicOperatorView<DataItem> topicOperatorView = new TopicOperatorView() {
        @Override
        public Context getContext() {
            return context;
        }

        @Override
        public void setLoadingIndicator(boolean active) {
        }

        @Override
        public void showData(Object data) {
            // 检查一个帖子相同用户是否举报过
            onReportChecked((DataItem) data);
        }

        @Override
        public void showLoadingTasksError() {
            // On failure the REPORT_KEY entry is only cleared, with no message, so the next
            // reportDynamic call can go ahead.
            removePendingRequest(REPORT_KEY);
        }

        // Works on the dynamic stored by reportDynamic. If the entry is already gone, the answer
        // is ignored.
        public void onReportChecked(DataItem data) {
            PendingRequest pending = pendingRequests.get(REPORT_KEY);
            if(pending == null) return;

            HomeListItem dynamic = pending.dynamic.getDynamic();

            if (data.count == 0) { // 未举报过

                // source_model decides which id and module_type the report screen receives. Posts
                // of type twitter, ask, answer, followQuestion or link use the dynamic's own id
                // and content. koubei uses source_id with the dynamic content. Anything else
                // counts as a thread, using source_id and the attached source title. For example,
                // koubei with source_id "57" gives id "57" and module_type "koubei". source_id
                // must parse as an integer in the last two branches.
                HomeListItem.Attache attache = dynamic.media.attache;
                String theme = "";
                String type = "";
                int objId = dynamic.id;
                if ("twitter".equals(attache.source_model) || "ask".equals(attache.source_model)|| "answer".equals(attache.source_model)||"followQuestion".equals(attache.source_model) ||"link".equals(attache.source_model)) {
                    theme = dynamic.content;
                    type = "twitter";
                    objId = dynamic.id;
                } else if ("koubei".equals(attache.source_model) ) {
                    theme = dynamic.content;
                    type = "koubei";
                    objId = Integer.valueOf(attache.source_id);
                }else {
                    theme = attache.source_info.title;
                    type = "thread";
                    objId = Integer.valueOf(attache.source_id);
                }
                Map<String,String> params = new HashMap<>();
                params.put("id",objId+"");
                // The title shown on the report screen is built as "@" + author nickname + ": " +
                // the chosen theme text.
                params.put("title","@" +dynamic.user_info.nickname + ": " + theme);
                params.put("module_type",type);
                // The three params are handed to ToastUtil.startActivity together with
                // TopicReportActivity as the target.
                ToastUtil.startActivity(context,params,TopicReportActivity.class);
            } else {
                ToastUtil.show(context,"您已举报过该帖!");
            }

            // Runs on both branches, so the report lock is released whether the screen opened or
            // the toast was shown.
            removePendingRequest(REPORT_KEY);
        }
    };

    /**
     * Handles the result of executePraise, sent by praiseDynamic. The same request is used both to
     * praise and to take a praise back.
     */
    private PraisePresenterView praiseView = new PraisePresenterView() {

        @Override
        public Context getContext() {
            return context;
        }

        @Override
        public void setLoadingIndicator(boolean active) {
        }

        // Success flips the local praise state based on the item's current is_praise value, not on
        // anything in the LikeBean. For example, is_praise 1 with digg_count 5 becomes 0 and 4,
        // and is_praise 0 with digg_count 5 becomes 1 and 6.
        @Override
        public void doPraseSuccess(LikeBean data, int position) {
            PendingRequest pending = pendingRequests.get(PRAISE_KEY);
            if(pending == null) return;

            if(pending.dynamic.getDynamic().is_praise == 1){
                pending.dynamic.getDynamic().is_praise = 0;
                pending.dynamic.getDynamic().digg_count--;
            }else {
                pending.dynamic.getDynamic().digg_count++;
                pending.dynamic.getDynamic().is_praise = 1;
            }
            // The hook runs after the counters change and before the adapter refresh, so an
            // override sees the new values.
            onDynamicPraised(pending.dynamic.getDynamic(),position);
            pending.notifyAdapter();
            removePendingRequest(PRAISE_KEY);
        }

        @Override
        public void showLoadingTasksError() {
            removePendingRequest(PRAISE_KEY);
        }
    };

    /**
     * Empty hook that a subclass can override to react to a praise toggle. position is the value
     * given to praiseDynamic.
     */
    protected void onDynamicPraised(HomeListItem dynamic,int position) {
    }

    /**
     * Handles favorite add and cancel results for the post itself. Only the pending item's
     * is_favor flag changes, and no adapter is notified from here.
     */
    private FavoriteView favoriteView = new FavoriteView() {
        @Override
        public Context getContext() {
            return context;
        }

        @Override
        public void setLoadingIndicator(boolean active) {
        }

        @Override
        public void addFavoriteSuccess(Object data) {
            PendingRequest pending = pendingRequests.get(COLLECTION_KEY);
            // Sets is_favor to 1, the same value favoriteDynamic checks to choose cancel on the
            // next tap.
            pending.dynamic.getDynamic().is_favor = 1;
            removePendingRequest(COLLECTION_KEY);
        }

        @Override
        public void cancelFavorite(Object data) {
            PendingRequest pending = pendingRequests.get(COLLECTION_KEY);
            pending.dynamic.getDynamic().is_favor = 0;
            removePendingRequest(COLLECTION_KEY);
        }

        @Override
        public void showLoadingTasksError() {
            removePendingRequest(COLLECTION_KEY);
        }
    };

    /**
     * Handles follow and unfollow results for a user, coming from any of the four setAttention
     * overloads.
     */
    private AttentionView attentionView = new AttentionView() {
        @Override
        public Context getContext() {
            return context;
        }

        @Override
        public void setLoadingIndicator(boolean active) {

        }

        @Override
        public void showAddAttention(Object data) {
            PendingRequest pending = pendingRequests.get(ATTENTION_KEY);
            // The target user id comes from the RelationItem when a user-based overload was used,
            // and otherwise from the author of the pending dynamic.
            int attUid;
            if (pending.user != null) {
                attUid = pending.user.getId();
                pending.user.setRelation("already_concern");
            } else {
                attUid = pending.dynamic.getDynamic().user_id;
            }
            // Every IDynamic in the list written by the same user gets the new relation, not only
            // the item that was tapped. If the list holds three posts by user 42, all three switch
            // to "already_concern".
            for (Object object : pending.list) {
                if (object instanceof IDynamic) {
                    HomeListItem dynamic = ((IDynamic<HomeListItem>) object).getDynamic();
                    if (dynamic != null && dynamic.user_id == attUid) {
                        dynamic.relation = "already_concern";
                    }
                }
            }
            ToastUtil.show(getContext(), "关注成功");
            pending.notifyAdapter();
            // Only a BaseRVAdapter receives this success callback; a BaseAdapter gets only the
            // refresh above.
            pending.notifyAttentionSucceeded();
            removePendingRequest(ATTENTION_KEY);
        }

        @Override
        public void showCancelAttention(Object data) {
            PendingRequest pending = pendingRequests.get(ATTENTION_KEY);
            int attUid;
            if (pending.user != null) {
                attUid = pending.user.getId();
                // Writes "not_concern" back into the RelationItem, which makes the next
                // setAttention call on it follow again.
                pending.user.setRelation("not_concern");
            } else {
                attUid = pending.dynamic.getDynamic().user_id;
            }

            for (Object object : pending.list) {
                if (object instanceof IDynamic) {
                    HomeListItem dynamic = ((IDynamic<HomeListItem>) object).getDynamic();
                    if (dynamic != null && dynamic.user_id == attUid) {
                        dynamic.relation = "not_concern";
                    }
                }
            }
            ToastUtil.show(getContext(), "取消关注成功");
            pending.notifyAdapter();
            pending.notifyAttentionCancelled();
            removePendingRequest(ATTENTION_KEY);
        }

        @Override
        public void showLoadingTasksError() {
            removePendingRequest(ATTENTION_KEY);
        }
    };

    /**
     * Handles follow results for organizations and events sent by favoriteOrg, reusing the
     * favorite API through orgFavorPresenter.
     */
    private FavoriteView orgFavoriteView = new FavoriteView() {
        @Override
        public Context getContext() {
            return context;
        }

        @Override
        public void setLoadingIndicator(boolean active) {
        }

        @Override
        public void showLoadingTasksError() {
            removePendingRequest(ATTENTION_ORG_KEY);
        }

        @Override
        public void addFavoriteSuccess(Object data) {
            PendingRequest pending = pendingRequests.get(ATTENTION_ORG_KEY);

            // Events are matched by the author's user id together with isEvent(), and
            // organizations by org_id together with isOrg(). A post from the same organization
            // that is not marked as an organization post therefore keeps its old relation.
            if (pending.dynamic.getDynamic().isEvent()) {
                int uid = pending.dynamic.getDynamic().user_info.id;
                // update data list
                for (Object object : pending.list) {
                    if (object instanceof IDynamic) {
                        HomeListItem dynamic = ((IDynamic<HomeListItem>) object).getDynamic();
                        if (dynamic != null && dynamic.user_info.id == uid
                                && dynamic.isEvent()) {
                            dynamic.relation = "already_concern";
                        }
                    }
                }
            } else {
                int orgId = pending.dynamic.getDynamic().user_info.org_id;
                // update data list
                for (Object object : pending.list) {
                    if (object instanceof IDynamic) {
                        HomeListItem dynamic = ((IDynamic<HomeListItem>) object).getDynamic();
                        if (dynamic != null && dynamic.user_info.org_id == orgId
                                && dynamic.isOrg()) {
                            dynamic.relation = "already_concern";
                        }
                    }
                }
            }
            ToastUtil.show(getContext(), "关注成功");
            // Broadcasts the new follow state on RxBus, true for followed, so other subscribers
            // can update without reloading.
            RxBus.getInstance().dispatchEvent("DYNAMICOPERATEHELPER_FAVORITE_CHANGE", true);
            pending.notifyAdapter();
            pending.notifyAttentionSucceeded();
            removePendingRequest(ATTENTION_ORG_KEY);
        }

        @Override
        public void cancelFavorite(Object data) {
            PendingRequest pending = pendingRequests.get(ATTENTION_ORG_KEY);

            // Mirrors addFavoriteSuccess, using the same matching rules but writing "not_concern"
            // and sending false on the bus.
            if (pending.dynamic.getDynamic().isEvent()) {
                int uid = pending.dynamic.getDynamic().user_info.id;
                // update data list
                for (Object object : pending.list) {
                    if (object instanceof IDynamic) {
                        HomeListItem dynamic = ((IDynamic<HomeListItem>) object).getDynamic();
                        if (dynamic != null && dynamic.user_info.id == uid
                                && dynamic.isEvent()) {
                            dynamic.relation = "not_concern";
                        }
                    }
                }
            } else {
                int orgId = pending.dynamic.getDynamic().user_info.org_id;
                // 显示本地变化
                for (Object object : pending.list) {
                    if (object instanceof IDynamic) {
                        HomeListItem dynamic = ((IDynamic<HomeListItem>) object).getDynamic();
                        if (dynamic != null && dynamic.user_info.org_id == orgId
                                && dynamic.isOrg()) {
                            dynamic.relation = "not_concern";
                        }
                    }
                }
            }
            ToastUtil.show(getContext(), "取消关注成功");
            // Sends false here, as opposed to true after a successful follow.
            RxBus.getInstance().dispatchEvent("DYNAMICOPERATEHELPER_FAVORITE_CHANGE", false);
            pending.notifyAdapter();
            pending.notifyAttentionCancelled();
            removePendingRequest(ATTENTION_ORG_KEY);
        }
    };

    /**
     * Used for the login check, tokens, toasts, starting screens and each view's getContext.
     * shareDynamic casts it to Activity, so sharing requires an Activity here.
     */
    Context context;

    /**
     * 构造函数
     *
     * @param context
     */
    public DynamicOperateHelper(Context context) {
        this.context = context;
    }

    /**
     * Follows or unfollows the author of a dynamic listed in a BaseAdapter. toAttention picks the
     * call, and the user_id is sent as a decimal string.
     */
    public void setAttention(IDynamic<HomeListItem> dynamic, List<IDynamic<HomeListItem>> list,
            int position, BaseAdapter adapter, boolean toAttention) {

        // Logged-out users get a silent return, and no pending entry is created.
        if (!UserUtil.isLogin(context)) {
            return;
        }

        // All four setAttention overloads share ATTENTION_KEY, so a second follow tap anywhere is
        // dropped until the first response or error arrives.
        if (hasPendingRequest(ATTENTION_KEY)) return;
        PendingRequest pending = new PendingRequest();
        pending.dynamic = dynamic;
        pending.list = list;
        pending.position = position;
        pending.adapter = adapter;
        // The entry must be stored before the presenter call, because the attentionView callbacks
        // read it when the response arrives.
        putPendingRequest(ATTENTION_KEY, pending);

        if (toAttention) {
            // 执行关注
            attentionPresenter.execAttention("" + dynamic.getDynamic().user_id,
                    UserUtil.getToken(context), position);
        } else {
            // 执行取消关注
            attentionPresenter.cancelAttention("" + dynamic.getDynamic().user_id,
                    UserUtil.getToken(context), position);
        }

    }

    /**
     * 设置关注或取消关注
     * 
     * @param dynamic
     * @param list
     * @param position
     * @param adapter
     * @param toAttention
     */
    public void setAttention(IDynamic<HomeListItem> dynamic, List<IDynamic<HomeListItem>> list,
            int position, BaseRVAdapter adapter, boolean toAttention) {

        // Same as the BaseAdapter overload, but it stores rvAdapter so that
        // notifyAttentionSucceeded and notifyAttentionCancelled reach the adapter.
        if (!UserUtil.isLogin(context)) {
            return;
        }

        if (hasPendingRequest(ATTENTION_KEY)) return;
        PendingRequest pending = new PendingRequest();
        pending.dynamic = dynamic;
        pending.list = list;
        pending.position = position;
        pending.rvAdapter = adapter;
        putPendingRequest(ATTENTION_KEY, pending);

        if (toAttention) {
            attentionPresenter.execAttention("" + dynamic.getDynamic().user_id,
                    UserUtil.getToken(context), position);
        } else {
            attentionPresenter.cancelAttention("" + dynamic.getDynamic().user_id,
                    UserUtil.getToken(context), position);
        }

    }

    /**
     * Follows or unfollows a RelationItem user, choosing the direction from the user's current
     * relation instead of taking a flag.
     */
    public void setAttention(RelationItem user, List<IDynamic<HomeListItem>> list, int position,
            BaseAdapter adapter) {

        if (!UserUtil.isLogin(context)) {
            return;
        }

        if (hasPendingRequest(ATTENTION_KEY)) return;
        PendingRequest pending = new PendingRequest();
        pending.user = user;
        pending.list = list;
        pending.position = position;
        pending.adapter = adapter;
        putPendingRequest(ATTENTION_KEY, pending);

        // A null, empty or "not_concern" relation means follow; any other value, such as
        // "already_concern", means unfollow.
        boolean concern = TextUtils.isEmpty(user.getRelation())
                || user.getRelation().equals("not_concern");

        if (concern) {
            attentionPresenter.execAttention("" + user.getId(), UserUtil.getToken(context), position);
        } else {
            attentionPresenter.cancelAttention("" + user.getId(), UserUtil.getToken(context), position);
        }

    }

    /**
     * 取消或关注该用户
     *
     * @param user
     * @param list
     * @param position
     * @param adapter
     */
    public void setAttention(RelationItem user, List<IDynamic<HomeListItem>> list, int position,
            BaseRVAdapter adapter) {

        // RecyclerView variant of the RelationItem overload, with the same direction rule and the
        // same shared ATTENTION_KEY lock.
        if (!UserUtil.isLogin(context)) {
            return;
        }

        if (hasPendingRequest(ATTENTION_KEY)) return;
        PendingRequest pending = new PendingRequest();
        pending.user = user;
        pending.list = list;
        pending.position = position;
        pending.rvAdapter = adapter;
        putPendingRequest(ATTENTION_KEY, pending);

        boolean concern = TextUtils.isEmpty(user.getRelation())
                || user.getRelation().equals("not_concern");

        if (concern) {
            attentionPresenter.execAttention("" + user.getId(), UserUtil.getToken(context), position);
        } else {
            attentionPresenter.cancelAttention("" + user.getId(), UserUtil.getToken(context), position);
        }

    }

    /**
     * Step one of reporting: asks the server whether this user already reported the post. The
     * report screen only opens later, in onReportChecked.
     */
    public void reportDynamic(IDynamic<HomeListItem> dynamic) {
        if (!UserUtil.isLogin(context)) {
            return;
        }
        if (hasPendingRequest(REPORT_KEY)) return;

        PendingRequest pending = new PendingRequest();
        pending.dynamic = dynamic;
        putPendingRequest(REPORT_KEY,pending);

        Map<String, String> params = new HashMap<>();
        // The check always sends the dynamic's own id with resource_type "twitter", even when the
        // report screen later receives source_id.
        params.put("resource_id", dynamic.getDynamic().id + "");
        params.put("resource_type","twitter");
        params.put("vehicle_type","car");
        params.put("token", UserUtil.getToken(context));
        topicPresenter.isExistReport(params);
    }

    /**
     * 点赞
     *
     * @param dynamic
     * @param list
     * @param position
     * @param adapter
     */
    public void praiseDynamic(IDynamic<HomeListItem> dynamic, List<IDynamic<HomeListItem>> list,
            int position, BaseRVAdapter adapter) {
        // Praise and un-praise both go through executePraise. The local toggle happens only on
        // success, in doPraseSuccess.
        if (!UserUtil.isLogin(context)) {
            return;
        }
        if (hasPendingRequest(PRAISE_KEY)) return;

        PendingRequest pending = new PendingRequest();
        pending.dynamic = dynamic;
        pending.list = list;
        pending.position = position;
        pending.rvAdapter = adapter;
        putPendingRequest(PRAISE_KEY, pending);

        // The id is stringified and the resource type is fixed to "twitter". position travels with
        // the call and comes back to doPraseSuccess.
        praisePresenter.executePraise("" + dynamic.getDynamic().id, "twitter", UserUtil.getToken(context),
                position);
    }

    public void praiseDynamic(IDynamic<HomeListItem> dynamic, List<IDynamic<HomeListItem>> list,
            int position, BaseAdapter adapter) {
        if (!UserUtil.isLogin(context)) {
            return;
        }
        if (hasPendingRequest(PRAISE_KEY)) return;

        PendingRequest pending = new PendingRequest();
        pending.dynamic = dynamic;
        pending.list = list;
        pending.position = position;
        pending.adapter = adapter;
        putPendingRequest(PRAISE_KEY, pending);

        praisePresenter.executePraise("" + dynamic.getDynamic().id, "twitter", UserUtil.getToken(context),
                position);
    }

    /**
     * Adds or removes the post from favorites, based on the local is_favor flag.
     */
    public void favoriteDynamic(IDynamic<HomeListItem> dynamic, List<IDynamic<HomeListItem>> list,
            int position, BaseRVAdapter adapter) {

        if (!UserUtil.isLogin(context)) {
            return;
        }

        if (hasPendingRequest(COLLECTION_KEY)) return;

        PendingRequest pending = new PendingRequest();
        pending.dynamic = dynamic;
        pending.list = list;
        pending.position = position;
        pending.rvAdapter = adapter;
        putPendingRequest(COLLECTION_KEY, pending);

        Map<String, String> params = new HashMap<>();
        params.put("model", "twitter");
        params.put("source_id", dynamic.getDynamic().id + "");

        // The post content is sent as the favorite title. img_path is only added when the cover is
        // non-empty, so a post without a cover sends no image key.
        params.put("title", dynamic.getDynamic().content); 
        if (!TextUtils.isEmpty(dynamic.getDynamic().cover)) {
            params.put("img_path", dynamic.getDynamic().cover);
        }
        params.put("type", "car");

        params.put("token", UserUtil.getToken(context));

        // is_favor 1 means already favorited, so the call cancels; any other value adds.
        if (dynamic.getDynamic().is_favor == 1) {
            favorPresenter.cancelFavoriteData(params, position);
        } else {
            favorPresenter.addFavoriteData(params, position);
        }
    }

    /**
     * BaseAdapter variant with identical params and direction logic; only the adapter field
     * differs.
     */
    public void favoriteDynamic(IDynamic<HomeListItem> dynamic, List<IDynamic<HomeListItem>> list,
            int position, BaseAdapter adapter) {

        if (!UserUtil.isLogin(context)) {
            return;
        }

        if (hasPendingRequest(COLLECTION_KEY)) return;

        PendingRequest pending = new PendingRequest();
        pending.dynamic = dynamic;
        pending.list = list;
        pending.position = position;
        pending.adapter = adapter;
        putPendingRequest(COLLECTION_KEY, pending);

        Map<String, String> params = new HashMap<>();
        params.put("model", "twitter");
        params.put("source_id", dynamic.getDynamic().id + "");

        params.put("title", dynamic.getDynamic().content);
        if (!TextUtils.isEmpty(dynamic.getDynamic().cover)) {
            params.put("img_path", dynamic.getDynamic().cover);
        }
        params.put("type", "car");

        params.put("token", UserUtil.getToken(context));

        if (dynamic.getDynamic().is_favor == 1) {
            favorPresenter.cancelFavoriteData(params, position);
        } else {
            favorPresenter.addFavoriteData(params, position);
        }
    }

    /**
     * 关注活动
     * 
     * @param dynamic
     * @param list
     * @param position
     * @param adapter
     */
    public void favoriteOrg(IDynamic<HomeListItem> dynamic, List<IDynamic<HomeListItem>> list,
            int position, BaseRVAdapter adapter) {

        // Follows or unfollows the organization or event behind a dynamic, using the favorite API
        // with a model and source_id chosen by isEvent().
        if (!UserUtil.isLogin(context)) {
            return;
        }

        if (hasPendingRequest(ATTENTION_ORG_KEY)) return;

        PendingRequest pending = new PendingRequest();
        pending.dynamic = dynamic;
        pending.list = list;
        pending.position = position;
        pending.rvAdapter = adapter;
        putPendingRequest(ATTENTION_ORG_KEY, pending);

        Map<String, String> params = new HashMap<String, String>();
        // For example, an event whose author has user_info.id 12 sends model "event" with
        // source_id "12". An organization post with org_id 7 sends model "organization" with
        // source_id "7".
        params.put("model", dynamic.getDynamic().isEvent() ? "event" : "organization");
        params.put("source_id",
                dynamic.getDynamic().isEvent() ? dynamic.getDynamic().user_info.id + ""
                        : dynamic.getDynamic().user_info.org_id + "");
        // The title always comes from media.attache.source_info, so those nested objects must be
        // present.
        params.put("title", dynamic.getDynamic().media.attache.source_info.title);
        params.put("type","car");
        if (!TextUtils.isEmpty(dynamic.getDynamic().cover)) {
            params.put("img_path", dynamic.getDynamic().cover);
        }
        params.put("token", UserUtil.getToken(context));

        // Only the exact value "not_concern" leads to a follow; any other relation value cancels.
        // relation must be non-null.
        if (dynamic.getDynamic().relation.equals("not_concern")) {
            orgFavorPresenter.addFavoriteData(params, position);
        } else {
            orgFavorPresenter.cancelFavoriteData(params, position);
        }

    }

    public void favoriteOrg(IDynamic<HomeListItem> dynamic, List<IDynamic<HomeListItem>> list,
            int position, BaseAdapter adapter) {

        // BaseAdapter variant of favoriteOrg with the same model, source_id and direction rules.
        if (!UserUtil.isLogin(context)) {
            return;
        }

        if (hasPendingRequest(ATTENTION_ORG_KEY)) return;

        PendingRequest pending = new PendingRequest();
        pending.dynamic = dynamic;
        pending.list = list;
        pending.position = position;
        pending.adapter = adapter;
        putPendingRequest(ATTENTION_ORG_KEY, pending);

        Map<String, String> params = new HashMap<String, String>();
        params.put("model", dynamic.getDynamic().isEvent() ? "event" : "organization");
        params.put("source_id",
                dynamic.getDynamic().isEvent() ? dynamic.getDynamic().user_info.id + ""
                        : dynamic.getDynamic().user_info.org_id + "");
        params.put("title", dynamic.getDynamic().media.attache.source_info.title);
        params.put("type","car");
        if (!TextUtils.isEmpty(dynamic.getDynamic().cover)) {
            params.put("img_path", dynamic.getDynamic().cover);
        }
        params.put("token", UserUtil.getToken(context));

        if (dynamic.getDynamic().relation.equals("not_concern")) {
            orgFavorPresenter.addFavoriteData(params, position);
        } else {
            orgFavorPresenter.cancelFavoriteData(params, position);
        }

    }

    /** 删除 */
    private DynamicActionPresenterView dynamicActionView = new DynamicActionPresenterView() {

        @Override
        public void setLoadingIndicator(boolean active) {
        }

        @Override
        public Context getContext() {
            return context;
        }

        // data is the position that deleteDynamic passed to the presenter, coming back unchanged.
        @Override
        public void showDeleteSuccess(Object data) {
            // Unboxed to a primitive int so that list.remove picks the index overload,
            // remove(int), rather than remove(Object).
            int deletePosition = (int) data;
            PendingRequest pending = pendingRequests.get(DELETE_KEY);
            pending.list.remove(deletePosition);
            pending.notifyAdapter();
            removePendingRequest(DELETE_KEY);
        }

        @Override
        public void showLoadingTasksError() {
            removePendingRequest(DELETE_KEY);
        }

        @Override
        public void showDeleteFailed(String reason) {
            // The lock is released before the toast, so the user can retry right after seeing the
            // failure reason.
            removePendingRequest(DELETE_KEY);
            ToastUtil.show(getContext(), reason);
        }
    };

    /**
     * 删除动态
     * 
     * @param dynamic
     * @param list
     * @param position
     * @param adapter
     */
    public void deleteDynamic(IDynamic<HomeListItem> dynamic, List<IDynamic<HomeListItem>> list,
            int position, BaseAdapter adapter) {

        // Deletes a post on the server. The list must still hold the item at this index when the
        // response arrives, because removal goes by index.
        if (!UserUtil.isLogin(context)) {
            return;
        }

        if (hasPendingRequest(DELETE_KEY)) return;
        PendingRequest pending = new PendingRequest();
        pending.dynamic = dynamic;
        pending.list = list;
        pending.position = position;
        pending.adapter = adapter;

        putPendingRequest(DELETE_KEY, pending);

        actionPresenter.deleteDynamic(UserUtil.getToken(context), dynamic.getDynamic().id, position);

    }

    /**
     * 删除动态
     * 
     * @param dynamic
     * @param list
     * @param position
     * @param adapter
     */
    public void deleteDynamic(IDynamic<HomeListItem> dynamic, List<IDynamic<HomeListItem>> list,
            int position, BaseRVAdapter adapter) {

        if (!UserUtil.isLogin(context)) {
            return;
        }

        // RecyclerView variant of deleteDynamic; it shares DELETE_KEY with the BaseAdapter
        // variant.
        if (hasPendingRequest(DELETE_KEY)) return;
        PendingRequest pending = new PendingRequest();
        pending.dynamic = dynamic;
        pending.list = list;
        pending.position = position;
        pending.rvAdapter = adapter;
        putPendingRequest(DELETE_KEY, pending);

        actionPresenter.deleteDynamic(UserUtil.getToken(context), dynamic.getDynamic().id, position);

    }

    /**
     * 分享动态
     *
     * @param dynamic
     */
    public void shareDynamic(IDynamic<HomeListItem> dynamic) {
        // Opens the share board. No pending entry is used, so repeated taps are not locked out,
        // and a dynamic without an item does nothing.
        final HomeListItem item = dynamic.getDynamic();
        if (item == null) {
            return;
        }

        String shareUrl;
        String shareTitle;
        String shareList;

        // A forwarded item shares the forward URL and credits the referenced author. Its title is
        // the attached source title unless the source type is "twitter", in which case it is the
        // first 10 characters of the referenced content. For example, "abcdefghijkl" gives
        // "abcdefghij", and "abc" stays "abc".
        if (item.isReference() ) {
            shareUrl = ShareUrls.buildForwardUrl(context, item.id + "");
            shareList = "来自 @" + item.media.reference_info.nickname + "的分享";
            shareTitle = !"twitter".equals(item.getSourceType())?item.getAttache().source_info.title:(item.media.reference_info.content.substring(0,
                    Math.min(item.media.reference_info.content.length(), 10)));
        } else {
            // An original item credits its own author, takes at most 10 characters of its content
            // as the title, and links to the dynamic URL.
            shareList = "来自 @" + item.user_info.nickname + "的分享";
            shareTitle = item.content.substring(0, Math.min(item.content.length(), 10));
            shareUrl = ShareUrls.buildDynamicUrl(context, item);
        }

        String imgUrl;
        String attr = item.media.attache.source_model;
        // The image falls back in order: first attached image, then the attached source cover,
        // then the avatar of the referenced author for forwards or of the own author otherwise.
        // The result then goes through ImageUrlUtil.formatUrl.
        if (!ListUtils.isEmpty(item.getImages())) {
            imgUrl = item.getImages().get(0).url;
        } else {
            imgUrl = item.getAttache().source_info.cover;
            if (TextUtils.isEmpty(imgUrl)){
                if (item.isReference()) {
                    imgUrl = item.media.reference_info.user_avatar;
                } else {
                    imgUrl = item.user_info.avatar;
                }
            }
        }
        imgUrl = ImageUrlUtil.formatUrl(imgUrl);

        // Two extra actions ride along in the Object array: a board action that opens
        // DynamicForwardActivity for this item, and a send-to-friends listener that calls
        // trackDynamicClick. item is final so that both callbacks can capture it.
        ShareFactory.createShare(CommonBoardShare2.class).shareLinkWithImageUrl((Activity) context,
                shareUrl, shareTitle, shareList,
                imgUrl,new Object[]{new CommonBoardShare2.BoardAction() {
                    @Override
                    public void run() {
                        DynamicForwardActivity.start(context, item);
                    }
                },new SendToFriendsListener() {
                    @Override
                    public void sendToFriends() {
                        trackDynamicClick(item);
                    }
                }});
    }

    /**
     * Builds an IM record for an item. The link type comes from mapSourceModel, the detail id from
     * the source_model branch, and the category is 4 for goods and 2 otherwise.
     */
    public void trackDynamicClick(HomeListItem item) {
        String detailLinkType = "headline";
        String detailLinkData;
        int detailIdInt;
        String sourceTitle;// 所对应资源的标题
        HomeListItem.Attache attache = item.media.attache;
        String sourceModel = attache.source_model;// 信息来源模块
        // Replaces the initial "headline" value; mapSourceModel always returns a non-null string.
        detailLinkType = mapSourceModel(sourceModel);

        // Posts of type twitter, ask, answer, followQuestion or link use the item's own id. Every
        // other model parses attache.source_id, which must be numeric.
        if ("twitter".equals(attache.source_model) || "ask".equals(attache.source_model)
                || "answer".equals(attache.source_model)|| "followQuestion".equals(attache.source_model)|| "link".equals(attache.source_model)) {
            sourceTitle = item.content;
            detailIdInt = item.id;
            detailLinkData = "@" + item.user_info.nickname;
        } else {
            if ("koubei".equals(attache.source_model)) {
                sourceTitle = item.content;
                detailIdInt = Integer.valueOf(attache.source_id);
                detailLinkData = "@" + item.user_info.nickname;
            } else if ("node_comment".equals(attache.source_model)) {
                sourceTitle = item.content;
                detailIdInt = Integer.valueOf(attache.source_id);
                detailLinkData = "@" + item.user_info.nickname;
            } else if ("lottery".equals(attache.source_model)) {
                sourceTitle = attache.source_info.name;
                detailLinkData = attache.source_info.content;
                detailIdInt = Integer.valueOf(attache.source_id);
            } else {
                sourceTitle = attache.source_info.title;
                detailLinkData = attache.source_info.content;
                detailIdInt = Integer.valueOf(attache.source_id);
            }
        }
        // 取第一张图片作为图片链接，或者所对应资源的图片
        String imgUrl = "";
        // Same fallback order as shareDynamic: first image, attached cover, then an avatar.
        if (!ListUtils.isEmpty(item.getImages())) {
            imgUrl = item.getImages().get(0).url;
        } else {
            if (!TextUtils.isEmpty(item.media.attache.source_info.cover)) {
                imgUrl = item.media.attache.source_info.cover;
            } else {
                imgUrl = item.getAttache().source_info.cover;
                if (TextUtils.isEmpty(imgUrl)) {
                    if (item.isReference()) {
                        imgUrl = item.media.reference_info.user_avatar;
                    } else {
                        imgUrl = item.user_info.avatar;
                    }
                }
            }
        }
        // Only category, link type and detail id are passed to ImRecordSender before start; the
        // titles, link data and image worked out above are not passed.
        new ImRecordSender().setCateInt("goods".equals(attache.source_model) ? 4 : 2)
                .setDetailLinkType(detailLinkType)// 详情链接类型
                .setDetailIdInt(detailIdInt)// 详情ID
                .start(context);
    }

    /**
     * Maps source_model to a detail link type. Most names pass through unchanged, but "words"
     * becomes "headline" and "masterSay" becomes "mastersay". Any unlisted value, including null,
     * becomes "twitter". For example, "ask" returns "twitter".
     */
    private String mapSourceModel(String sourceModel) {
        String detailLinkType;
        if ("words".equals(sourceModel)) {
            detailLinkType = "headline";
        } else if ("evaluate".equals(sourceModel)) {
            detailLinkType = "evaluate";
        } else if ("masterSay".equals(sourceModel)) {
            detailLinkType = "mastersay";
        } else if ("cycle".equals(sourceModel)) {
            detailLinkType = "cycle";
        } else if ("goods".equals(sourceModel)) {
            detailLinkType = "goods";
        } else if ("play".equals(sourceModel)) {
            detailLinkType = "play";
        } else if ("koubei".equals(sourceModel)) {
            detailLinkType = "koubei";
        } else if ("node_comment".equals(sourceModel)) {
            detailLinkType = "node_comment";
        } else if ("roadbook".equals(sourceModel)) {
            detailLinkType = "roadbook";
        } else if ("activity".equals(sourceModel)) {
            detailLinkType = "activity";
        } else {
            detailLinkType = "twitter";
        }
        return detailLinkType;
    }

    /**
     * Holds what a response callback needs for one open request. Exactly one of rvAdapter or
     * adapter is set, depending on the overload used, and user is set only by the RelationItem
     * overloads of setAttention.
     */
    private static class PendingRequest {

        public int position;
        public BaseRVAdapter rvAdapter;
        public IDynamic<HomeListItem> dynamic;
        /**
         * Left as a raw List so that the callbacks can test each element with instanceof IDynamic.
         */
        public List list;
        public RelationItem user;
        public BaseAdapter adapter;

        /**
         * Prefers the RecyclerView adapter. With neither adapter set, as for a report request,
         * this does nothing.
         */
        public void notifyAdapter() {
            if (rvAdapter != null) {
                rvAdapter.notifyDataSetChanged();
            } else if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }

        /**
         * Only a BaseRVAdapter offers onAttentionSuccess, so BaseAdapter screens get only the data
         * refresh.
         */
        public void notifyAttentionSucceeded() {
            if (rvAdapter != null) {
                rvAdapter.onAttentionSuccess();
            }
        }

        public void notifyAttentionCancelled() {
            if (rvAdapter != null) {
                rvAdapter.onCancelAttentionSuccess();
            }
        }
    }

    /**
     * A key stays present from putPendingRequest until its callback calls removePendingRequest.
     * This presence is what blocks duplicate taps.
     */
    private boolean hasPendingRequest(String key) {
        if (pendingRequests.containsKey(key)) return true;
        return false;
    }

    private void putPendingRequest(String key, PendingRequest pending) {
        pendingRequests.put(key, pending);
    }

    /**
     * Removal is the only thing that unlocks the next request of that kind. If no callback arrives
     * for a request, its kind stays blocked for the life of this helper.
     */
    private void removePendingRequest(String key) {
        pendingRequests.remove(key);
    }

}
