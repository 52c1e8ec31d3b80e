/*
 * Screen callbacks for picking contacts: a list of CarFirendSelectItem entries, or a failure given
 * as separate error code and message strings.
 */
package com.melvitra.kcwc.mvp.view;

import com.melvitra.kcwc.mvp.model.CarFirendSelectModel;
import java.util.ArrayList;

public interface SelectContanctPresenterView extends WrapView {
    void showUserContact(ArrayList<CarFirendSelectModel.CarFirendSelectItem> contactItems);

    void showUserContactFailure(String errorCode, String errorMsg);
}
