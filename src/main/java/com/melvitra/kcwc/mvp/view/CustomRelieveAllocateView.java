/*
 * Reports whether a relieve-allocation request succeeded, or failed with a message.
 */
package com.melvitra.kcwc.mvp.view;

public interface CustomRelieveAllocateView extends WrapView {
    void relieveAllocateSuccess();

    void relieveAllocateFail(String msg);
}
