/*
 * Fetches one user's redpacket record, which is parsed into the same model used for event details,
 * and passes it to the view. attachView must run before getRedpackUserDetail, and detachView
 * disposes the pending requests.
 */
package com.melvitra.kcwc.mvp.presenter;

import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.RedpackEventDetailModel;
import com.melvitra.kcwc.mvp.model.RedpacketService;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.mvp.view.RedpackUserDetailView;
import com.melvitra.kcwc.util.HttpClientUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class RedpackUserDetailPresenter extends WrapPresenter<RedpackUserDetailView> {
    private RedpacketService mService;

    private RedpackUserDetailView mView;

    @Override
    public void attachView(RedpackUserDetailView view) {
        mView = view;
        mService = ServiceFactory.getRedpacketService();
    }


    @Override
    public void detachView() {
        unDispose();
    }

    public void getRedpackUserDetail(String token, int id, int areaId) {
        // The request carries only the token and the id. The areaId argument is not part of it.
        HttpClientUtil.subscribe(mService.getRedpackUserDetail(token, id), new Observer<ResponseMessage<RedpackEventDetailModel>>() {
            @Override
            public void onComplete() {

            }

            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onError(Throwable e) {
                // Errors are only printed to the stack trace, so the view receives no callback.
                e.printStackTrace();
            }

            @Override
            public void onNext(ResponseMessage<RedpackEventDetailModel> msg) {
                // The data is forwarded whatever the response's status code is.
                mView.showRepackUserDetailModel(msg.getData());
            }
        });
    }

}
