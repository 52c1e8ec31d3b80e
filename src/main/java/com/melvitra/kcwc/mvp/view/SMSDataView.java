/*
 * One callback that passes the screen untyped data to load.
 */
package com.melvitra.kcwc.mvp.view;

public interface SMSDataView extends WrapView {
    void loadData(Object objData);
}
