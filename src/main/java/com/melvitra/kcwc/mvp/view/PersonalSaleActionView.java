/*
 * The callbacks take untyped Object payloads, so implementers must cast them before using specific
 * fields. The off-shift callback also receives a list of status strings.
 */
package com.melvitra.kcwc.mvp.view;

import java.util.List;

/**
 * @desc 个人中心卖车动态页面交互
 */

public interface PersonalSaleActionView extends WrapView{

    void getActionDeleteThread(Object object);

    void getActionOffShift(List<String> statuss, Object object);

    void getApplyListSuccess(Object object);

}
