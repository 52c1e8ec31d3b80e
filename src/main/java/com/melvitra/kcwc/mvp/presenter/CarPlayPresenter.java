/*
 * Loads four kinds of list, each through its own CarPlayService call, and delivers all of them to
 * the single CarPlayView.showList. The second argument tags each result so the view can tell which
 * request it answers: "all", "roadbook", "play" or "cycle". Every method follows the same pattern.
 * It registers the Disposable, passes data on only for statusCode 0, turns the loading indicator
 * on through the action given to HttpClientUtil, and turns it off in onComplete or onError.
 * attachView must run first, because mView and mService are only assigned there.
 */
package com.melvitra.kcwc.mvp.presenter;

import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.CarPlayModel;
import com.melvitra.kcwc.mvp.model.CarPlayService;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.mvp.view.CarPlayView;
import com.melvitra.kcwc.util.HttpClientUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.io.Serializable;
import java.util.Map;

public class CarPlayPresenter extends WrapPresenter<CarPlayView> {

    private CarPlayView mView;
    private CarPlayService mService;

    @Override
    public void attachView(CarPlayView view) {
        this.mView = view;
        this.mService = ServiceFactory.getCarPlayService();
    }

    /**
     * getList takes its query as positional values. The other three methods take a prepared param
     * map and pass it to the service unchanged.
     */
    public void getList(String cityid, String type, String words, int page, int pagesize) {
        HttpClientUtil.subscribeWithAction(mService.getList(cityid, type, words, page, pagesize), new Observer<ResponseMessage<CarPlayModel>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onNext(ResponseMessage<CarPlayModel> carFriendListModelResponseMessage) {
                // A non-zero status shows nothing and reports no error, and the indicator is then
                // cleared by onComplete.
                if (carFriendListModelResponseMessage.statusCode == 0) {
                    mView.showList(carFriendListModelResponseMessage.data, "all");
                }
            }

            @Override
            public void onError(Throwable e) {
                // Under the RxJava Observer contract onComplete does not follow onError, so each
                // method's error path clears the indicator itself before showing the error.
                mView.setLoadingIndicator(false);
                mView.showLoadingTasksError();
            }

            @Override
            public void onComplete() {
                mView.setLoadingIndicator(false);
            }
        },
                new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        mView.setLoadingIndicator(true);
                    }
                });
    }

    /***
     *  获取路书列表接口
     */
    public void getRoadBookList(Map<String, Serializable> params) {
        HttpClientUtil.subscribeWithAction(mService.getRoadBookList(params), new Observer<ResponseMessage<CarPlayModel>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onNext(ResponseMessage<CarPlayModel> carPlayModelResponseMessage) {
                if (carPlayModelResponseMessage.statusCode == 0) {
                    // Road-book results are tagged "roadbook". This is the only method of the four
                    // that also prints the error's stack trace.
                    mView.showList(carPlayModelResponseMessage.data, "roadbook");
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.setLoadingIndicator(false);
                e.printStackTrace();
                mView.showLoadingTasksError();
            }

            @Override
            public void onComplete() {
                mView.setLoadingIndicator(false);
            }
        },
                new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        mView.setLoadingIndicator(true);
                    }
                });
    }

    /***
     *  获取试驾列表接口
     */
    public void getTestDriveList(Map<String, Serializable> params) {
        HttpClientUtil.subscribeWithAction(mService.getTestDriveList(params), new Observer<ResponseMessage<CarPlayModel>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onNext(ResponseMessage<CarPlayModel> carFriendListModelResponseMessage) {
                if (carFriendListModelResponseMessage.statusCode == 0) {
                    // The test-drive list is tagged "play", not a name matching the method, so
                    // view code that branches on "play" is handling this method's data.
                    mView.showList(carFriendListModelResponseMessage.data, "play");
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.setLoadingIndicator(false);
                mView.showLoadingTasksError();
            }

            @Override
            public void onComplete() {
                mView.setLoadingIndicator(false);
            }
        },
                new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        mView.setLoadingIndicator(true);
                    }
                });
    }

    /***
     *  获取自驾列表接口
     */
    public void getSelfDriveList(Map<String, Serializable> params) {
        HttpClientUtil.subscribeWithAction(mService.getSelfDriveList(params), new Observer<ResponseMessage<CarPlayModel>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onNext(ResponseMessage<CarPlayModel> carPlayModelResponseMessage) {
                if (carPlayModelResponseMessage.statusCode == 0) {
                    // The self-drive list is tagged "cycle". The view has to keep the four tags
                    // apart, because all four lists arrive through the same showList call.
                    mView.showList(carPlayModelResponseMessage.data, "cycle");
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.setLoadingIndicator(false);
                mView.showLoadingTasksError();
            }

            @Override
            public void onComplete() {
                mView.setLoadingIndicator(false);
            }
        },
                new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        mView.setLoadingIndicator(true);
                    }
                });
    }
}
