/*
 * Shows a list of exhibit events, or a message when there are no more to load.
 */
package com.melvitra.kcwc.mvp.view;

import com.melvitra.kcwc.mvp.model.ExhibitEvent;

import java.util.List;

public interface EventListView  extends WrapView{

    void showEventList(List<ExhibitEvent> list);

    void showNomore(String msg);
}
