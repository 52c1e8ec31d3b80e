/*
 * Callbacks for two requests: a list request with no success payload, and a detail request
 * delivering CompileDrivingBean.
 */
package com.melvitra.kcwc.mvp.view;

import com.melvitra.kcwc.mvp.model.CompileDrivingBean;

public interface CompileDrivingView  extends WrapView{

	void dataListSucceed();

	void dataListDefeated(String errorMsg);

	void dataSucceed(CompileDrivingBean data);

	void dataDefeated(String errorMsg);
}
