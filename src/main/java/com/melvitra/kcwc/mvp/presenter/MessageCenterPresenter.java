package com.melvitra.kcwc.mvp.presenter;

import com.melvitra.kcwc.mvp.view.MessageCenterPresenterView;

/**
 * Presenter of the message centre tab; the tab only attaches it (its lists come from
 * MessageCenterListPresenter and MessageAsReadPresenter).
 */
public class MessageCenterPresenter extends ReplyPresenter<MessageCenterPresenterView> {
}
