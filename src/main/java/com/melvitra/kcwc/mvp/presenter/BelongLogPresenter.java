/*
 * Loads BelongLogModel data for one article id and shows it in the attached view, toggling the
 * loading indicator around the request. attachView must run first, since it obtains the service.
 * The third argument to subscribeWithAction turns the indicator on, and onError and onComplete
 * each turn it off. The indicator is therefore cleared on failure as well as on normal completion.
 */
package com.melvitra.kcwc.mvp.presenter;

import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.BelongLogModel;
import com.melvitra.kcwc.mvp.model.BelongLogService;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.mvp.view.BelongLogView;
import com.melvitra.kcwc.util.HttpClientUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class BelongLogPresenter extends WrapPresenter<BelongLogView> {
    private BelongLogView mView;
    private BelongLogService mService;

    @Override
    public void attachView(BelongLogView view) {
        this.mView=view;
        mService=ServiceFactory.getBelongLogService();
    }

    public void getBelongLog(String token,int article_id){
        HttpClientUtil.subscribeWithAction(mService.getBelongLog(token,article_id), new Observer<ResponseMessage<BelongLogModel>>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                addSubscription(disposable);
            }

            @Override
            public void onNext(ResponseMessage<BelongLogModel> belongLogModelResponseMessage) {
                // Only status 0 reaches showBelongLog. Any other status shows nothing, and only
                // the indicator change in onComplete follows.
                if(belongLogModelResponseMessage.statusCode == 0){
                    mView.showBelongLog(belongLogModelResponseMessage.data);
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.setLoadingIndicator(false);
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
