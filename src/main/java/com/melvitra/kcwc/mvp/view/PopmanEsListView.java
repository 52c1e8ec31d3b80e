/*
 * Declares one callback that receives the list of PopmanEslistModel.PopmanEsItem entries.
 */
package com.melvitra.kcwc.mvp.view;

import com.melvitra.kcwc.mvp.model.PopmanEslistModel;

import java.util.List;

public interface PopmanEsListView extends WrapView {

    public void showPopmanEsList(List<PopmanEslistModel.PopmanEsItem> list);
}
