/*
 * Loads a user's friend list for a privacy-data screen: attachView stores the view and fetches the
 * service, and getFriends hands HttpClientUtil.subscribeWithAction the request, an observer and a
 * trailing action. The trailing action turns the view's loading indicator on. The observer hides
 * it on completion or error, and shows the reply's data only when its statusCode is 0.
 */
package com.melvitra.kcwc.mvp.presenter;

import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.GeneralizationService;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.mvp.model.User;
import com.melvitra.kcwc.mvp.view.PrivacyDataView;
import com.melvitra.kcwc.util.HttpClientUtil;
import com.melvitra.kcwc.util.ToastUtil;

import io.reactivex.Observer;
import io.reactivex.functions.Consumer;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class PrivacyDataPresenter extends WrapPresenter<PrivacyDataView> {
    /**
     * Null until attachView runs, so getFriends must not be called before attachView.
     */
    private GeneralizationService mService = null;
    private PrivacyDataView mView;

    @Override
    public void attachView(PrivacyDataView privacyDataViewMvpView) {
        mView = privacyDataViewMvpView;
        mService = ServiceFactory.getGeneralizationService();
    }

    public void getFriends(String userId){
        HttpClientUtil.subscribeWithAction(mService.getFriends(userId), new Observer<ResponseMessage<List<User>>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onNext(ResponseMessage<List<User>> value) {
                // A non-zero statusCode is shown as a toast of statusMessage instead of data; the
                // indicator is still hidden afterwards by onComplete.
                if (value.statusCode == 0) {
                    mView.showData(value.data);
                } else {
                    ToastUtil.show(mView.getContext(),value.statusMessage);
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
