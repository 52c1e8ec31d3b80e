/*
 * Requests one page of an honor ranking and passes the result to a MessageStorePresenterView.
 * setView (also reached through attachView) stores the view and gets the HonerService, so it must
 * be called before fetchHonerRolls. Each subscription is registered through addSubscription, so
 * detachView's unDispose cancels requests that are still running.
 */
package com.melvitra.kcwc.me.honorroll.presenter;

import com.melvitra.kcwc.me.honorroll.model.HonerRollModel;
import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.HonerService;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.mvp.presenter.WrapPresenter;
import com.melvitra.kcwc.mvp.view.MessageStorePresenterView;
import com.melvitra.kcwc.util.HttpClientUtil;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

/**
 * Describe：荣誉榜接口请求
 */
public class HonerRollPresenter extends WrapPresenter {

    private MessageStorePresenterView view;
    private HonerService service;

    @Override
    public void attachView(Object view) {
        setView((MessageStorePresenterView) view);
    }

    public void setView(MessageStorePresenterView view) {
        this.view = view;
        service = ServiceFactory.getHonerService();
    }


    /**
     * All arguments go straight to service.getHonerRolls, and HttpClientUtil.subscribe attaches
     * the observer below.
     */
    public void fetchHonerRolls(String token,String version,String channel,String sign,String app,int projectType ,int page) {
        Observable net = service.getHonerRolls( token, version, channel , sign,  app,  projectType,
                page);
          HttpClientUtil.subscribe(net, new Observer<ResponseMessage<HonerRollModel>>() {
            @Override
            public void onNext(@NonNull ResponseMessage<HonerRollModel> message) {
                handleMessage(message);
            }

            @Override
            public void onError(@NonNull Throwable e) {
                // Transport errors report an empty error code along with the exception message.
                view.onPageFailure("", e.getMessage());
            }

            @Override
            public void onSubscribe(@NonNull Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onComplete() {

            }

            public void handleMessage(ResponseMessage<HonerRollModel> t) {
                // Status code 0 delivers data to onPageSuccess; any other code goes to
                // onPageFailure with the code as a string and the server message.
                if (t.statusCode == 0) {
                    view.onPageSuccess(t.data);
                } else {
                    view.onPageFailure(""+t.statusCode,t.statusMessage);
                }
            }
        });


    }

    @Override
    public void detachView() {
        unDispose();
    }
}
