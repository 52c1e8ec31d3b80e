package com.melvitra.kcwc.mvp.view;

import com.melvitra.kcwc.mvp.model.AboutModel;

/**
 * Filename:   com.melvitra.kcwc.mvp.view.AboutView.java
 * @description: 关于页面接口
 */
public interface AboutView extends WrapView {

    /**
     * 显示关于信息页面
     * @param model mvp.model
     */
    void showAbout(AboutModel model);
}
