package com.melvitra.kcwc.mvp.view;

import com.melvitra.kcwc.mvp.model.ApplyHintModel;

/**
 * Filename:   com.melvitra.kcwc.mvp.view.ApplyHintView.java
 * @description: 申请提示信息
 */
public interface ApplyHintView extends WrapView {
    /**
     * 展示申请提示信息
     * @param model ApplyHintModel
     */
    void showApplyHint(ApplyHintModel model);
}
