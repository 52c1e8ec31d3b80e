/*
 * Splits a ticket record screen into two parts: a header filled from a RecordTicketModel.UserItem
 * and a list filled from RecordTicketModel.ListItem entries.
 */
package com.melvitra.kcwc.mvp.view;

import com.melvitra.kcwc.mvp.model.RecordTicketModel;

import java.util.ArrayList;

/**
 * ProjectName:我的记录-观展
 */
public interface RecordTicketView extends WrapView {

    void showTicketHead(RecordTicketModel.UserItem userItem);

    void showTicket(ArrayList<RecordTicketModel.ListItem> items);

}
