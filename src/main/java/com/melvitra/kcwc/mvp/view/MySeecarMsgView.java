/*
 * Shows a list of OrderItem entries and, through showCount, the Pagination that goes with it.
 */
package com.melvitra.kcwc.mvp.view;

import com.melvitra.kcwc.mvp.model.MySeecarMsgModel;
import com.melvitra.kcwc.mvp.model.Pagination;

import java.util.List;

public interface MySeecarMsgView extends WrapView {
    void showMySeecarList(List<MySeecarMsgModel.OrderItem> itemList);

    void showCount(Pagination pagination);
}
