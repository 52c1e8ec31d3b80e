/*
 * Callbacks with one failure method and two successes: a generic BaseBean result and detail data
 * as ContinueBean.
 */
package com.melvitra.kcwc.mvp.view;

import com.melvitra.kcwc.mvp.model.BaseBean;
import com.melvitra.kcwc.mvp.model.ContinueBean;

public interface ContinueView extends WrapView {

	void  detailsDataFeated(String errorMsg);

	void DetaSucceed(BaseBean data);

	void DetailsSucceed(ContinueBean data);
}
