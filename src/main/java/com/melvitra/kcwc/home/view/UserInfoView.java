/*
 * View contract that receives a list of home users with the total count.
 */
package com.melvitra.kcwc.home.view;

import com.melvitra.kcwc.mvp.model.HomeUserInfo;
import com.melvitra.kcwc.mvp.view.WrapView;

import java.util.ArrayList;

public interface UserInfoView extends WrapView {
    public void showUserInfo(ArrayList<HomeUserInfo> list, int total);
}
