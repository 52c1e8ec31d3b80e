/*
 * Deletes one order through MotoBuyService and reports the outcome to
 * MylovercarRemovePresenterView, passing back the list position on success. The Consumer given to
 * subscribeWithAction turns the loading indicator on, and completion or an error turns it off.
 */
package com.melvitra.kcwc.mvp.presenter;

import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.MotoBuyService;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.mvp.view.MylovercarRemovePresenterView;
import com.melvitra.kcwc.util.HttpClientUtil;

import io.reactivex.Observer;
import io.reactivex.functions.Consumer;
import io.reactivex.disposables.Disposable;

public class MylovercarRemovePresenter extends WrapPresenter<MylovercarRemovePresenterView> {

    private MotoBuyService mService;
    private MylovercarRemovePresenterView mView;

    @Override
    public void attachView(MylovercarRemovePresenterView view) {
        mView = view;
        mService = ServiceFactory.getMotoBuyService();
    }

    /**
     * 删除我关注的车
     *  @param uid
     * @param orderId
     * @param removePosition
     * @param remark
     */
    public void postRemoveMylovecar(String uid, int orderId, final int removePosition, String remark) {
        // removePosition is final so the anonymous observer can capture it; it is never sent to
        // the server, only handed back on success, while the server receives uid, orderId and
        // remark.
        HttpClientUtil.subscribeWithAction(mService.postRemoveOrder(uid, orderId,remark), new Observer<ResponseMessage>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onNext(ResponseMessage params) {
                if (params.statusCode==0) {
                    mView.showDeleteSuccess(removePosition);
                } else {
                    mView.showDeleteFailed(params.statusMessage);
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.setLoadingIndicator(false);
                // The error path clears the indicator itself because onComplete does not follow
                // onError; the Throwable's message passed to the view may be null.
                mView.showDeleteFailed(e.getMessage());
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

    @Override
    public void detachView() {
        unDispose();
    }
}
