/*
 * Requests the home square's filter options from the ExhibitionService and shows them in a
 * HomesquareFilterPresenterView. getHomeSquareFilter takes no arguments. Its observer passes the
 * Disposable to addSubscription and unwraps the HomeSquareFilterModel for the view only when
 * statusCode is 0. attachView must precede any request because it sets both mView and mService,
 * and detachView calls the inherited unDispose.
 */
package com.melvitra.kcwc.mvp.presenter;

import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.ExhibitionService;
import com.melvitra.kcwc.mvp.model.HomeSquareFilterModel;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.mvp.view.HomesquareFilterPresenterView;
import com.melvitra.kcwc.util.HttpClientUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class HomesquareFilterPresenter extends WrapPresenter<HomesquareFilterPresenterView> {
    private ExhibitionService mService;
    private HomesquareFilterPresenterView mView;

    @Override
    public void attachView(HomesquareFilterPresenterView view) {
        mView = view;
        mService = ServiceFactory.getExhibitionService();
    }

    public void getHomeSquareFilter(){
        HttpClientUtil.subscribe(mService.getHomeSquareFilter(), new Observer<ResponseMessage<HomeSquareFilterModel>>() {

            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onNext(ResponseMessage<HomeSquareFilterModel> responseMessage) {
                // A non-zero statusCode, like an error, leaves the view untouched: nothing is
                // shown and no message is reported.
                if (responseMessage.statusCode == 0){
                    HomeSquareFilterModel model = responseMessage.getData();
                    mView.showSquareFilterModel(model);
                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void detachView() {
        unDispose();
    }
}
