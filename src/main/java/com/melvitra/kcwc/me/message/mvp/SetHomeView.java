package com.melvitra.kcwc.me.message.mvp;

import com.melvitra.kcwc.mvp.view.WrapView;

import java.util.ArrayList;

/**
 * Receives the settings tree loaded by SetHomePresenter, on top of WrapView's methods.
 */
public interface SetHomeView extends WrapView {
    void showSetHomeList(ArrayList<SetHomeModel> setHomeList);
}
