/*
 * Requests an SMS for changing the pay password. sendSMS builds a timestamp and a random
 * ten-character nonce, signs the nonce together with mobile plus timestamp through EncryptUtil,
 * and pulls sessionid, nc_token and sig out of the JSON given by the caller. These go to the
 * generalization service with a fixed purpose string; the Consumer turns the loading indicator on,
 * and onComplete or onError turns it off. A status of 0 hands the returned data to the view, and
 * any other status is shown as a toast with the server message. attachView must run first to set
 * the view and service.
 */
package com.melvitra.kcwc.mvp.presenter;

import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.Account;
import com.melvitra.kcwc.mvp.model.GeneralizationService;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.mvp.view.SMSDataView;
import com.melvitra.kcwc.util.EncryptUtil;
import com.melvitra.kcwc.util.HttpClientUtil;
import com.melvitra.kcwc.util.ToastUtil;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import org.json.JSONObject;

public class SMSPresenter extends WrapPresenter<SMSDataView> {
    private Account                                    mModel;
    private GeneralizationService mService = null;
    private SMSDataView                                mView;


    @Override
    public void attachView(SMSDataView mvpView) {
        mView = mvpView;
        mService = ServiceFactory.getGeneralizationService();
    }

    /**
     * 发送短信
     * @param mobile 手机号码
     * @param nc_json 含 sessionid、nc_token、sig 的 JSON
     */
    public void sendSMS(String mobile, String nc_json) {
        // Milliseconds since the epoch as a decimal string, sent as a field and also included in
        // the signed text.
        String current_time = String.valueOf(System.currentTimeMillis());
        // Made new on each call and used both as a request field and as the signing input.
        String noncer = EncryptUtil.randomString(10);

        // These defaults are what gets sent for any value the JSON parsing below fails to set.
        String session_id = "";
        String nc_token = "";
        String sig = "";



        // new JSONObject throws on malformed text and getString throws on a missing key; the
        // exception is only printed, so values read before the failure are kept, the rest stay as
        // initialized, and the request is still sent.
        try {
            JSONObject jsonObject = new JSONObject(nc_json);
            session_id = jsonObject.getString("sessionid");
            nc_token = jsonObject.getString("nc_token");
            sig = jsonObject.getString("sig");

        } catch (Exception e) {
            e.printStackTrace();
        }



        // The signed text is mobile and time joined with no separator, so a mobile "100" and time
        // "42" give "10042".
        HttpClientUtil.subscribeWithAction(mService.sendSMS(mobile, current_time, noncer,
                                                            EncryptUtil.sign(noncer,
                                                                          mobile + current_time),
                                                            "change_pay_password", session_id,
                                                            nc_token, sig),
                                           new Observer<ResponseMessage<Object>>() {
                                               @Override
                                               public void onSubscribe(@NonNull Disposable d) {
                                                   addSubscription(d);
                                               }

                                               @Override
                                               public void onNext(@NonNull ResponseMessage<Object> responseMessage) {
                                                   if (responseMessage.statusCode == 0) {

                                                       mView.loadData(responseMessage.data);
                                                   } else {
                                                       // A non-zero status only shows a toast; the
                                                       // indicator is cleared by onComplete.
                                                       ToastUtil.show(mView.getContext(),
                                                                   responseMessage.statusMessage);
                                                   }
                                               }

                                               @Override
                                               public void onError(@NonNull Throwable e) {
                                                   mView.setLoadingIndicator(false);
                                               }

                                               @Override
                                               public void onComplete() {
                                                   mView.setLoadingIndicator(false);
                                               }
                                           },
                                           new Consumer() {
                                               @Override
                                               public void accept( Object disposable) throws
                                                       Exception {
                                                   mView.setLoadingIndicator(true);
                                               }
                                           });
    }

}
