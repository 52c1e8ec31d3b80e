/*
 * Callbacks that a group-info presenter uses to push results to the screen: member and group data,
 * the notice, the user's role and status codes, plus loading, empty, error and failure states.
 */
package com.melvitra.kcwc.groupchat.view;

import com.melvitra.kcwc.groupchat.model.GroupInfo;
import com.melvitra.kcwc.groupchat.model.GroupMemberBean;
import com.melvitra.kcwc.groupchat.model.GroupNoticeModel;
import com.melvitra.kcwc.mvp.view.WrapView;

public interface GroupInfoView extends WrapView{

    void showSuccess(String msg);

    void showMessage(String msg);

    void showMemberInfo(GroupMemberBean bean,boolean deleteSuccess);

    void showGroupInfo(GroupInfo bean,boolean quit);

    void showLoading();

    void hideLoading();

    void showEmpty();
    /**失败*/
    void showError(String msg);

    void showStatus(int code);
    void showNotice(GroupNoticeModel model,boolean fail);

    void showFailure(String msg);

    void showRole(int role);

    void refreshList();

    void dismissDialog();
}
