/*
 * Splits a car-viewing record screen into two parts: a header filled from a
 * RecordSeeCarModel.UserItem and a list filled from RecordSeeCarModel.ListItem entries.
 */
package com.melvitra.kcwc.mvp.view;

import com.melvitra.kcwc.mvp.model.RecordSeeCarModel;

import java.util.ArrayList;

/**
 * ProjectName: 看车记录
 */
public interface RecordSeeCarView extends WrapView {

    void showSeeCarHead(RecordSeeCarModel.UserItem userItem);

    void showSeeCar(ArrayList<RecordSeeCarModel.ListItem> items);
}
