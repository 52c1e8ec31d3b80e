/*
 * Shows an evaluation total and a list of PopmanEsItem entries through separate callbacks.
 */
package com.melvitra.kcwc.mvp.view;

import com.melvitra.kcwc.mvp.model.PopmanEslistModel;

import java.util.ArrayList;

public interface MyEvaluateView extends WrapView {
    void showMyEvaluateCount(int total);

    void showMyEvaluateList(ArrayList<PopmanEslistModel.PopmanEsItem> evaluateList);
}
