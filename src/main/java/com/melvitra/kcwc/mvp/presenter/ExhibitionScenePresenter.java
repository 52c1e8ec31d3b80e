/*
 * Fetches one page of exhibition scenes for a user and passes the result to the attached view.
 * attachView must run first because it sets the service and view that getExhibitionScene and its
 * callbacks use. The request goes through HttpClientUtil.subscribeWithAction with a Consumer that
 * turns the loading indicator on and an Observer that turns it off on completion or error. A
 * statusCode of 0 sends the data to the view, and any other code is shown as a toast.
 */
package com.melvitra.kcwc.mvp.presenter;

import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.ExhibitionSceneModel;
import com.melvitra.kcwc.mvp.model.ExhibitionSceneService;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.mvp.view.ExhibitionSceneView;
import com.melvitra.kcwc.util.HttpClientUtil;
import com.melvitra.kcwc.util.ToastUtil;

import io.reactivex.Observer;
import io.reactivex.functions.Consumer;
import io.reactivex.disposables.Disposable;

public class ExhibitionScenePresenter extends WrapPresenter<ExhibitionSceneView> {
    ExhibitionSceneView mView;

    /**
     * Stays null until attachView runs, so calling getExhibitionScene earlier fails at the service
     * call.
     */
    ExhibitionSceneService mService;


    @Override
    public void attachView(ExhibitionSceneView view) {
        mService = ServiceFactory.getExhibitionSceneService();
        this.mView = view;
    }


    public void getExhibitionScene(int userId, int screen, int pageIndex, int pageSize) {
        HttpClientUtil.subscribeWithAction(mService.getExhibitionScene(userId, screen, pageIndex, pageSize), new Observer<ResponseMessage<ExhibitionSceneModel>>() {

            @Override
            public void onComplete() {
                mView.setLoadingIndicator(false);
            }

            @Override
            public void onSubscribe(Disposable d) {
                // Registers the disposable with the base presenter so it is tracked with the
                // presenter's other subscriptions.
                addSubscription(d);
            }

            @Override
            public void onError(Throwable e) {
                // The error itself is not shown to the user; only the indicator is cleared.
                mView.setLoadingIndicator(false);
            }

            @Override
            public void onNext(ResponseMessage<ExhibitionSceneModel> responseMessage) {
                if (responseMessage.statusCode == 0) {
                    mView.showExhibitionScene(responseMessage.data);
                } else {
                    ToastUtil.show(mView.getContext(), responseMessage.statusMessage);
                }
            }
        }, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                mView.setLoadingIndicator(true);
            }
        });
    }


}
