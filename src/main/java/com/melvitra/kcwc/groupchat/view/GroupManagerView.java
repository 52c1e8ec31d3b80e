/*
 * Callbacks through which a group-manager presenter delivers the manager list, messages and the
 * end of loading.
 */
package com.melvitra.kcwc.groupchat.view;

import com.melvitra.kcwc.groupchat.model.GroupManagerBean;
import com.melvitra.kcwc.mvp.view.WrapView;

public interface GroupManagerView extends WrapView{

    void showManagers(GroupManagerBean bean);

    void unregisterAll();

    void showMessage(String msg);

    void hideLoading();
}
