/*
 * Receives a list of ContactUser entries from its presenter for display.
 */
package com.melvitra.kcwc.mvp.view;

import com.melvitra.kcwc.mvp.model.ContactUser;
import java.util.ArrayList;

public interface MyFellowView extends WrapView {
    void showMyFellows(ArrayList<ContactUser> arrayList);
}
