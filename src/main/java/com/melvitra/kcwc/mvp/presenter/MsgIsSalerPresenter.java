/*
 * Asks the message-list service whether a given user is a salesman and passes the
 * MessageIsSalerModel to the view's showIsSaler. The call goes through ReplyPresenter.request, so
 * the loading indicator, non-zero codes and failed requests are all handled there.
 */
package com.melvitra.kcwc.mvp.presenter;

import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.MessageIsSalerModel;
import com.melvitra.kcwc.mvp.model.MessageListService;
import com.melvitra.kcwc.mvp.view.MsgIsSalerPresenterView;

/**
 * Whether the chat partner is a salesman (and his dealer), for the private chat screens.
 */
public class MsgIsSalerPresenter extends ReplyPresenter<MsgIsSalerPresenterView> {
    private MessageListService mService;

    @Override
    public void attachView(MsgIsSalerPresenterView view) {
        super.attachView(view);
        mService = ServiceFactory.getMessageListService();
    }

    public void getIsSaler(String token, String salerId) {
        request(mService.isSaler(token, salerId), new Reply<MessageIsSalerModel>() {
            @Override
            public void onData(MessageIsSalerModel data) {
                // A code-0 reply that carries no data shows nothing.
                if (data != null) {
                    mView.showIsSaler(data);
                }
            }
        });
    }
}
