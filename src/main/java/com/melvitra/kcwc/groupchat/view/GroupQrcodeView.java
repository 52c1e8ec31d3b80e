/*
 * Callbacks through which a QR-code presenter delivers the group code model or a message.
 */
package com.melvitra.kcwc.groupchat.view;

import com.melvitra.kcwc.groupchat.model.GroupQrcodeModel;
import com.melvitra.kcwc.mvp.view.WrapView;

public interface GroupQrcodeView extends WrapView{

    void showQrcode(GroupQrcodeModel model);

    void showMessage(String msg);
}
