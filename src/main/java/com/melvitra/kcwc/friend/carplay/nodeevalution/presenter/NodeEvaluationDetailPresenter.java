/*
 * Drives the detail screen of one node evaluation: loading, deleting, reporting, praising,
 * following, and listing comments and likes. attachView builds six helper presenters, each
 * attached to a small adapter view that forwards its results to the single
 * NodeEvaluationDetailView. Every public action therefore needs attachView first, and detachView
 * detaches all helpers along with this presenter. Actions that change state stop early when
 * UserUtil.checkLogin returns false.
 */
package com.melvitra.kcwc.friend.carplay.nodeevalution.presenter;

import android.content.Context;
import android.view.View;

import com.melvitra.kcwc.animation.PraiseOverlay;
import com.melvitra.kcwc.entity.DataItem;
import com.melvitra.kcwc.friend.carplay.nodeevalution.contract.NodeEvaluationDetailView;
import com.melvitra.kcwc.friend.carplay.nodeevalution.model.NodeEvaluationDetailModel;
import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.ApiService;
import com.melvitra.kcwc.mvp.model.CommentModel;
import com.melvitra.kcwc.mvp.model.LikeListModel;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.mvp.presenter.AttentionDataPresenter;
import com.melvitra.kcwc.mvp.presenter.CommentListPresenter;
import com.melvitra.kcwc.mvp.presenter.TopicOperatorPresenter;
import com.melvitra.kcwc.mvp.presenter.WrapPresenter;
import com.melvitra.kcwc.mvp.view.AttentionView;
import com.melvitra.kcwc.mvp.view.CommentListView;
import com.melvitra.kcwc.mvp.view.TopicOperatorView;
import com.melvitra.kcwc.util.HttpClientUtil;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.util.UserUtil;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

/**
 * 节点评语详情处理器
 */

public class NodeEvaluationDetailPresenter extends WrapPresenter {
    private NodeEvaluationDetailView view;
    private ApiService apiService = null;
    /**
     * Separate CommentListPresenter instances are used because each routes its results to its own
     * adapter view, which tells comments, likes and praise results apart.
     */
    private CommentListPresenter commentPresenter;
    private CommentListPresenter likePresenter;
    private CommentListPresenter praisePresenter;
    /**
     * Following and unfollowing use two presenters, so each result reaches the adapter that knows
     * which action produced it.
     */
    private AttentionDataPresenter attentionPresenter;
    private AttentionDataPresenter cancelAttentionPresenter;
    private TopicOperatorPresenter topicOperatorPresenter;
    /**
     * Plays the praise animation on the tapped view.
     */
    PraiseOverlay animHelper = new PraiseOverlay();

    @Override
    public void attachView(Object view) {
        setView((NodeEvaluationDetailView) view);
    }

    /**
     * Creates the helpers again on every call, so re-attaching replaces the earlier helper
     * instances.
     */
    public void setView(NodeEvaluationDetailView view) {
        this.view = view;
        apiService = ServiceFactory.getApiService();
        commentPresenter = new CommentListPresenter();
        commentPresenter.attachView(commentView);
        likePresenter = new CommentListPresenter();
        likePresenter.attachView(likeView);

        praisePresenter = new CommentListPresenter();
        praisePresenter.attachView(praiseView);

        topicOperatorPresenter = new TopicOperatorPresenter();
        topicOperatorPresenter.attachView(reportView);

        attentionPresenter = new AttentionDataPresenter();
        attentionPresenter.attachView(attentionView);

        cancelAttentionPresenter = new AttentionDataPresenter();
        cancelAttentionPresenter.attachView(cancelAttentionView);
    }

    /**
     * 举报
     */
    private TopicOperatorView<DataItem> reportView = new TopicOperatorView() {

        // Receives the result of isExistReport sent by reportEvaluation.
        @Override
        public void showData(Object obj) {
            handleReport((DataItem) obj);
        }

        // A count of zero takes the view's showError path; any other count shows a toast saying
        // the post was already reported.
        public void handleReport(DataItem data) {
            if (data.count == 0) {
                view.showError();
            } else {// 提示已经举报过
                ToastUtil.show(view.getContext(), "您已举报过该帖!");
            }
        }

        @Override
        public void setLoadingIndicator(boolean active) {
            view.setLoadingIndicator(active);
        }

        @Override
        public void showLoadingTasksError() {
            view.showLoadingTasksError();
        }

        @Override
        public Context getContext() {
            return view.getContext();
        }
    };

    /**
     * Requests the detail with the id as a string and the current token; the consumer shows the
     * indicator, and completion or error hides it.
     */
    public void loadDetail(int evaluationId) {
        Observable<ResponseMessage<NodeEvaluationDetailModel>> request = apiService
                .getNodeEvaluationDetail(evaluationId + "", UserUtil.getToken(view.getContext()));
        HttpClientUtil.subscribeWithAction(request, new Observer<ResponseMessage<NodeEvaluationDetailModel>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onNext(ResponseMessage<NodeEvaluationDetailModel> response) {
                handleResponse(response);
            }

            public void handleResponse(ResponseMessage<NodeEvaluationDetailModel> response) {
                // Appending the empty string means a null status message is shown as the text
                // "null" rather than failing.
                if (response.statusCode != 0) {
                    ToastUtil.show(view.getContext(), response.statusMessage + "");
                } else {
                    view.showDetail(response.data);
                }
            }

            @Override
            public void onError(Throwable e) {
                view.setLoadingIndicator(false);
            }

            @Override
            public void onComplete() {
                view.setLoadingIndicator(false);
            }
        }, new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                view.setLoadingIndicator(true);
            }
        });
    }

    /**
     * Sends the delete with the id and token; on success the view is switched to its empty state.
     */
    public void deleteEvaluation(int evaluationId) {
        if (!UserUtil.checkLogin(view.getContext())) {
            return;
        }
        Observable<ResponseMessage<Object[]>> request = apiService.deleteNodeEvaluation(evaluationId + "",
                UserUtil.getToken(view.getContext()));
        HttpClientUtil.subscribeWithAction(request, new Observer<ResponseMessage<Object[]>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onNext(ResponseMessage<Object[]> response) {
                handleResponse(response);
            }

            // A non-zero status shows the server's message, and the screen keeps its content.
            public void handleResponse(ResponseMessage<Object[]> response) {
                if (response.statusCode != 0) {
                    ToastUtil.show(view.getContext(), response.statusMessage + "");
                } else {
                    view.showEmpty();

                }
            }

            @Override
            public void onError(Throwable e) {
                view.setLoadingIndicator(false);
            }

            @Override
            public void onComplete() {
                view.setLoadingIndicator(false);
            }
        }, new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                view.setLoadingIndicator(true);
            }
        });
    }

    /**
     * 评论
     */
    private CommentListView<CommentModel> commentView = new CommentListView() {
        // Comment results are cast to CommentModel and passed on; loading and error callbacks
        // below are deliberately no-ops for this helper.
        public void showComment(CommentModel model) {
            view.showComment(model);
        }

        @Override
        public void showDatas(Object obj) {
            this.showComment((CommentModel) obj);
        }

        @Override
        public void setLoadingIndicator(boolean active) {

        }

        @Override
        public void showLoadingTasksError() {

        }

        @Override
        public Context getContext() {
            return view.getContext();
        }
    };

    /**
     * 赞
     */
    private CommentListView<LikeListModel> likeView = new CommentListView() {

        // A result that is not a LikeListModel makes this cast throw.
        @Override
        public void showDatas(Object obj) {
            showLikes((LikeListModel) obj);
        }

        public void showLikes(LikeListModel like) {
            view.showLikes(like);
        }

        @Override
        public void setLoadingIndicator(boolean active) {

        }

        @Override
        public void showLoadingTasksError() {

        }

        @Override
        public Context getContext() {
            return view.getContext();
        }
    };

    /**
     * 点赞
     */
    private CommentListView<Object> praiseView = new CommentListView<Object>() {
        // The praise result is forwarded untyped, so the view decides how to read it.
        @Override
        public void showDatas(Object obj) {
            view.showResult(obj);
        }

        @Override
        public void setLoadingIndicator(boolean active) {

        }

        @Override
        public void showLoadingTasksError() {

        }

        @Override
        public Context getContext() {
            return view.getContext();
        }
    };

    /**
     * Comments are fetched with the resource type "node_comment", the id as text and the vehicle
     * type "car".
     */
    public void loadComments(int nodeEvaluationId) {
        commentPresenter.loadCommentList("node_comment", nodeEvaluationId + "", "car");
    }

    public void loadLikes(int nodeEvaluationId) {
        // loadLikeList takes the id first and the resource type second, which is the reverse of
        // loadCommentList above.
        likePresenter.loadLikeList(nodeEvaluationId + "", "node_comment", "car");
    }

    /**
     * true follows through attentionPresenter and false unfollows through
     * cancelAttentionPresenter, both with the current token.
     */
    public void setAttention(int id, boolean attention) {
        if (!UserUtil.checkLogin(view.getContext())) {
            return;
        }
        if (attention) {
            attentionPresenter.execAttention(id + "", UserUtil.getToken(view.getContext()));
        } else {
            cancelAttentionPresenter.cancelAttention(id + "", UserUtil.getToken(view.getContext()));
        }
    }

    AttentionView<Object> attentionView = new AttentionView<Object>() {

        @Override
        public void showAddAttention(Object obj) {
            // A completed follow reports true to the view's setLoading; the cancel callback here
            // is unused because this helper only follows.
            view.setLoading(true);
        }

        @Override
        public void showCancelAttention(Object obj) {

        }

        @Override
        public void setLoadingIndicator(boolean active) {
            view.setLoadingIndicator(active);
        }

        @Override
        public void showLoadingTasksError() {
            view.showLoadingTasksError();
        }

        @Override
        public Context getContext() {
            return view.getContext();
        }
    };

    AttentionView<Object> cancelAttentionView = new AttentionView<Object>() {

        @Override
        public void showAddAttention(Object obj) {
        }

        @Override
        public void showCancelAttention(Object obj) {
            // A completed unfollow reports false to the view's setLoading.
            view.setLoading(false);
        }

        @Override
        public void setLoadingIndicator(boolean active) {
            view.setLoadingIndicator(active);
        }

        @Override
        public void showLoadingTasksError() {
            view.showLoadingTasksError();
        }

        @Override
        public Context getContext() {
            return view.getContext();
        }
    };

    /**
     * The praise request is sent whatever currentStatus is; the animation runs only when
     * currentStatus is true, and it starts without waiting for the server's answer.
     */
    public void togglePraise(int nodeEvaluationId, boolean currentStatus, View operationView) {
        if (!UserUtil.checkLogin(view.getContext())) {
            return;
        }
        praisePresenter.executePraise(nodeEvaluationId + "", "node_comment", UserUtil.getToken(view.getContext()));

        if (currentStatus) {
            animHelper.attach(operationView);
            animHelper.start();
        }
    }

    /**
     * Checks whether a report already exists for this evaluation; the answer comes back through
     * reportView.
     */
    public void reportEvaluation(int nodeEvaluationId) {
        if (!UserUtil.checkLogin(view.getContext())) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("resource_id", nodeEvaluationId + "");
        params.put("resource_type", "node_comment");
        params.put("vehicle_type", "car");
        params.put("token", UserUtil.getToken(view.getContext()));
        topicOperatorPresenter.isExistReport(params);
    }

    @Override
    public void detachView() {
        // Requires attachView to have run, since the helpers dereferenced here are created in
        // setView.
        super.detachView();
        commentPresenter.detachView();
        likePresenter.detachView();
        praisePresenter.detachView();
        attentionPresenter.detachView();
        cancelAttentionPresenter.detachView();
        topicOperatorPresenter.detachView();
    }
}
