/*
 * Callbacks for a list request with no success payload and a detail request whose success carries
 * CompilePleaseBean.
 */
package com.melvitra.kcwc.mvp.view;

import com.melvitra.kcwc.mvp.model.CompilePleaseBean;

public interface CompilePleaseView  extends WrapView{

	void dataListSucceed();

	void dataListDefeated(String errorMsg);

	void dataSucceed(CompilePleaseBean data);

	void dataDefeated(String errorMsg);
}
