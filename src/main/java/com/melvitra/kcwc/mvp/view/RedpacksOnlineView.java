/*
 * Screen callbacks: a count and a list of RedpackItem entries, delivered through separate calls.
 */
package com.melvitra.kcwc.mvp.view;

import com.melvitra.kcwc.mvp.model.RedpackOnlineModel;
import java.util.ArrayList;

public interface RedpacksOnlineView extends WrapView {
    void showOnlineCount(int count);

    void showRepacksOnline(ArrayList<RedpackOnlineModel.RedpackItem> items);
}
