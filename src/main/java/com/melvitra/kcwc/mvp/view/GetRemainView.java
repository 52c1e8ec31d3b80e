/*
 * Two overloads receive a GetRemainModel, and the second also carries a
 * PersonalSaleCarsApplyModel.ListBean.
 */
package com.melvitra.kcwc.mvp.view;

import com.melvitra.kcwc.mvp.model.GetRemainModel;
import com.melvitra.kcwc.mvp.model.PersonalSaleCarsApplyModel;

public interface GetRemainView extends WrapView {
    void showGetRemain(GetRemainModel getRemain);

    void showGetRemain(GetRemainModel model, PersonalSaleCarsApplyModel.ListBean mListBean);
}
