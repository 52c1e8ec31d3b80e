/*
 * Loads one page of node evaluations for a node, book and type and passes it to a
 * NodeEvaluationPageAdapter. attachView stores the adapter and obtains the ApiService, so it must
 * run before loadEvaluationList. On success, the first page also delivers the root node before the
 * page data. Server failures and network errors both end in onPageFailure, with either the status
 * code or the exception class name as the code.
 */
package com.melvitra.kcwc.friend.carplay.nodeevalution.presenter;

import com.melvitra.kcwc.friend.carplay.nodeevalution.contract.NodeEvaluationPageAdapter;
import com.melvitra.kcwc.friend.carplay.nodeevalution.model.NodeEvaluationPageData;
import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.ApiService;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.mvp.presenter.WrapPresenter;
import com.melvitra.kcwc.util.HttpClientUtil;
import com.melvitra.kcwc.util.UserUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

/**
 * 节点评语列表处理器
 */

public class NodeEvaluationListPresenter extends WrapPresenter {
    /**
     * Acts as the view here: it gives the context and current page and receives results.
     */
    private NodeEvaluationPageAdapter view;
    private ApiService apiService = null;

    @Override
    public void attachView(Object view) {
        setView((NodeEvaluationPageAdapter) view);
    }

    public void setView(NodeEvaluationPageAdapter view) {
        this.view = view;
        this.apiService = ServiceFactory.getApiService();
    }

    /**
     * typeId is sent under the key "text_id", and pageSize is fixed at 20, so page 2 asks for the
     * second block of 20 entries.
     */
    public void loadEvaluationList(int nodeid, int bookId, int typeId,int p) {
        Map<String, String> params = new HashMap<>();
        params.put("node_id", nodeid + "");
        params.put("book_id", bookId + "");
        params.put("text_id", typeId + "");
        params.put("page", p + "");
        params.put("pageSize", "20");
        params.put("token", UserUtil.getToken(view.getContext()));

        HttpClientUtil
                .subscribeWithAction(apiService.getNodeEvaluationList(params),
                        new Observer<ResponseMessage<NodeEvaluationPageData>>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                                addSubscription(d);
                            }

                            @Override
                            public void onNext(
                                    ResponseMessage<NodeEvaluationPageData> response) {
                               handleResponse(response);
                            }

                            public void handleResponse(ResponseMessage<NodeEvaluationPageData> response) {

                                if (response.statusCode == 0) {
                                    // The current page is read from the adapter when the response
                                    // arrives, not from the p that was sent.
                                    if (view.getCurPage() == 1) {
                                        // The root node is delivered before the page data so the
                                        // header can be built first.
                                        view.onRootLoaded(response.data.node);
                                    }
                                    view.onPageSuccess(response.data);
                                } else {
                                    // The numeric status becomes the string failure code; for
                                    // example, status 1 is reported as "1" with the server
                                    // message.
                                    view.onPageFailure(response.statusCode + "", response.statusMessage);
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                // A network error clears the indicator and is reported to the
                                // view as a page failure.
                                view.setLoadingIndicator(false);
                                // The exception's simple class name is used as the code, such as
                                // "SocketTimeoutException", and the message may be null.
                                view.onPageFailure(e.getClass().getSimpleName(), e.getMessage());
                            }

                            @Override
                            public void onComplete() {
                                // onComplete only clears the indicator; success and failure were
                                // already reported from handleResponse.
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
