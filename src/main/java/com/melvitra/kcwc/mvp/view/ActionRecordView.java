package com.melvitra.kcwc.mvp.view;

import com.melvitra.kcwc.mvp.model.ActionRecordModel;

/**
 * Filename:   com.melvitra.kcwc.mvp.view.ActionRecordView.java
 */
public interface ActionRecordView extends WrapView {

    /**
     * 行为记录
     * @param data
     */
    void showActionRecord(ActionRecordModel data);
}
