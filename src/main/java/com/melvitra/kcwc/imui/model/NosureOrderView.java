/*
 * Receives the order list from NosureOrderPresenter, but only when the server returns status code
 * 0.
 */
package com.melvitra.kcwc.imui.model;

import com.melvitra.kcwc.imui.bean.NosureOrderBean;
import com.melvitra.kcwc.mvp.view.WrapView;

import java.util.ArrayList;

public interface NosureOrderView extends WrapView {
    void showNosureOrder(ArrayList<NosureOrderBean> bean);
}
