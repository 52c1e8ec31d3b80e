/*
 * Contract a presenter uses to push results to a view: a share object to show and a message
 * string, on top of WrapView.
 */
package com.melvitra.kcwc.posting.insertlink.mvp;

import com.melvitra.kcwc.mvp.view.WrapView;
import com.melvitra.kcwc.posting.insertlink.model.DynamicShareObj;

public interface InsertLinkView extends WrapView {

    /**
     * 处理动态分享的视图对象
     */
    void showShareObj(DynamicShareObj dynamicShareObj);


    void showMessage(String msg);
}
