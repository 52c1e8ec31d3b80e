/*
 * Reports a like result together with a position, or a failure message.
 */
package com.melvitra.kcwc.mvp.view;

import com.melvitra.kcwc.mvp.model.LikeBean;

public interface DiggPresenterView  extends WrapView{

	void diggSuccess(LikeBean result,int position);
	void  diggFailed(String msg);

}
