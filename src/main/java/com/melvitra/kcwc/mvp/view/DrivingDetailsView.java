/*
 * Callbacks for a driving detail screen: detail data or a failure message, road book data, and a
 * BaseBean result for one more action.
 */
package com.melvitra.kcwc.mvp.view;

import com.melvitra.kcwc.mvp.model.BaseBean;
import com.melvitra.kcwc.mvp.model.DrivDetailsBean;
import com.melvitra.kcwc.mvp.model.DrivingRoadBookBean;

public interface DrivingDetailsView extends WrapView {

	void detailsDataSucceed(DrivDetailsBean data);

	void detailsDataFeated(String errorMsg);

	void DetailsSucceed( DrivingRoadBookBean data);
	/*取消报名*/
	void ApplyCancelSucceed(BaseBean data) ;
}
