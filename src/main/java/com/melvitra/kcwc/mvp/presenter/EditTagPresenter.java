/*
 * Sends tag deletions to the user-manager service: one call removes a user tag, and the other
 * removes a tag tied to a vehicle id. As far as the view is concerned, both requests are
 * fire-and-forget. Results are only logged and errors only printed. There is no loading indicator,
 * because they use plain subscribe rather than subscribeWithAction. attachView supplies the
 * service and must come first, and detachView disposes the subscriptions registered in
 * onSubscribe.
 */
package com.melvitra.kcwc.mvp.presenter;

import com.melvitra.kcwc.logger.Logger;
import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.mvp.model.UserManagerService;
import com.melvitra.kcwc.mvp.view.EditTagPresenterView;
import com.melvitra.kcwc.util.HttpClientUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class EditTagPresenter extends WrapPresenter<EditTagPresenterView> {

    private EditTagPresenterView mView;

    private UserManagerService mService;

    @Override
    public void attachView(EditTagPresenterView baseView) {
        mView = baseView;
        mService = ServiceFactory.getUMService();
    }

    /**
     * tid, userid and authcode go to the service unchanged, and the response's statusMessage is
     * logged whatever its statusCode.
     */
    public void deleteTag(String tid, String userid, String authcode) {
        HttpClientUtil.subscribe(mService.deleteTag(tid, userid, authcode),
                new Observer<ResponseMessage>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onNext(ResponseMessage value) {
                        Logger.logResult("deleteTag " + value.statusMessage);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures only print a stack trace; neither the caller nor the view gets
                        // a signal.
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Same flow as deleteTag, with vid passed through as the second argument of deleteCarTag.
     */
    public void deleteCarTag(String tid, String vid, String userid, String authcode) {
        HttpClientUtil.subscribe(mService.deleteCarTag(tid, vid, userid, authcode),
                new Observer<ResponseMessage>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onNext(ResponseMessage value) {
                        Logger.logResult("deleteTag " + value.statusMessage);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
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
