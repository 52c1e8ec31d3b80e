/*
 * Splits a record screen into two parts: a header filled from a RecordActivityModel.UserItem and a
 * list filled from RecordActivityModel.ListItem entries.
 */
package com.melvitra.kcwc.mvp.view;

import com.melvitra.kcwc.mvp.model.RecordActivityModel;

import java.util.ArrayList;

/**
 * ProjectName: 活动记录
 */
public interface RecordActivityView extends WrapView {

    void showActivityHead(RecordActivityModel.UserItem recordActivityModel);

    void showActivity(ArrayList<RecordActivityModel.ListItem> items);

}
