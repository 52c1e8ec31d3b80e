/*
 * Submits a change request for an exhibition application and reports success or failure to the
 * change view. attachView stores the view and obtains the change service, so it must run before
 * commitChangeApply. The request is subscribed through HttpClientUtil.subscribeWithAction, whose
 * consumer turns the loading indicator on while onComplete or onError turns it off.
 */
package com.melvitra.kcwc.mvp.presenter;

import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.CommonEmptyModel;
import com.melvitra.kcwc.mvp.model.ExhibitionApplyService;
import com.melvitra.kcwc.mvp.view.ExhibitionApplyChangeView;
import com.melvitra.kcwc.util.HttpClientUtil;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class ExhibitionApplyChangePresenter extends WrapPresenter<ExhibitionApplyChangeView> {
    ExhibitionApplyService mService;
    ExhibitionApplyChangeView mView;

    @Override
    public void attachView(ExhibitionApplyChangeView view) {
        this.mView = view;
        mService = ServiceFactory.getExhibitionChangeService();
    }

    /**
     * @param exId 展会id
     * @param userId 用户id
     * @param changeQuantity 变更数量
     */
    public void commitChangeApply(String exId, int userId, int ticketCategoryId, int changeQuantity) {
        // The arguments reach the service unchanged; nothing here checks them, so a zero or
        // negative changeQuantity is sent as is.
        Observable<CommonEmptyModel> observable =
                mService.commitChangeApply(exId, userId, ticketCategoryId, changeQuantity);
        HttpClientUtil.subscribeWithAction(observable, new Observer<CommonEmptyModel>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Registers the request with WrapPresenter so it is tracked with the presenter's
                // other subscriptions.
                addSubscription(d);
            }

            @Override
            public void onNext(CommonEmptyModel response) {

                // Status 0 means success; any other status passes the server's statusMessage to
                // showFail.
                if (response.statusCode == 0) {
                    mView.showSuccess();
                } else {
                    mView.showFail(response.statusMessage);
                }
            }

            @Override
            public void onError(Throwable e) {
                // A transport error only clears the indicator; showFail is not called on this
                // path.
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
