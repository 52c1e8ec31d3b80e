package com.melvitra.kcwc.groupchat.view;

import com.melvitra.kcwc.groupchat.model.InvitingConfirmDetail;
import com.melvitra.kcwc.mvp.view.WrapView;

/**
 * 邀请确认View
 */
public interface InviteConfirmView extends WrapView {

    /**显示邀请详情*/
    void showInviteDetail(InvitingConfirmDetail detail);

    /**消息内容*/
    void showMessage(String msg);

}
