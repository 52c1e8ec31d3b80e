/*
 * Searches questions by keyword, scoped by question id and type, and shows the result list. The
 * view and service come from attachView, which must run first, and detachView disposes requests
 * through unDispose.
 */
package com.melvitra.kcwc.mvp.presenter;

import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.IaskSearchQuesModel;
import com.melvitra.kcwc.mvp.model.IaskService;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.mvp.view.IaskSearchQuesPresenterView;
import com.melvitra.kcwc.util.HttpClientUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class IaskSearchQuesPresenter extends WrapPresenter<IaskSearchQuesPresenterView> {

    private IaskSearchQuesPresenterView mView;
    private IaskService mService;

    @Override
    public void attachView(IaskSearchQuesPresenterView view) {
        this.mView = view;

        mService = ServiceFactory.getIaskervice();
    }

    public void getSearchQuesResult(String questionId, int type, String keyword) {
        // This uses the same paging as the expert search: page 1 and size 9999, so all results up
        // to 9999 arrive in one list.
        HttpClientUtil.subscribe(mService.getIaskSearchQues(questionId, type, keyword, 1, 9999), new Observer<ResponseMessage<IaskSearchQuesModel>>() {
            @Override
            public void onComplete() {

            }

            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(ResponseMessage<IaskSearchQuesModel> responseMessage) {
                // The list, taken from the model's list field, reaches the view only for status 0.
                // Other statuses and errors leave the view unchanged.
                if (responseMessage.statusCode == 0) {
                    mView.showSearchQuesList(responseMessage.getData().list);
                }

            }
        });
    }

    @Override
    public void detachView() {
        unDispose();
    }

}
