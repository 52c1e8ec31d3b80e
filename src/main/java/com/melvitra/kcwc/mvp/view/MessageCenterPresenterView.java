/*
 * Fills a message center with statistics and private-letter message lists, and reports loading
 * statistics and marking messages read as success, or as failure with a message.
 */
package com.melvitra.kcwc.mvp.view;

import com.melvitra.kcwc.mvp.model.MessageListBean;

import java.util.List;

public interface MessageCenterPresenterView extends WrapView {
    void statisticsListSucceed(List<MessageListBean.MessageItem> messages);

    void statisticsListFailed(String errMsg);

    void privateletterListSucceed(List<MessageListBean.MessageItem> messages);

    void asReadSucceed();

    void asReadFailed(String errMsg);
}
