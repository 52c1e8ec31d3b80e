/*
 * Declares callbacks for a paginated list. They receive the Pagination for the count, the page of
 * PreSeecarModel.PreSeecarItem entries, and an error signal that takes no arguments.
 */
package com.melvitra.kcwc.mvp.view;

import com.melvitra.kcwc.mvp.model.Pagination;
import com.melvitra.kcwc.mvp.model.PreSeecarModel;

import java.util.ArrayList;

/**
 * ProjectName:我的预看车
 */
public interface PreSeecarView extends WrapView {

    public void onError49959();

    public void showListCount(Pagination pagination);


    public void showPreBuylist(ArrayList<PreSeecarModel.PreSeecarItem> list);

}
