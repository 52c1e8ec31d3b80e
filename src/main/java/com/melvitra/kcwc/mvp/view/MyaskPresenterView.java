/*
 * Screen callbacks: show a count and a list of IaskHomeModelItem entries, each through its own
 * call.
 */
package com.melvitra.kcwc.mvp.view;

import com.melvitra.kcwc.mvp.model.IaskHomeModel.IaskHomeModelItem;
import java.util.ArrayList;

public interface MyaskPresenterView extends WrapView {
    void showAskCount(int count);

    void showMyAskList(ArrayList<IaskHomeModelItem> askList);
}
