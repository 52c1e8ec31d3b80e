/*
 * Receives the list of IaskTypeModel categories from its presenter.
 */
package com.melvitra.kcwc.mvp.view;

import com.melvitra.kcwc.mvp.model.IaskTypeModel;
import java.util.ArrayList;

public interface IasktypePresenterView extends WrapView {
    void showIaskCate(ArrayList<IaskTypeModel> list);
}
