/*
 * Loads further pages of users after a given last id and hands each page to an
 * AttentionUserListDataPage as a plain list. bindView, or attachView, must run first to set the
 * view, the service and the current user id. loadMoreAttentions uses isFans to pick one of two
 * server calls: the fans call returns a wrapped model whose list is unpacked, and the other call
 * returns the list directly. loadMoreAttentionsById makes the same call as the non-fans branch.
 * Every path turns the indicator on at subscription and off on completion, sends status 0 to
 * onPageSuccess and sends other codes to onPageFailure.
 */
package com.melvitra.kcwc.me.attentions.loader;

import com.melvitra.kcwc.app.KPlayCarApp;
import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.AttentionDataModel;
import com.melvitra.kcwc.mvp.model.AttentionDataNewModel;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.mvp.model.UserManagerService;
import com.melvitra.kcwc.mvp.presenter.WrapPresenter;
import com.melvitra.kcwc.me.attentions.callback.AttentionUserListDataPage;
import com.melvitra.kcwc.util.HttpClientUtil;
import com.melvitra.kcwc.util.UserUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

/**
 * Description : 加载更多的用户列表
 */

public class AttentionMorePresenter extends WrapPresenter {


    AttentionUserListDataPage view;
    UserManagerService userService;
    /**
     * Read once at bind time, so it stays as it was when bindView last ran.
     */
    String userId;

    @Override
    public void attachView(Object viewInstance) {
        // Casts to AttentionUserListDataPage; any other view type throws ClassCastException.
        bindView((AttentionUserListDataPage) viewInstance);
    }

    public void bindView(AttentionUserListDataPage view) {
        this.view = view;
        this.userService = ServiceFactory.getUMService();
        userId = UserUtil.getUserIdString(KPlayCarApp.getInstance());
    }


    /**
     * isFans only chooses the endpoint and the response shape; both branches get lastId and the
     * page number as a decimal string, e.g. page 3 becomes "3".
     */
    public void loadMoreAttentions(boolean isFans, String lastId, int page) {
        if (isFans) {
            // The fans call takes a fixed fourth argument "10" that the other call lacks, and it
            // answers with AttentionDataNewModel rather than a bare list.
            HttpClientUtil.subscribeWithAction(
                    userService.getAttentionMoreList(lastId, "" + page, "10", userId), new Observer<
                            ResponseMessage<AttentionDataNewModel>>
                            () {

                        @Override
                        public void onError(Throwable e) {
                            // Prints the stack trace before showing the error state; the non-fans
                            // branch only shows the error state.
                            e.printStackTrace();
                            view.showLoadingTasksError();
                        }

                        @Override
                        public void onComplete() {
                            view.setLoadingIndicator(false);
                        }

                        public void onSubscribe(Disposable d) {
                            addSubscription(d);
                        }

                        @Override
                        public void onNext(ResponseMessage<AttentionDataNewModel>
                                                   attentionDataModelResponseMessage) {
                            handleResponse(attentionDataModelResponseMessage);
                        }

                        // parse the data
                        public void handleResponse(ResponseMessage<AttentionDataNewModel> response) {
                            if (response.statusCode == 0) {
                                // A missing body or list counts as an empty page, so the view
                                // still gets onPageSuccess, with zero items.
                                if( response.data!= null && response.data.list!= null) {
                                    view.onPageSuccess(response.data.list);
                                }else {
                                    view.onPageSuccess(new ArrayList<AttentionDataModel.UserInfo>());
                                }
                            } else {
                                // The numeric code is turned into a string, e.g. 500 becomes
                                // "500".
                                view.onPageFailure("" + response.statusCode, response.statusMessage);
                            }
                        }
                    }, new Consumer<Disposable>() {
                        @Override
                        public void accept(Disposable disposable)
                                throws Exception {
                            view.setLoadingIndicator(true);
                        }
                    });
        } else {

            // Three-argument overload whose response data is already the user list, with no
            // wrapper to unpack.
            HttpClientUtil.subscribeWithAction(
                    userService.getAttentionMoreList(lastId, "" + page, userId), new Observer<
                            ResponseMessage<List<AttentionDataModel.UserInfo>>>() {

                        @Override
                        public void onError(Throwable e) {
                            view.showLoadingTasksError();
                        }

                        @Override
                        public void onComplete() {
                            view.setLoadingIndicator(false);
                        }

                        public void onSubscribe(Disposable d) {
                            addSubscription(d);
                        }

                        @Override
                        public void onNext(ResponseMessage<List<AttentionDataModel.UserInfo>>
                                                   attentionDataModelResponseMessage) {
                            handleResponse(attentionDataModelResponseMessage);
                        }


                        // parse the data
                        public void handleResponse(ResponseMessage<List<AttentionDataModel.UserInfo>>
                                                           response) {
                            if (response.statusCode == 0) {
                                // The list goes to the view exactly as received.
                                view.onPageSuccess(response.data);
                            } else {
                                view.onPageFailure("" + response.statusCode, response.statusMessage);
                            }
                        }
                    }, new Consumer<Disposable>() {
                        @Override
                        public void accept(Disposable disposable)
                                throws Exception {
                            view.setLoadingIndicator(true);
                        }
                    });
        }
    }


    /**
     * Same request and handling as the non-fans branch of loadMoreAttentions, without the isFans
     * switch.
     */
    public void loadMoreAttentionsById(String lastId, int page) {
        HttpClientUtil.subscribeWithAction(
                userService.getAttentionMoreList(lastId, "" + page, userId), new Observer<
                        ResponseMessage<List<AttentionDataModel.UserInfo>>>() {

                    @Override
                    public void onError(Throwable e) {
                        view.showLoadingTasksError();
                    }

                    @Override
                    public void onComplete() {
                        view.setLoadingIndicator(false);
                    }

                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onNext(ResponseMessage<List<AttentionDataModel.UserInfo>>
                                               attentionDataModelResponseMessage) {
                        handleResponse(attentionDataModelResponseMessage);
                    }


                    // parse the data
                    public void handleResponse(ResponseMessage<List<AttentionDataModel.UserInfo>>
                                                       response) {
                        if (response.statusCode == 0) {
                            view.onPageSuccess(response.data);
                        } else {
                            // Non-zero codes reach the view as strings together with the server's
                            // message.
                            view.onPageFailure("" + response.statusCode, response.statusMessage);
                        }
                    }
                }, new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable)
                            throws Exception {
                        view.setLoadingIndicator(true);
                    }
                });
    }
}
