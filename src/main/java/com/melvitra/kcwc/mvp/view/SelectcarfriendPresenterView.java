/*
 * Screen callbacks that give a list of CarFirendTitle entries, or a failure as a code string and a
 * message.
 */
package com.melvitra.kcwc.mvp.view;

import com.melvitra.kcwc.mvp.model.CarFirendSelectModel.CarFirendTitle;
import java.util.ArrayList;

public interface SelectcarfriendPresenterView extends WrapView {
    void showUserContact(ArrayList<CarFirendTitle> items);

    void showUserContactFailure(String code, String msg);
}
