/*
 * Receives the list of IaskHomeModelItem entries that make up the home list.
 */
package com.melvitra.kcwc.mvp.view;

import com.melvitra.kcwc.mvp.model.IaskHomeModel;
import java.util.ArrayList;

public interface IaskHomePresenterView extends WrapView {
    void showIaskHomelist(ArrayList<IaskHomeModel.IaskHomeModelItem> listItems);
}
