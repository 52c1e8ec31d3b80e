/*
 * Screen callbacks that report whether deleting the share succeeded, or give the failure message.
 */
package com.melvitra.kcwc.mvp.view;

public interface ShareDeleteView extends WrapView {
    void shareDeleteFail(String msg);

    void shareDeleteSuccess();
}
