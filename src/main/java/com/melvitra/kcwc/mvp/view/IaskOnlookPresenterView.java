/*
 * Reports an onlook request as success or failure; neither callback carries data.
 */
package com.melvitra.kcwc.mvp.view;

public interface IaskOnlookPresenterView extends WrapView {
    void showOnlookFailed();

    void showOnlookSuccess();
}
