/*
 * Screen callbacks: show a list of User entries, and report whether adding one succeeded or
 * failed.
 */
package com.melvitra.kcwc.mvp.view;

import com.melvitra.kcwc.mvp.model.User;
import java.util.List;

public interface SmallHostListView extends WrapView {
    void addSmallHostFail(String msg);

    void addSmallHostSuccess();

    void showSmallHostList(List<User> userss);
}
