/*
 * Creates a group with a title for the given token and reports either success or the server's
 * message to the view. attachView sets the view and the ApiService that addGroup needs. The
 * request runs through HttpClientUtil: its start action shows the loading indicator, and the
 * Observer hides it on completion or error.
 */
package com.melvitra.kcwc.mvp.presenter;

import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.AddGroupModel;
import com.melvitra.kcwc.mvp.model.ApiService;
import com.melvitra.kcwc.mvp.view.AddGroupView;
import com.melvitra.kcwc.util.HttpClientUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class AddGroupPresenter extends WrapPresenter<AddGroupView> {
    AddGroupView mView;

    ApiService mService;

    @Override
    public void attachView(AddGroupView view) {
        this.mView = view;
        mService = ServiceFactory.getApiService();
    }


    public void addGroup(String token, String title) {
        HttpClientUtil.subscribeWithAction(mService.addGroup(token, title), new Observer<AddGroupModel>() {
            @Override
            public void onComplete() {
                mView.setLoadingIndicator(false);

            }

            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onError(Throwable e) {
                mView.setLoadingIndicator(false);

            }

            @Override
            public void onNext(AddGroupModel model) {
                if (model.statusCode == 0) {
                    mView.addGroupSuccess();
                }else{
                    mView.addGroupFail(model.statusMessage);
                }

            }
        }, new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                mView.setLoadingIndicator(true);
            }
        });
    }
}
