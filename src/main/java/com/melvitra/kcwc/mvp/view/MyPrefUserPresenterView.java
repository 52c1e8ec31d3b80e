/*
 * Shows a list of HobbyUser entries, and reports a successful post without data.
 */
package com.melvitra.kcwc.mvp.view;

import com.melvitra.kcwc.mvp.model.HobbyUser;
import java.util.List;

public interface MyPrefUserPresenterView extends WrapView {
    void postSuccess();

    void showHobbyUsers(List<HobbyUser> objectList);
}
