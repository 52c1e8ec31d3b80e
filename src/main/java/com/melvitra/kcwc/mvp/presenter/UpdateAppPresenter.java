/*
 * Asks the server whether a newer app version exists and tells an UpdateView either to show that
 * update or that there is none. attachView stores the view and a GeneralizationService and must
 * come first. Completion and errors produce no view callback.
 */
package com.melvitra.kcwc.mvp.presenter;

import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.GeneralizationService;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.mvp.model.UpdateModel;
import com.melvitra.kcwc.mvp.view.UpdateView;
import com.melvitra.kcwc.util.HttpClientUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class UpdateAppPresenter extends WrapPresenter<UpdateView> {


    private UpdateView mView;

    private GeneralizationService mService;

    @Override
    public void attachView(UpdateView view) {
        this.mView = view;
        mService = ServiceFactory.getGeneralizationService();
    }


    public void getUpdateApi(String version){
        // The platform argument is always "android"; only the current version string comes from
        // the caller.
        HttpClientUtil.subscribe(mService.getUpdateApi(version,"android"), new Observer<ResponseMessage<UpdateModel>>() {
            @Override
            public void onComplete() {

            }

            @Override
            public void onSubscribe(Disposable disposable) {
                addSubscription(disposable);

            }

            @Override
            public void onError(Throwable throwable) {

            }

            @Override
            public void onNext(ResponseMessage<UpdateModel> responseMessage) {

                // The branch depends on whether data is present, not on the status code: a null
                // payload means no update, and any non-null UpdateModel goes to showUpdate.
                if (responseMessage.getData()==null){

                    mView.showNoUpdate();
                }else{

                    mView.showUpdate(responseMessage.getData());

                }
            }
        });
    }
}
