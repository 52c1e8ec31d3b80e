/*
 * Sends chat records to the write-IM-record service and fetches new message data, passing the
 * results to a CommonImMessageView. attachView must run before either request method, because it
 * sets the view and the service that both methods use. Each request registers its Disposable
 * through addSubscription from WrapPresenter. Replies are routed to different view callbacks
 * according to their statusCode.
 */
package com.melvitra.kcwc.mvp.presenter;

import android.util.Log;

import com.melvitra.kcwc.logger.Logger;
import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.NewMsgBean;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.mvp.model.WriteImRecordModel;
import com.melvitra.kcwc.mvp.model.WriteImRecordService;
import com.melvitra.kcwc.mvp.view.CommonImMessageView;
import com.melvitra.kcwc.util.HttpClientUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class CommonImMessagePresenter extends WrapPresenter<CommonImMessageView> {
    private WriteImRecordService mService;
    private CommonImMessageView mView;

    /**
     * Stores the view and gets the service from ServiceFactory. If a request method is called
     * before this, mService is still null.
     */
    @Override
    public void attachView(CommonImMessageView view) {
        this.mView = view;
        mService = ServiceFactory.getWriteImRecordService();
    }

    /**
     * The map is sent as the request parameters. pos plays no part in the request; it is only
     * handed back to the view so the reply can be matched to the item that sent it.
     */
    public void postImMessage(Map<String, String> map, final int pos) {
        HttpClientUtil.subscribe(mService.getWriteImRecord(map), new Observer<WriteImRecordModel>() {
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
            public void onNext(WriteImRecordModel writeImRecordModel) {
                Logger.log("easechat postImMessage " + writeImRecordModel.statusCode);
                // Only codes 0 and 2 reach the view. For example, code 1 is only logged as "fail:
                // 1" and the view gets no callback.
                if (writeImRecordModel.statusCode == 0) {
                    mView.showWriteSuccess(writeImRecordModel, pos);

                } else if (writeImRecordModel.statusCode == 2) {
                    mView.showBlacking(writeImRecordModel.statusMessage, pos);
                }else{
                    Log.e("TAG","fail: "+writeImRecordModel.statusCode);
                }

            }
        });
    }

    /**
     * params are passed unchanged to getNewMsgData. The result is shown through
     * showReadMessageList.
     */
    public void getRedImMessage(Map<String, Serializable> params) {
        // The request runs on RxJava's single shared background thread. Results are delivered on
        // the Android main thread, so the view callbacks below run on the UI thread.
        mService.getNewMsgData(params).
                 subscribeOn(io.reactivex.schedulers.Schedulers.
                single())
                                 .observeOn(AndroidSchedulers.
                mainThread())
                                 .subscribeWith(new Observer<ResponseMessage<List<NewMsgBean>>>() {
                     @Override
                     public void onComplete() {

                     }

                     @Override
                     public void onSubscribe(Disposable d) {
                         addSubscription(d);
                     }

                     @Override
                     public void onError(Throwable exception) {
                         mView.setLoadingIndicator(false);
                     }

                     @Override
                     public void onNext(ResponseMessage<List<NewMsgBean>> response) {
                         // The list is shown and the loading indicator is hidden only when
                         // statusCode is 0.
                         if (response.statusCode == 0) {
                             mView.showReadMessageList(response.data);
                             mView.setLoadingIndicator(false);
                         }
                     }
                 });
    }
}
