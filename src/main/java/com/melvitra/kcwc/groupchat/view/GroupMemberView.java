/*
 * Callback through which a member presenter delivers member details or a message.
 */
package com.melvitra.kcwc.groupchat.view;

import com.melvitra.kcwc.groupchat.model.GroupMemberBean;
import com.melvitra.kcwc.mvp.view.WrapView;

public interface GroupMemberView extends WrapView{

    /**显示成员信息*/
    void showMember(GroupMemberBean bean);

    void showMessage(String msg);
}
