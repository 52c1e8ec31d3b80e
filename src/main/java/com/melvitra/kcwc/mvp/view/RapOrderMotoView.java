/*
 * Declares two callbacks. The header callback takes the Pagination, and the list callback takes
 * RapBuymotoModel.RapbuyItem entries in an ArrayList.
 */
package com.melvitra.kcwc.mvp.view;

import com.melvitra.kcwc.mvp.model.Pagination;
import com.melvitra.kcwc.mvp.model.RapBuymotoModel;

import java.util.ArrayList;

/**
 * ProjectName:预约试驾订单摩托车
 */
public interface RapOrderMotoView extends WrapView {

    public void showHead(Pagination pagination);

    public void showPreBuyList(ArrayList<RapBuymotoModel.RapbuyItem> items);
}
