/*
 * Asks the chat-record service to clear the records of one chat between two users. It reports
 * success, or the server's message on failure, to the view. The trailing Consumer turns the
 * loading indicator on and onComplete turns it off. attachView sets the view and the service and
 * must run before clearChatRecord.
 */
package com.melvitra.kcwc.mvp.presenter;

import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.ClearChatRecordService;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.mvp.view.ClearChatRecordView;
import com.melvitra.kcwc.util.HttpClientUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 * 清空聊天记录
 */

public class ClearChatRecordPresenter extends WrapPresenter<ClearChatRecordView> {
    private ClearChatRecordService mService;
    private ClearChatRecordView mView;

    @Override
    public void attachView(ClearChatRecordView view) {
        this.mView = view;
        mService = ServiceFactory.getClearChatRecordService();
    }

    /**
     * 清空聊天记录
     *
     * @param token
     * @param chatId
     * @param fromUserId
     * @param toUserId
     */
    public void clearChatRecord(String token, String chatId, String fromUserId, String toUserId) {
        // The four strings are forwarded unchanged and in this order. The body type is Object
        // because only statusCode and statusMessage are read from the response.
        HttpClientUtil.subscribeWithAction(mService.clearChatRecord(token, chatId, fromUserId, toUserId), new Observer<ResponseMessage<Object>>() {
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
                // This path reports only through showLoadingTasksError and makes no
                // setLoadingIndicator call.
                mView.showLoadingTasksError();
            }

            @Override
            public void onNext(ResponseMessage<Object> objectResponseMessage) {
                // statusCode 0 means the records were cleared. Any other value passes
                // statusMessage to clearFail.
                if (objectResponseMessage.statusCode == 0) {
                    mView.clearSuccess();
                } else {
                    mView.clearFail(objectResponseMessage.statusMessage);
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
