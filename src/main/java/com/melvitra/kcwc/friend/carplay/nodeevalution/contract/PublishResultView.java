/*
 * Declares the single callback through which a view receives the outcome of publishing an
 * evaluation.
 */
package com.melvitra.kcwc.friend.carplay.nodeevalution.contract;

import com.melvitra.kcwc.mvp.model.PublishNodeEvaluationResult;
import com.melvitra.kcwc.mvp.view.WrapView;

public interface PublishResultView extends WrapView {

    void showPublishResult(PublishNodeEvaluationResult result);
}
