/*
 * Fetches a profession list from the user service for the given id, type and typeId, and passes it
 * to WorkPresenterView. attachView must run before getWorklist, because it supplies the service.
 * detachView disposes any outstanding request.
 */
package com.melvitra.kcwc.mvp.presenter;

import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.ProfessionListModel;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.mvp.model.UserManagerService;
import com.melvitra.kcwc.mvp.view.WorkPresenterView;
import com.melvitra.kcwc.util.HttpClientUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

public class WorkPresenter extends WrapPresenter<WorkPresenterView> {

    private UserManagerService mService;

    private WorkPresenterView mView;


    @Override
    public void attachView(WorkPresenterView workPresenterView) {
        mView = workPresenterView;
        mService = ServiceFactory.getUMService();
    }

    /**
     * 获取职业列表
     *
     * @param id
     */
    public void getWorklist(String id, String type, int typeId) {
        HttpClientUtil.subscribe(mService.getWorklist(id, type, typeId), new Observer<ResponseMessage<ArrayList<ProfessionListModel>>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onNext(ResponseMessage<ArrayList<ProfessionListModel>> responseMessage) {
                // A non-zero status is dropped silently, and so is a transport error in onError
                // below. In both cases showWorkList is not called and the view is told nothing.
                if (responseMessage.statusCode == 0) {
                    mView.showWorkList(responseMessage.getData());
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
