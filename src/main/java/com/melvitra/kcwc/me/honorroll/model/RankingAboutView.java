/*
 * View contract whose implementer receives a RankingAboutModel.List to display.
 */
package com.melvitra.kcwc.me.honorroll.model;

import com.melvitra.kcwc.mvp.view.WrapView;

public interface RankingAboutView extends WrapView{
    void showRankingAbout(RankingAboutModel.List list);

}
