/*
 * Two callbacks: one collect item, and the nested list items of a custom-made entry, both typed
 * from CustomizedCollectModel.
 */
package com.melvitra.kcwc.mvp.view;

import com.melvitra.kcwc.mvp.model.CustomizedCollectModel;

import java.util.ArrayList;

public interface CustomizedCollectView extends WrapView{

    void showCollect(CustomizedCollectModel.CollectItem response);

    void showCustomized(ArrayList<CustomizedCollectModel.CustomMadeItem.ListItem> response);

}
