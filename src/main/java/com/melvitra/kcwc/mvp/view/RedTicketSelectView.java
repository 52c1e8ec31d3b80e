/*
 * Declares one callback that receives RedTicketModel.RedTicketModelItem entries as an ArrayList.
 */
package com.melvitra.kcwc.mvp.view;

import com.melvitra.kcwc.mvp.model.RedTicketModel;

import java.util.ArrayList;

/**
 * ProjectName:我的易拉宝
 */
public interface RedTicketSelectView extends WrapView {
    void showTickeList(ArrayList<RedTicketModel.RedTicketModelItem> list);
}
