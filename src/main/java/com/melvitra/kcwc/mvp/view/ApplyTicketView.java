package com.melvitra.kcwc.mvp.view;

import com.melvitra.kcwc.mvp.model.ApplyTicketModel;
import com.melvitra.kcwc.mvp.model.PreTicketModel;
import com.melvitra.kcwc.mvp.model.TicketDescModel;

/**
 * @description: 门票申请表单展示
 */
public interface ApplyTicketView extends WrapView {
    /**
     * 展示车展门票详情参数
     * @param model PreTicketModel
     */
    void showForms(PreTicketModel model);
    /**
     * 展示参与门票
     * @param model ApplyTicketModel
     */
    void showApplyList(ApplyTicketModel model);

    /**
     * 展示门票广告
     * @param text 广告内容
     */
    void showAD(String text);


    /**
     * 展示门票描述
     * @param model 门票描述model
     */
    void showTicketDesc(TicketDescModel model);
}
