/*
 * Declares callbacks that report three things: a bound organization as an Account.Org, an
 * unbinding result as an int status, and the outcome of the telephone-online setting.
 */
package com.melvitra.kcwc.mvp.view;

import com.melvitra.kcwc.mvp.model.Account;

public interface OnlineTelsetPresenterView extends WrapView {

    public void showBindStatus(Account.Org org);

    public void showdelBindStatus(int status);

    public void showSetTelOnlineSuccess();

    public void showSetTelOnlineFailed(String msg);

}
