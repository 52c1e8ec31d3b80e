/*
 * Loads exhibition position data for a brand and offset from a dedicated service and drives the
 * view's loading indicator around the request. attachView sets the service and the view, so it
 * must precede getChangeExhibitionPosition. The request runs through subscribeWithAction with an
 * extra Consumer that turns the indicator on, while onError and onComplete turn it off. A rejected
 * status shows a toast instead of calling the view.
 */
package com.melvitra.kcwc.mvp.presenter;

import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.ChangeExhibitionPositionModel;
import com.melvitra.kcwc.mvp.model.ChangeExhibitionPositionService;
import com.melvitra.kcwc.mvp.view.ChangeExhibitionPositionView;
import com.melvitra.kcwc.util.HttpClientUtil;
import com.melvitra.kcwc.util.ToastUtil;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class ChangeExhibitionPositionPresenter extends WrapPresenter<ChangeExhibitionPositionView> {

    ChangeExhibitionPositionService mService;
    ChangeExhibitionPositionView mView;
    @Override public void attachView(ChangeExhibitionPositionView view) {
        mService=ServiceFactory.getChangeExhibitionPositionService();
        this.mView=view;
    }

    /**
     * On status 0 the whole model, not only a data field, is passed to
     * showChangeExhibitionPosition.
     */
    public void getChangeExhibitionPosition(String token,int brand_id,int offset) {
        Observable<ChangeExhibitionPositionModel> observable=mService.getChangeExhibitionPosition(token,brand_id,offset);
        HttpClientUtil.subscribeWithAction(observable, new Observer<ChangeExhibitionPositionModel>() {
            @Override public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override public void onNext(ChangeExhibitionPositionModel value) {
                if(value.statusCode==0){
                    mView.showChangeExhibitionPosition(value);
                }else{
                    // The toast uses the view's context, so the view must still supply one when
                    // the response arrives. The indicator is not cleared here.
                    ToastUtil.show(mView.getContext(),value.statusMessage);
                }
            }

            @Override public void onError(Throwable e) {
                // The error itself is not shown to the user; this callback only clears the
                // indicator.
                mView.setLoadingIndicator(false);
            }

            @Override public void onComplete() {
                mView.setLoadingIndicator(false);
            }
        }, new Consumer() {
            // The argument is ignored; this callback only switches the loading indicator on.
            @Override public void accept(Object o) throws Exception {
                mView.setLoadingIndicator(true);
            }
        });

    }
}
