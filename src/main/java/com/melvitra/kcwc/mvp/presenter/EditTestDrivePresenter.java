/*
 * Loads test-drive edit data and passes it to the attached view. It uses the same service type as
 * the self-drive presenter but calls getTestDriveEdit. attachView sets the service and the view
 * and must be called before getEditTestDrive, or both fields are still null. The request's
 * Disposable is registered through addSubscription.
 */
package com.melvitra.kcwc.mvp.presenter;

import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.EditSelfDriveService;
import com.melvitra.kcwc.mvp.model.EditTestDriveModel;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.mvp.view.EditTestDriveView;
import com.melvitra.kcwc.util.HttpClientUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class EditTestDrivePresenter extends WrapPresenter<EditTestDriveView> {

    private EditSelfDriveService mService;

    private EditTestDriveView mView;

    @Override
    public void attachView(EditTestDriveView baseView) {
        mService = ServiceFactory.getEditSelfDriveService();
        mView = baseView;
    }

    public void getEditTestDrive(String mobile, String authcode) {

        // The raw Consumer ignores its argument and turns the loading indicator on; onComplete
        // turns it off after the response has been handled.
        HttpClientUtil.subscribeWithAction(
                mService.getTestDriveEdit(mobile, authcode),
                new Observer<ResponseMessage<EditTestDriveModel>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onNext(ResponseMessage<EditTestDriveModel> value) {
                        // A zero status code is the only case that updates the view; other codes
                        // produce no message.
                        if (value.statusCode == 0) {
                            mView.showEditTestDrive(value.data);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failed requests go to showLoadingTasksError rather than to onNext.
                        mView.showLoadingTasksError();
                    }

                    @Override
                    public void onComplete() {
                        mView.setLoadingIndicator(false);
                    }
                },
                new Consumer() {
                    @Override
                    public void accept(Object o) throws Exception {
                        mView.setLoadingIndicator(true);
                    }
                }
        );
    }
}
