/*
 * Callbacks through which a presenter fills an exhibition detail screen: banner images, exhibition
 * and place lists, the head model, menu items, a plink string list with a number, and a jump with
 * no data.
 */
package com.melvitra.kcwc.mvp.view;

import com.melvitra.kcwc.mvp.model.ExhibitPlace;
import com.melvitra.kcwc.mvp.model.Exhibition;
import com.melvitra.kcwc.mvp.model.ExhibitionDetailModel;
import com.melvitra.kcwc.mvp.model.Image;
import java.util.ArrayList;
import java.util.List;

public interface ExhibitDetailView extends WrapView {
    void showBanner(ArrayList<Image> lunbotuList);

    void showExhibitionList(ArrayList<Exhibition> list);

    void showHead(ExhibitionDetailModel model);

    void showJump();

    void showMenu(List<ExhibitionDetailModel.MenuItem> menuItems);

    void showPlaceList(ArrayList<ExhibitPlace> placeList);

    void showPlink(ArrayList<String> plinkList, int num);
}
