/*
 * Reports a save as succeeded, or failed with an error message.
 */
package com.melvitra.kcwc.mvp.view;

public interface EditCustomerView extends WrapView {

    /*保存成功回调*/
    void saveSuccess();

    void saveFail(String errMsg);

}
