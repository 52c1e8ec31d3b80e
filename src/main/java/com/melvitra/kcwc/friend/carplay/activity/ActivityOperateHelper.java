/*
 * Sends like and favorite requests for activity list items and updates those items and their
 * adapter when replies arrive. A caller runs attachPresenters first, then one of the praise or
 * favorite methods for a tapped item. That method stores a PendingOperation holding the model, its
 * list, its position and its adapter. Praise replies come to this object and favorite replies to
 * the inner favoriteView. Success callbacks change is_digg and digg_count and refresh whichever
 * adapter was stored; error callbacks only drop the pending record. detachPresenters releases both
 * presenters.
 */
package com.melvitra.kcwc.friend.carplay.activity;

import android.content.Context;
import android.text.TextUtils;
import android.widget.BaseAdapter;

import com.melvitra.kcwc.app.RelationItem;
import com.melvitra.kcwc.base.BaseRVAdapter;
import com.melvitra.kcwc.mvp.model.ActivityModel;
import com.melvitra.kcwc.mvp.model.LikeBean;
import com.melvitra.kcwc.mvp.presenter.FavorPresenter;
import com.melvitra.kcwc.mvp.presenter.PraisePresenter;
import com.melvitra.kcwc.mvp.view.FavoriteView;
import com.melvitra.kcwc.mvp.view.PraisePresenterView;
import com.melvitra.kcwc.util.UserUtil;

import java.util.HashMap;
import java.util.List;

public class ActivityOperateHelper implements PraisePresenterView {
    Context                            context;
    /**
     * The single outstanding request. Each new request replaces it and each reply clears it, and a
     * reply that finds it null changes nothing.
     */
    PendingOperation                   pending;
    private PraisePresenter            praisePresenter;
    private FavorPresenter             favorPresenter;
    String                             token;
    /**
     * Favorite replies arrive through this inner view, which keeps them separate from the praise
     * replies this class receives directly.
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
        public void showLoadingTasksError() {
            pending = null;
        }

        // Marks as liked every ActivityModel in the pending list whose source_id equals the tapped
        // item's. For each match, the tapped model's digg_count goes up by one; with one match, a
        // count of 4 becomes 5. Entries of other types are skipped.
        @Override
        public void addFavoriteSuccess(Object resultMessageModel) {
            if (pending == null) return;
            final Integer code = (Integer) resultMessageModel;


            final int sourceId = pending.model.source_id;
            for (Object o : pending.list) {
                if (!(o instanceof ActivityModel)) continue;
                ActivityModel m = (ActivityModel) o;
                if (m.source_id == sourceId) {
                    m.is_digg = 1;
                    pending.model.digg_count++;
                }
            }
            pending.notifyAdapter();
            pending = null;
        }

        // The reverse of addFavoriteSuccess: each matching item gets is_digg 0, and the tapped
        // model's digg_count drops by one per match.
        @Override
        public void cancelFavorite(Object resultMessageModel) {
            if (pending == null) return;
            final int sourceId = pending.model.source_id;

            for (Object o : pending.list) {
                if (!(o instanceof ActivityModel)) continue;
                ActivityModel m = (ActivityModel) o;
                if (m.source_id == sourceId) {
                    m.is_digg = 0;
                    pending.model.digg_count--;
                }
            }
            pending.notifyAdapter();
            pending = null;
        }
    };

    public ActivityOperateHelper(Context context) {
        this.context = context;
        // The token is read here and again before each praise request. Favorite requests read it
        // on each call.
        token = UserUtil.getToken(context);
    }

    /**
     * Must run before any praise or favorite call, because those calls use both presenters. Each
     * presenter reports to its own view.
     */
    public void attachPresenters() {
        praisePresenter = new PraisePresenter();
        praisePresenter.attachView(this);

        favorPresenter = new FavorPresenter();
        favorPresenter.attachView(favoriteView);
    }

    /**
     * Assumes attachPresenters has already run, since both presenter fields start out null.
     */
    public void detachPresenters() {
        praisePresenter.detachView();

        favorPresenter.detachView();
    }


    /**
     * The reply is applied by toggling the pending model. is_digg 1 with 7 likes becomes 0 with 6;
     * is_digg 0 with 7 becomes 1 with 8. Other entries in the list are left untouched.
     */
    @Override
    public void doPraseSuccess(LikeBean likeBean, int position) {
        if (pending == null) return;
        if (pending.model.is_digg == 1) {
            pending.model.is_digg = 0;
            pending.model.digg_count--;
        } else {
            pending.model.is_digg = 1;
            pending.model.digg_count++;
        }
        pending.notifyAdapter();
        pending = null;
    }

    @Override
    public void setLoadingIndicator(boolean active) {

    }

    @Override
    public void showLoadingTasksError() {
        pending = null;
    }

    @Override
    public Context getContext() {
        return this.context;
    }

    /**
     * Does nothing when the user is logged out, so no pending record is created. The item id is
     * sent as a string with type "thread", and the token is read again so that a login since
     * construction is used.
     */
    public void praiseRecycler(ActivityModel m,
                               List<ActivityModel> list,
                               int position,
                               BaseRVAdapter adapter) {
        if (!UserUtil.isLoggedIn(context)) return;
        pending = new PendingOperation();
        pending.model = m;
        pending.list = list;
        pending.position = position;
        pending.rvAdapter = adapter;
        token = UserUtil.getToken(context);
        praisePresenter.executePraise(m.id + "", "thread", token, position);
    }

    /**
     * Works the same as praiseRecycler, but notifies a BaseAdapter instead of a BaseRVAdapter.
     */
    public void praiseAdapter(ActivityModel m,
                              List<ActivityModel> list,
                              int position,
                              BaseAdapter adapter) {
        if (!UserUtil.isLoggedIn(context)) return;
        pending = new PendingOperation();
        pending.model = m;
        pending.list = list;
        pending.position = position;
        pending.baseAdapter = adapter;
        token = UserUtil.getToken(context);
        praisePresenter.executePraise(m.id + "", "thread", token, position);
    }

    /**
     * Whether to add or cancel is decided by the item's current is_digg: 0 adds, any other value
     * cancels. The cover is sent only when it is non-empty.
     */
    public void favoriteRecycler(ActivityModel m,
                                 List<ActivityModel> list,
                                 int position,
                                 BaseRVAdapter adapter) {
        if (!UserUtil.isLoggedIn(context)) return;
        pending = new PendingOperation();
        pending.model = m;
        pending.list = list;
        pending.position = position;
        pending.rvAdapter = adapter;
        HashMap params = new HashMap();
        params.put("model", "event");
        params.put("source_id", m.source_id + "");
        params.put("title", m.title);
        params.put("type", "car");
        if (!TextUtils.isEmpty(m.cover)) params.put("img_path", m.cover);
        params.put("token", UserUtil.getToken(context));
        if (m.is_digg == 0) {
            favorPresenter.addFavoriteData(params, position);
        } else {
            favorPresenter.cancelFavoriteData(params, position);
        }
    }

    public void favoriteAdapter(ActivityModel m,
                                List<ActivityModel> list,
                                int position,
                                BaseAdapter baseAdapter) {
        if (!UserUtil.isLoggedIn(context)) return;
        pending = new PendingOperation();
        pending.model = m;
        pending.list = list;
        pending.position = position;
        pending.baseAdapter = baseAdapter;
        HashMap params = new HashMap();
        params.put("model", "event");
        params.put("source_id", m.source_id + "");
        params.put("title", m.title);
        params.put("type", "car");
        if (!TextUtils.isEmpty(m.cover)) params.put("img_path", m.cover);
        params.put("token", UserUtil.getToken(context));
        if (m.is_digg == 0) {
            // Adding goes through a different presenter call from favoriteRecycler, while
            // cancelling uses the same call.
            favorPresenter.addRoadBookHomeFavorite(params, position);
        } else {
            favorPresenter.cancelFavoriteData(params, position);
        }
    }

    /**
     * A snapshot of one request. Only the adapter that was set gets notified, and the recycler
     * adapter takes precedence when both are set.
     */
    private static class PendingOperation {
        public List rvList;
        public List list;
        public BaseAdapter baseAdapter;
        public int position;
        public RelationItem relationItem;
        public ActivityModel model;
        public BaseRVAdapter rvAdapter;

        public void notifyAdapter() {
            if (rvAdapter != null) {
                rvAdapter.notifyDataSetChanged();
                return;
            }
            if (baseAdapter != null) {
                baseAdapter.notifyDataSetChanged();
                return;
            }
        }
    }
}
