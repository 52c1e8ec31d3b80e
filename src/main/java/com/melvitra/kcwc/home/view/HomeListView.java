/*
 * View contract for home lists that receives items or users together with the total count.
 */
package com.melvitra.kcwc.home.view;

import com.melvitra.kcwc.mvp.model.HomeListItem;
import com.melvitra.kcwc.mvp.model.HomeUserInfo;
import com.melvitra.kcwc.mvp.view.WrapView;

import java.util.ArrayList;

public interface HomeListView extends WrapView{
    public void showList(ArrayList<HomeListItem> list,int total);
    public void showUsers(ArrayList<HomeUserInfo> list,int total);

}
