/*
 * Marks every message of the token's user as read and tells the view the outcome by the reply's
 * code. attachView must run first to set the service.
 */
package com.melvitra.kcwc.mvp.presenter;

import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.BaseBean;
import com.melvitra.kcwc.mvp.model.MessageListService;
import com.melvitra.kcwc.mvp.view.MessageAsReadPresenterView;

/**
 * Marks all of the user's messages as read.
 */
public class MessageAsReadPresenter extends ReplyPresenter<MessageAsReadPresenterView> {
    private MessageListService mService;

    @Override
    public void attachView(MessageAsReadPresenterView view) {
        super.attachView(view);
        mService = ServiceFactory.getMessageListService();
    }

    public void getRead(String token) {
        send(mService.setAllRead(token), new Reply<BaseBean>() {
            @Override
            public void onData(BaseBean data) {
                // Only code 0 counts as success. A null reply fails with an empty message, and any
                // other code fails with the server's msg.
                if (data != null && data.code == 0) {
                    mView.asReadSuccess(data);
                } else {
                    mView.asReadFailed(data == null ? "" : data.msg);
                }
            }
        });
    }
}
