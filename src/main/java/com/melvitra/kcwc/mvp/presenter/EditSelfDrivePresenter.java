/*
 * Loads the self-drive edit data for a mobile number and auth code and passes it to the attached
 * view, with a loading indicator around the request. attachView sets the service and the view and
 * has to run before getEditDrive. The request's Disposable is registered through addSubscription,
 * as in the other presenters here.
 */
package com.melvitra.kcwc.mvp.presenter;

import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.EditSelfDriveModel;
import com.melvitra.kcwc.mvp.model.EditSelfDriveService;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.mvp.view.EditSelfDriveView;
import com.melvitra.kcwc.util.HttpClientUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class EditSelfDrivePresenter extends WrapPresenter<EditSelfDriveView> {

    private EditSelfDriveService mService;

    private EditSelfDriveView mView;

    @Override
    public void attachView(EditSelfDriveView baseView) {
        mService = ServiceFactory.getEditSelfDriveService();
        mView = baseView;
    }

    public void getEditDrive(String mobile, String authcode) {

        // The raw Consumer ignores its argument and only turns the indicator on; onComplete turns
        // it off again after the response has been handled.
        HttpClientUtil.subscribeWithAction(
                mService.getEdit(mobile, authcode),
                new Observer<ResponseMessage<EditSelfDriveModel>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onNext(ResponseMessage<EditSelfDriveModel> value) {
                        // Only status code 0 reaches the view; any other code is dropped without a
                        // message.
                        if (value.statusCode == 0) {
                            mView.showEditSelfDrive(value.data);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed request is reported through showLoadingTasksError instead of
                        // reaching onNext.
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
