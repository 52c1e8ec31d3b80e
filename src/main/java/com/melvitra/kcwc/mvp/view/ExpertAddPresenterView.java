/*
 * Reports posting an expert add as success, or as failure with a code string.
 */
package com.melvitra.kcwc.mvp.view;

public interface ExpertAddPresenterView extends WrapView {
    void showPostExpertAddFailed(String code);

    void showPostExpertAddSuccess();
}
