/*
 * Reports posting an answer as success, or as failure with a message.
 */
package com.melvitra.kcwc.mvp.view;

public interface IaskAnswerPresenterView extends WrapView {
    void postAnswerFailed(String message);

    void postAnswerSuccess();
}
