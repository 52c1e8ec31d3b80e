/*
 * Abstract page listener for the voucher list. adaptData casts the loaded object to
 * ScanWriteOffModel and returns its data list, so any other object type throws ClassCastException.
 */
package com.melvitra.kcwc.me.hotpot.view;

import com.melvitra.kcwc.me.hotpot.model.ScanWriteOffModel;
import com.melvitra.kcwc.pageloader.ViewPageLoader;

import java.util.List;

/**
 * 扫码核销 列表页 监听器
 */

public abstract class ScanWriteOffListener extends ViewPageLoader<ScanWriteOffModel.Item, Object> {
    @Override
    public List adaptData(Object o) {
        return extractItems((ScanWriteOffModel)o);
    }


    public List<ScanWriteOffModel.Item> extractItems(ScanWriteOffModel scanWriteOffModel) {
        return scanWriteOffModel.data;
    }
}
