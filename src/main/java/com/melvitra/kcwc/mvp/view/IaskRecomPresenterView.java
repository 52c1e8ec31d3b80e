/*
 * Receives a list of ExpertAskDetailModel entries, shown as recommendations.
 */
package com.melvitra.kcwc.mvp.view;

import com.melvitra.kcwc.mvp.model.ExpertAskDetailModel;
import java.util.ArrayList;

public interface IaskRecomPresenterView extends WrapView {
    void showRecomd(ArrayList<ExpertAskDetailModel> models);
}
