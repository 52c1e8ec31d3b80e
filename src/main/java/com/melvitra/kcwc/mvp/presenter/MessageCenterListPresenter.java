package com.melvitra.kcwc.mvp.presenter;

import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.MessageListService;
import com.melvitra.kcwc.mvp.view.MessageStorePresenterView;

/**
 * Pages of the message centre: one entry per message kind, with its latest message and unread
 * count (a List of MessageListBean.MessageItem per page).
 */
public class MessageCenterListPresenter extends ReplyPresenter<MessageStorePresenterView> {
    private MessageListService mService;

    @Override
    public void attachView(MessageStorePresenterView view) {
        super.attachView(view);
        mService = ServiceFactory.getMessageListService();
    }

    public void getAppStatistics(String token, int page) {
        requestPage(mService.getMessageCenter(token, page), mView);
    }
}
