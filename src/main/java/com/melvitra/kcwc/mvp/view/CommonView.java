package com.melvitra.kcwc.mvp.view;

/**
 * @Descrip: 通用请求结果返回
 */
public interface CommonView extends WrapView {

    /***
     * 请求成功
     */
    void operateSuccess();

    /*请求失败*/
    void operateFail(String errMsg);
}
