/*
 * The list and its total count arrive through separate callbacks, and the count arrives as a plain
 * int.
 */
package com.melvitra.kcwc.mvp.view;

import com.melvitra.kcwc.mvp.model.RedpackManageListModel;

import java.util.ArrayList;

/**
 * ProjectName:易拉宝管理列表和详情
 */
public interface RedpackManageListView extends WrapView {

    public void showRedpackList(ArrayList<RedpackManageListModel.RedpackItem> redpackItems);

    public void showRedPackCount(int count);

}
