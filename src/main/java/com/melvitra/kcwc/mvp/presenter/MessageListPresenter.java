package com.melvitra.kcwc.mvp.presenter;

import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.MessageListService;
import com.melvitra.kcwc.mvp.model.MessageSystemListBean;
import com.melvitra.kcwc.mvp.view.MessageStorePresenterView;

/**
 * Pages of the system messages of one type (as MessageSystemListBean) for a page loader.
 */
public class MessageListPresenter extends ReplyPresenter<MessageStorePresenterView> {
    private MessageListService mService;

    @Override
    public void attachView(MessageStorePresenterView view) {
        super.attachView(view);
        mService = ServiceFactory.getMessageListService();
    }

    /**
     * userId names the signed-in user; the request carries that user's token. pageSize is the
     * server's fixed page size.
     */
    public void getMsgList(String userId, int type, int page, int pageSize) {
        send(mService.getAppStatistics(token(userId), "" + type, page, 0, 0), new Reply<MessageSystemListBean>() {
            @Override
            public void onData(MessageSystemListBean data) {
                if (data != null && data.data != null) {
                    mView.onPageSuccess(data);
                } else {
                    mView.onPageFailure("", "");
                }
            }
        });
    }
}
