/*
 * Screen callbacks that report that saving succeeded, or give the error text.
 */
package com.melvitra.kcwc.mvp.view;

public interface SelfDriveSaveBoxView extends WrapView {
    void saveFail(String err);

    void saveSuccess();
}
