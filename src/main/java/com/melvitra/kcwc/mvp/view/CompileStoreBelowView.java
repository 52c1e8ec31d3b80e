/*
 * Callbacks for several requests: a generic BaseBean result, a list of car colours, and loaded
 * CompileStoreBean data.
 */
package com.melvitra.kcwc.mvp.view;

import com.melvitra.kcwc.mvp.model.BaseBean;
import com.melvitra.kcwc.mvp.model.CarColor;
import com.melvitra.kcwc.mvp.model.CompileStoreBean;

import java.util.List;

public interface CompileStoreBelowView  extends WrapView{

	/**
	 * The only failure callback declared here; it takes the error text.
	 */
	void dataListDefeated(String errorMsg);

	void dataSucceed(BaseBean data);

	void dataColourSucceed(List<CarColor> data);

	void gainDataSucceed(CompileStoreBean data);
}
