/*
 * Screen callbacks that report that closing succeeded, or give the error text when it failed.
 */
package com.melvitra.kcwc.mvp.view;

public interface SeecarClosePresenterView extends WrapView {
    void showCloseFailed(String error);

    void showCloseSuccess();
}
