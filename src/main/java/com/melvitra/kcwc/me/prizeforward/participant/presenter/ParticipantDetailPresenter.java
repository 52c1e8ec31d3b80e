/*
 * Fetches one participant's detail and passes the outcome to a ParticipantDetailView. attachView
 * or bindView must run before loadDetail, because loadDetail reads the view's context for the
 * token and calls the service set there. The request goes through
 * HttpClientUtil.subscribeWithAction together with a Consumer that turns the loading indicator on.
 * The Observer then sends status 0 to showDetail, any other status to showError, and a transport
 * error to showLoadingTasksError.
 */
package com.melvitra.kcwc.me.prizeforward.participant.presenter;

import com.melvitra.kcwc.me.prizeforward.PrizeForwardApi;
import com.melvitra.kcwc.me.prizeforward.participant.model.ParticipantDetailModel;
import com.melvitra.kcwc.me.prizeforward.participant.view.ParticipantDetailView;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.mvp.presenter.WrapPresenter;
import com.melvitra.kcwc.util.HttpClientUtil;
import com.melvitra.kcwc.util.UserUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class ParticipantDetailPresenter extends WrapPresenter {
    ParticipantDetailView view;
    PrizeForwardApi.Service model;


    /**
     * Casts the untyped view, so passing anything that is not a ParticipantDetailView throws
     * ClassCastException.
     */
    @Override
    public void attachView(Object view) {
        bindView((ParticipantDetailView) view);
    }

    public void bindView(ParticipantDetailView view) {
        super.attachView(view);
        this.view = view;
        model = PrizeForwardApi.getInstance();
    }

    public void loadDetail(String id, String uid) {

        HttpClientUtil.subscribeWithAction(model.getParticipantDetail
                        (id, uid, UserUtil.getToken(view.getContext())),
                new Observer<ResponseMessage<ParticipantDetailModel>>() {
                    @Override
                    public void onNext(ResponseMessage<ParticipantDetailModel> message) {
                        handleMessage(message);
                    }

                    @Override
                    public void onComplete() {
                        view.setLoadingIndicator(false);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The indicator is cleared here as well because RxJava never calls
                        // onComplete after onError.
                        view.setLoadingIndicator(false);
                        view.showLoadingTasksError();
                    }

                    public void handleMessage
                            (ResponseMessage<ParticipantDetailModel> message) {


                        // Only statusCode 0 counts as success. Any other code is turned into a
                        // string (for example 401 becomes "401") and passed on with the server
                        // message.
                        if (message.statusCode == 0) {

                            view.showDetail(message.data);
                        } else {
                            view.showError(message.statusCode+"", message.statusMessage);

                        }
                    }
                }, new Consumer() {
                    @Override
                    public void accept(Object o) throws Exception {
                        view.setLoadingIndicator(true);
                    }
                });



    }

}
