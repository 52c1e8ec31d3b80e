/*
 * Sends IM requests through WriteImRecordService: writing a message record, marking a message as
 * read, and fetching new messages. attachView must run first to obtain the service and the view.
 * Each call notifies WriteImRecordView only when statusCode is 0. A non-zero status is logged for
 * the write call and ignored by the other two, and all three ignore transport errors. Disposables
 * join the inherited CompositeDisposable, which the inherited detachView clears.
 */
package com.melvitra.kcwc.mvp.presenter;

import android.util.Log;

import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.NewMsgBean;
import com.melvitra.kcwc.mvp.model.NewMsgModel;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.mvp.model.WriteImRecordModel;
import com.melvitra.kcwc.mvp.model.WriteImRecordService;
import com.melvitra.kcwc.mvp.view.WriteImRecordView;
import com.melvitra.kcwc.util.HttpClientUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class WriteImRecordPresenter extends WrapPresenter<WriteImRecordView> {

    WriteImRecordService mService;
    WriteImRecordView mView;

    @Override
    public void attachView(WriteImRecordView view) {
        mService = ServiceFactory.getWriteImRecordService();
        mView = view;
    }

    /**
     * 写入IM记录
     *
     * @param options
     */
    public void getWriteImRecord(Map<String, String> options) {
        // options is passed to the service unchanged, so its keys and values must already be in
        // the form the server expects. The whole model, not just its data, goes to showSuccess.
        HttpClientUtil.subscribe(mService.getWriteImRecord(options), new Observer<WriteImRecordModel>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onNext(WriteImRecordModel model) {
                if (model.statusCode == 0) {
                    mView.showSuccess(model);
                } else {
                    // Only the status code is logged, under the tag "TAG"; the view is not
                    // notified.
                    Log.e("TAG", "fail: " + model.statusCode);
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

    /**
     * 标记已读
     *
     * @param msgType
     */
    public void getSeecarMsgDatas(String msgType, String msgId, String uid, String token) {
        HttpClientUtil.subscribe(mService.getSeecarMsgDatas(msgType, msgId, uid, token), new Observer<NewMsgModel>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onNext(NewMsgModel model) {
                if (model.statusCode == 0) {
                    // Only the status of the reply is used, so the view learns just that the mark
                    // succeeded.
                    mView.showGetReadSuccess();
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

    /**
     * 获取新消息
     *
     * @param options
     */
    public void getNewMsgData(Map<String, Serializable> options) {
        HttpClientUtil.subscribe(mService.getNewMsgData(options), new Observer<ResponseMessage<List<NewMsgBean>>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onNext(ResponseMessage<List<NewMsgBean>> model) {
                if (model.statusCode == 0) {
                    // Only the data list reaches the view, passed on as received, including when
                    // the server returns it empty.
                    mView.showNewMsgSuccess(model.data);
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

}
