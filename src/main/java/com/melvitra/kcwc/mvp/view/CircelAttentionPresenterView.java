/*
 * Result callbacks for adding and cancelling an attention; each success passes a data string and
 * each failure an error string.
 */
package com.melvitra.kcwc.mvp.view;

public interface CircelAttentionPresenterView extends WrapView {
    /*******************添加关注反馈接口************************/
    void attentionSuccess(String data);

    void attentionFailed(String errorMsg);

    /*******************取消关注反馈接口************************/
    void cancelAttentionSuccess(String data);

    void cancelAttentionFailed(String error);

}
