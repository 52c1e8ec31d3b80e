/*
 * Loads three roadbook lists from RoadBookService and pushes each to RoadBookAddressView:
 * addresses, organisations and topics. All three request methods follow one pattern.
 * subscribeWithAction receives an Observer plus a Consumer that switches the view's loading
 * indicator on, and onComplete or onError switches it off again. Each request's Disposable is
 * handed to addSubscription. attachView must be called before any request, since it sets both
 * mView and mService.
 */
package com.melvitra.kcwc.mvp.presenter;

import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.mvp.model.RoadBookAddressModel;
import com.melvitra.kcwc.mvp.model.RoadBookOrgModel;
import com.melvitra.kcwc.mvp.model.RoadBookService;
import com.melvitra.kcwc.mvp.model.RoadBookTopicModel;
import com.melvitra.kcwc.mvp.view.RoadBookAddressView;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.util.HttpClientUtil;

import io.reactivex.Observer;
import io.reactivex.functions.Consumer;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class RoadBookAddressPresenter extends WrapPresenter<RoadBookAddressView> {
    /**
     * This field is package-private and set only by attachView. It is also the source of the
     * Context used to look up the token in getRoadBookAddress.
     */
    RoadBookAddressView mView;
    RoadBookService mService;

    @Override
    public void attachView(RoadBookAddressView view) {
        mView = view;
        mService = ServiceFactory.getRoadBookService();
    }

    /**
     * Unlike the other two methods, the caller supplies no user id. The token comes from UserUtil
     * using the view's Context, so mView must already be attached when this runs.
     */
    public void getRoadBookAddress(String type) {
        HttpClientUtil.subscribeWithAction(mService.getRoadBookAddress(UserUtil.getToken(mView.getContext()), type), new Observer<ResponseMessage<List<RoadBookAddressModel>>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onNext(ResponseMessage<List<RoadBookAddressModel>> responseModel) {
                // Only statusCode 0 reaches the view. Any other code makes no call in onNext, so
                // the view sees only setLoadingIndicator(false) from onComplete.
                if (responseModel.statusCode == 0) {
                    mView.showRoadBookAddress(responseModel.data);
                }
            }

            @Override
            public void onError(Throwable e) {
                // The indicator is cleared first, then the generic loading error is shown. The
                // exception itself is not passed to the view.
                mView.setLoadingIndicator(false);
                mView.showLoadingTasksError();
            }

            @Override
            public void onComplete() {
                mView.setLoadingIndicator(false);
            }
        }, new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                mView.setLoadingIndicator(true);
            }
        });
    }

    /**
     * userId is passed in as given rather than derived from the token as in getRoadBookAddress. On
     * statusCode 0 the organisation list goes to showRoadBookOrg.
     */
    public void getRoadBookOrg(String userId, String type) {
        HttpClientUtil.subscribeWithAction(mService.getRoadBookOrg(userId, type),
                new Observer<ResponseMessage<List<RoadBookOrgModel>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onNext(ResponseMessage<List<RoadBookOrgModel>> value) {
                        if (value.statusCode == 0) {
                            mView.showRoadBookOrg(value.data);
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
                }, new Consumer() {
                    @Override
                    public void accept(Object o) throws Exception {
                        mView.setLoadingIndicator(true);
                    }
                });
    }


    /**
     * This method takes only the type, with no user identity or token. It uses the same rule:
     * statusCode 0 shows the topics, and other codes only end with the indicator reset.
     */
    public void getRoadBookTopic(String type) {
        HttpClientUtil.subscribeWithAction(mService.getRoadBookTopic(type),
                new Observer<ResponseMessage<List<RoadBookTopicModel>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onNext(ResponseMessage<List<RoadBookTopicModel>> value) {
                        if (value.statusCode == 0) {
                            mView.showRoadBookTopic(value.data);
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
                }, new Consumer() {
                    @Override
                    public void accept(Object o) throws Exception {
                        mView.setLoadingIndicator(true);
                    }
                });
    }

}
