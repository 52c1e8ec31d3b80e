/*
 * Declares one callback that receives customer track entries as
 * CustomerTrackModel.CustomerTrackItem values in an ArrayList.
 */
package com.melvitra.kcwc.mvp.view;

import com.melvitra.kcwc.mvp.model.CustomerTrackModel;

import java.util.ArrayList;

public interface PotentialCustomerTrackView extends WrapView {

    public void showTrackList(ArrayList<CustomerTrackModel.CustomerTrackItem> list);
}
