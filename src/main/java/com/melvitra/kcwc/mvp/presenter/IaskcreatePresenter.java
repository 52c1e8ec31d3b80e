/*
 * Submits a new question built from a parameter map and reports the outcome to the view, with a
 * loading indicator around the request. subscribeWithAction takes a third argument, a Consumer
 * that turns the indicator on, and onComplete and onError both turn it off again. A successful
 * reply either confirms creation or, when it carries points, opens a points dialog instead.
 */
package com.melvitra.kcwc.mvp.presenter;

import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.IaskService;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.mvp.model.SimpleJifenModel;
import com.melvitra.kcwc.mvp.view.IaskcreatePresenterView;
import com.melvitra.kcwc.util.HttpClientUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.Map;

public class IaskcreatePresenter extends WrapPresenter<IaskcreatePresenterView> {


    private IaskcreatePresenterView mView;
    private IaskService mService;

    @Override
    public void attachView(IaskcreatePresenterView view) {
        this.mView = view;
        mService = ServiceFactory.getIaskervice();
    }


    public void postIaskCreate(Map<String, String> params){

        HttpClientUtil.subscribeWithAction(mService.postIaskCreate(params), new Observer<ResponseMessage<SimpleJifenModel>>() {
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
                mView.setLoadingIndicator(false);
            }

            @Override
            public void onNext(ResponseMessage<SimpleJifenModel> responseMessage) {


                if(responseMessage.statusCode == 0){
                    // The points decide which success view runs. Null or empty points, with size
                    // 0, go to showCreateQuesSuccess, while a list with one or more entries goes
                    // to showJiFenDialog. Both receive the same model.
                    if(responseMessage.getData().points == null || responseMessage.getData().points.size() == 0){
                        mView.showCreateQuesSuccess(responseMessage.getData());
                    }else{
                        mView.showJiFenDialog(responseMessage.getData());
                    }

                }else{
                    // A non-zero status passes the server's statusMessage to the view for display.
                    mView.showCreateQuesFailed(responseMessage.statusMessage);
                }

            }
        }, new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                mView.setLoadingIndicator(true);
            }
        });
    }




    @Override
    public void detachView() {
        unDispose();
    }

}
