/*
 * Declares one callback that receives the whole RedpackEventDetailModel for display.
 */
package com.melvitra.kcwc.mvp.view;

import com.melvitra.kcwc.mvp.model.RedpackEventDetailModel;

/**
 * ProjectName:易拉宝管理列表和详情
 */
public interface RedpackEventDetailView extends WrapView {

    public void showRepackDetailModel(RedpackEventDetailModel redpackEventDetailModel);



}
