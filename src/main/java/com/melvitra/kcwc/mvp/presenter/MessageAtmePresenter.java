package com.melvitra.kcwc.mvp.presenter;

import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.MessageListService;
import com.melvitra.kcwc.pageloader.ViewPageLoader;

/**
 * Pages of the messages that mention (@) the user; each page (a MessageAtmeModel) goes to the page
 * loader.
 */
public class MessageAtmePresenter extends ReplyPresenter<ViewPageLoader> {
    private MessageListService mService;

    @Override
    public void attachView(ViewPageLoader view) {
        super.attachView(view);
        mService = ServiceFactory.getMessageListService();
    }

    public void getAtmeMsgList(String token, int type, int page, int pageSize) {
        requestPage(mService.getAtmeList(token, type, page, pageSize), mView);
    }
}
