/*
 * Fetches the node evaluation category tree for the signed-in user and hands it to a NodeTreeView.
 * attachView must run first: it stores the view and obtains the ApiService that
 * loadNodeEvaluationCategories uses. During the request, a consumer turns the view's loading
 * indicator on, and onError or onComplete turns it off. Only a response with status code 0 reaches
 * the view.
 */
package com.melvitra.kcwc.friend.carplay.nodeevalution.presenter;

import com.melvitra.kcwc.friend.carplay.nodeevalution.contract.NodeTreeView;
import com.melvitra.kcwc.friend.carplay.nodeevalution.model.NodeEvaluationCategoryRootTree;
import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.ApiService;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.mvp.presenter.WrapPresenter;
import com.melvitra.kcwc.util.HttpClientUtil;
import com.melvitra.kcwc.util.UserUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 节点评价分类处理器
 */

public class NodeEvaluationCategoryPresenter extends WrapPresenter {

    private NodeTreeView view;
    /**
     * Stays null until setView runs, so loading before attach fails.
     */
    private ApiService apiService = null;

    @Override
    public void attachView(Object view) {
        // The cast means attaching any object that is not a NodeTreeView throws
        // ClassCastException.
        setView((NodeTreeView) view);
    }

    public void setView(NodeTreeView view) {
        this.view = view;
        this.apiService = ServiceFactory.getApiService();
    }

    public void loadNodeEvaluationCategories() {
        Map<String, String> params = new HashMap<>();
        // The token is read from the attached view's context, so the view must still give a
        // context when loading starts.
        params.put("token", UserUtil.getToken(view.getContext()));
        HttpClientUtil
                .subscribeWithAction(apiService.getNodeEvaluationCategory(params),
                        new Observer<ResponseMessage<ArrayList<NodeEvaluationCategoryRootTree.TreeNode>>>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                                // The disposable is registered with the presenter so the request
                                // can be disposed with it.
                                addSubscription(d);
                            }

                            @Override
                            public void onNext(
                                    ResponseMessage<ArrayList<NodeEvaluationCategoryRootTree.TreeNode>> response) {
                                handleResponse(response);
                            }

                            private void handleResponse(
                                    ResponseMessage<ArrayList<NodeEvaluationCategoryRootTree.TreeNode>> response) {
                                // A null response or a non-zero status is dropped silently, so the
                                // tree is not shown and no message appears.
                                if (null == response || response.statusCode != 0) {
                                    return;
                                }

                                view.showNodeTree(response.getData());
                            }

                            @Override
                            public void onError(Throwable e) {
                                // Errors only clear the indicator; nothing is shown to the user.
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
}
