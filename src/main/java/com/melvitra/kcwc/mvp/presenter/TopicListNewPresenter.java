/*
 * Loads two kinds of topic data for one view: a list of topic categories and a page of topics,
 * each through its own request to the topic list service. attachView must run first, because it
 * stores the view and gets the service that both request methods read. Both requests follow the
 * same path. The service observable goes to HttpClientUtil.subscribeWithAction with an observer
 * and an action that switches the loading indicator on. The observer registers its disposable with
 * the base presenter, passes data to the view only when statusCode is 0, and switches the
 * indicator off on completion.
 */
package com.melvitra.kcwc.mvp.presenter;

import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.mvp.model.TopicListModel;
import com.melvitra.kcwc.mvp.model.TopicListService;
import com.melvitra.kcwc.mvp.model.TopicTypeModel;
import com.melvitra.kcwc.mvp.view.TopicListNewView;
import com.melvitra.kcwc.util.HttpClientUtil;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;

/**
 * 跟我玩（话题）改版
 */

public class TopicListNewPresenter extends WrapPresenter<TopicListNewView> {

    /**
     * Set by attachView and null until then, so calling either request method before attaching
     * fails.
     */
    private TopicListService mService;
    private TopicListNewView mView;

    @Override
    public void attachView(TopicListNewView view) {
        mView = view;
        mService = ServiceFactory.getTopicListService();

    }

    /**
     * 获取左侧的话题分类列表
     * 
     * @param type
     * @param token
     */
    public void getTopicTitle(String type, String token, String uid) {
        // type, token and uid go to the service unchanged, with no checks here.
        Observable<ResponseMessage<List<TopicTypeModel>>> observable =
                mService.getType(type, token, uid);
        HttpClientUtil.subscribeWithAction(observable,
                
                new Observer<ResponseMessage<List<TopicTypeModel>>>() {
                    @Override
                    public void onComplete() {
                        mView.setLoadingIndicator(false);

                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registering the disposable lets the base presenter track this request
                        // with the others it holds.
                        addSubscription(d);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.showLoadingTasksError();

                    }

                    @Override
                    public void onNext(ResponseMessage<List<TopicTypeModel>> value) {

                        // A non-zero statusCode is dropped here: the view gets no data and no
                        // error, only the indicator reset from onComplete.
                        if (value.statusCode == 0) {
                            mView.showTopicTile(value.data);
                        }
                    }
                }, new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // This action is given to subscribeWithAction, and it is the only place
                        // that switches the indicator on; onComplete switches it off.
                        mView.setLoadingIndicator(true);

                    }
                });
    }

    /**
     * 获取右侧的话题列表
     * 
     * @param type
     * @param token
     * @param page
     * @param limit
     */
    public void getTopicListNew(String type, String token, int page, int limit) {
        // page and limit go to the service unchanged, and this method does no range check on them.
        Observable<ResponseMessage<TopicListModel>> observable =
                mService.getTopicListNew(type, token, page, limit);
        HttpClientUtil.subscribeWithAction(observable, new Observer<ResponseMessage<TopicListModel>>() {
            @Override
            public void onComplete() {
                mView.setLoadingIndicator(false);

            }

            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onError(Throwable e) {
                mView.showLoadingTasksError();

            }

            @Override
            public void onNext(ResponseMessage<TopicListModel> value) {
                if (value.statusCode == 0) {
                    mView.showTopicList(value.data);
                }
            }
        }, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                mView.setLoadingIndicator(true);

            }
        });
    }
}
