/*
 * Loads the question categories and passes them to the view. The size argument is forwarded to the
 * service unchanged as a string. attachView must set the view and service first, and detachView
 * disposes pending requests.
 */
package com.melvitra.kcwc.mvp.presenter;

import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.IaskService;
import com.melvitra.kcwc.mvp.model.IaskTypeModel;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.mvp.view.IasktypePresenterView;
import com.melvitra.kcwc.util.HttpClientUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

public class IasktypePresenter extends WrapPresenter<IasktypePresenterView> {

    private IasktypePresenterView mView;
    private IaskService mService;

    @Override
    public void attachView(IasktypePresenterView view) {
        this.mView = view;

        mService = ServiceFactory.getIaskervice();
    }


    /**
     * Each call starts a new request. Earlier requests are not cancelled here, only through
     * detachView.
     */
    public void getIaskType(String size) {
        HttpClientUtil.subscribe(mService.getIaskType(size), new Observer<ResponseMessage<ArrayList<IaskTypeModel>>>() {
            @Override
            public void onComplete() {

            }

            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(ResponseMessage<ArrayList<IaskTypeModel>> iaskTypeModelResponseMessage) {

                // Categories are shown only on status 0. A non-zero status or a failed request
                // leaves the view without an update.
                if (iaskTypeModelResponseMessage.statusCode == 0) {

                    mView.showIaskCate(iaskTypeModelResponseMessage.getData());
                }

            }
        });

    }


    @Override
    public void detachView() {
        unDispose();
    }

}
