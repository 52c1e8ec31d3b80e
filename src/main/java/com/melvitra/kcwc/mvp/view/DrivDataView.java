/*
 * Callbacks for a driving list screen: list data and banner data each get their own success and
 * failure methods.
 */
package com.melvitra.kcwc.mvp.view;

import com.melvitra.kcwc.mvp.model.BannerModel;
import com.melvitra.kcwc.mvp.model.DrvingListModel;

public interface DrivDataView  extends WrapView{

	void dataListSucceed(DrvingListModel data);

	void dataListDefeated(String errorMsg);

	void dataBannerSucceed(BannerModel data);

	void dataBannerDefeated(String errorMsg);
}
