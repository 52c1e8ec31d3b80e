/*
 * Asks the server whether the punch number set through setNumber has been confirmed.
 * isPunchConfirmSingle sends the inherited buildParamsMap to isPunchConfirm. It subscribes on
 * RxJava's single shared worker thread and delivers results on the Android main thread. Status 0
 * goes to onValue with the UserConfirmModel, and everything else goes to onText.
 */
package com.melvitra.kcwc.punch.mvp;

import android.app.Activity;

import com.melvitra.kcwc.base.BaseModel;
import com.melvitra.kcwc.common.ResultListener;
import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.util.UserUtil;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class PunchIsConfirmCostParamBuilder extends BaseModel {

    private String token;
    private String number;

    /**
     * Replaced whenever the barcode screen refreshes its number.
     */
    public void setNumber(String number) {
        this.number = number;
    }

    public PunchIsConfirmCostParamBuilder(Activity activity) {
        super(activity);

        // The token is read once, so it is the same for every poll this instance sends.
        token = UserUtil.getToken(activity);

    }

    public void isPunchConfirmSingle(ResultListener listener) {
        Observable<ResponseMessage<UserConfirmModel>> observable = ServiceFactory.getApiService().isPunchConfirm(buildParamsMap());
        // Results reach the listener on the main thread, so listeners may touch views directly.
        observable.subscribeOn(Schedulers.single()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<ResponseMessage<UserConfirmModel>>() {
            @Override
            public void onSubscribe(Disposable d) {
                mSubscriptions.add(d);
            }

            @Override
            public void onNext(ResponseMessage<UserConfirmModel> message) {
                handleResult(message);
            }

            @Override
            public void onError(Throwable e) {
                // Network errors are reported through onText with the exception message, which may
                // be null.
                listener.onText(e.getMessage());
            }

            @Override
            public void onComplete() {

            }

            public void handleResult(ResponseMessage<UserConfirmModel> message) {
                if (message.statusCode == 0) {
                    listener.onValue(message.getData());
                } else {
                    listener.onText(message.statusMessage);
                }
            }
        });
    }
}
