/*
 * Callbacks for a topic detail screen: list data as TopicDetailsListBean, detail as
 * TopicDetailsBean, and two BaseArryBean results for separate update and top actions.
 */
package com.melvitra.kcwc.mvp.view;

import com.melvitra.kcwc.mvp.model.BaseArryBean;
import com.melvitra.kcwc.mvp.model.TopicDetailsBean;
import com.melvitra.kcwc.mvp.model.TopicDetailsListBean;

public interface CompileTopicDetailsView extends WrapView {
	void dataListSucceed(TopicDetailsListBean data);

	/**
	 * The only failure callback declared here; it takes the error text.
	 */
	void dataListDefeated(String errorMsg);

	void dataSucceed(TopicDetailsBean data);

	void UpdateSucceed(BaseArryBean data);

	void TopSucceed(BaseArryBean data);

}
