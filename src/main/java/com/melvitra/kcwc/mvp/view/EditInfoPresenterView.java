/*
 * Single callback delivering a UserDetailDataModel response.
 */
package com.melvitra.kcwc.mvp.view;

import com.melvitra.kcwc.mvp.model.UserDetailDataModel;

public interface EditInfoPresenterView extends WrapView {

    void showUserInfo(UserDetailDataModel resonse);
}
