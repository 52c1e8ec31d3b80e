/*
 * Declares one shared failure callback and three success callbacks. Each success callback delivers
 * a different bean: the organization record list, a single IntegralRecordBean, or the purchase
 * record list.
 */
package com.melvitra.kcwc.mvp.view;

import com.melvitra.kcwc.mvp.model.IntegralPurchaseRecordListBean;
import com.melvitra.kcwc.mvp.model.IntegralRecordBean;
import com.melvitra.kcwc.mvp.model.OrgIntegralRecordListBean;

/**
 * ProjectName: 组织积分记录
 */
public interface OrgIntegralRecordView extends WrapView {

    void dataListDefeated(String msg);

    void DatalistSucceed(OrgIntegralRecordListBean listBean);

    void RecordSucceed(IntegralRecordBean recordBean);

    void PurchaseRecordSucceed(IntegralPurchaseRecordListBean recordBean);
}
