/*
 * Abstract page listener for write-off records. adaptData casts the loaded object to
 * ScanWriteOffResultModel and returns its list field as it is, which is null when the response
 * lacked that field.
 */
package com.melvitra.kcwc.me.hotpot.view;

import com.melvitra.kcwc.me.hotpot.model.ScanWriteOffResultModel;
import com.melvitra.kcwc.pageloader.ViewPageLoader;

import java.util.List;

/**
 * 页面监听器：核销记录
 */

public abstract class ScanWriteOffResultListener extends ViewPageLoader<ScanWriteOffResultModel.Item, Object> {
    @Override
    public List adaptData(Object o) {
        return extractItems((ScanWriteOffResultModel)o);
    }


    public List<ScanWriteOffResultModel.Item> extractItems(ScanWriteOffResultModel scanWriteOffResultModel) {
        return scanWriteOffResultModel.list;
    }
}
