/*
 * Sends a like or unlike for one node evaluation and applies the result to the list on screen.
 * Each praiseNode call checks login, stores the node, its position and its adapter in the single
 * pendingPraise field, refreshes the token and asks PraisePresenter to run the request. When the
 * presenter reports success, doPraseSuccess flips the stored node's liked state and count, then
 * refreshes whichever adapter was stored. An error clears the pending record. attachPresenter has
 * to run before any praiseNode call, because praisePresenter stays null until then.
 */
package com.melvitra.kcwc.friend.carplay.nodeevalution;

import android.content.Context;
import android.widget.BaseAdapter;

import com.melvitra.kcwc.app.RelationItem;
import com.melvitra.kcwc.base.BaseRVAdapter;
import com.melvitra.kcwc.friend.carplay.nodeevalution.model.NodeEvaluationModel;
import com.melvitra.kcwc.mvp.model.LikeBean;
import com.melvitra.kcwc.mvp.presenter.PraisePresenter;
import com.melvitra.kcwc.mvp.view.PraisePresenterView;
import com.melvitra.kcwc.util.UserUtil;

import java.util.List;

public class NodeEvaluationOperateHelper implements PraisePresenterView {
    Context context;
    String token;
    private PraisePresenter praisePresenter;

    public NodeEvaluationOperateHelper(Context context) {
        this.context = context;
        // The token is read here and read again before each request, so a login after
        // construction is seen by later requests.
        token = UserUtil.getToken(context);
    }

    public void attachPresenter() {
        praisePresenter = new PraisePresenter();
        praisePresenter.attachView(this);
    }

    public void detachPresenter() {
        praisePresenter.detachView();
    }

    @Override
    public void doPraseSuccess(LikeBean model, int requestCode) {
        // A success with nothing pending is ignored, for example after showLoadingTasksError has
        // already cleared the record.
        if (pendingPraise == null) {
            return;
        }
        // The result is applied to pendingPraise, not looked up by requestCode. For example,
        // is_digg 1 with like_count 5 becomes is_digg 0 with like_count 4.
        if (pendingPraise.node.is_digg == 1) {
            pendingPraise.node.is_digg = 0;
            pendingPraise.node.like_count--;
        } else {
            pendingPraise.node.is_digg = 1;
            pendingPraise.node.like_count++;
        }
        pendingPraise.notifyAdapter();
        // Clearing the record makes sure a repeated success callback cannot toggle the same node
        // twice.
        pendingPraise = null;
    }

    @Override
    public void setLoadingIndicator(boolean active) {

    }

    @Override
    public void showLoadingTasksError() {
        pendingPraise = null;
    }

    @Override
    public Context getContext() {
        return context;
    }

    /**
     * Holds what a finished request needs in order to update the UI. Each praiseNode overload sets
     * exactly one of rvAdapter or listAdapter.
     */
    private static class PendingPraise{
        public NodeEvaluationModel node;
        public List nodes;
        public int position;
        public BaseRVAdapter rvAdapter;
        public BaseAdapter listAdapter;
        public RelationItem appConfig;

        public void notifyAdapter() {
            // rvAdapter is checked first, and listAdapter is used only when it is null.
            if(rvAdapter != null) {
                rvAdapter.notifyDataSetChanged();
            } else if(listAdapter != null) {
                listAdapter.notifyDataSetChanged();
            }
        }
    }

    PendingPraise pendingPraise;

    /**
     * A second call made before the first result arrives replaces pendingPraise, so that result is
     * applied to the newer node.
     */
    public void praiseNode(NodeEvaluationModel node, List<NodeEvaluationModel> nodes, int position, BaseRVAdapter rvAdapter) {
        if(!UserUtil.isLogin(context)){
            return;
        }
        pendingPraise = new PendingPraise();
        pendingPraise.node = node;
        pendingPraise.nodes = nodes;
        pendingPraise.position = position;
        pendingPraise.rvAdapter = rvAdapter;
        token = UserUtil.getToken(context);
        // The node id is sent as a decimal string with the type "node_comment", and the list
        // position is passed as the request code.
        praisePresenter.executePraise(node.id + "", "node_comment", token, position);
    }

    /**
     * Same as the RecyclerView overload, except that it stores a ListView-style BaseAdapter.
     */
    public void praiseNode(NodeEvaluationModel node, List<NodeEvaluationModel> nodes, int position, BaseAdapter listAdapter) {
        if(!UserUtil.isLogin(context)){
            return;
        }
        pendingPraise = new PendingPraise();
        pendingPraise.node = node;
        pendingPraise.nodes = nodes;
        pendingPraise.position = position;
        pendingPraise.listAdapter = listAdapter;
        token = UserUtil.getToken(context);
        praisePresenter.executePraise(node.id + "", "node_comment", token, position);
    }
}
