/*
 * View contract that receives the user groups model for display.
 */
package com.melvitra.kcwc.home.view;

import com.melvitra.kcwc.mvp.model.HomeUserGroupModel;
import com.melvitra.kcwc.mvp.view.WrapView;

public interface UserGroupView extends WrapView {
    public void showUserGroups(HomeUserGroupModel userGroups);
}
