/*
 * Declares callbacks for publishing, caching and editing. Publish success and edit success each
 * come in two overloads: one with no arguments and one that carries a PublishEssayResult.
 */
package com.melvitra.kcwc.mvp.view;

import com.melvitra.kcwc.mvp.model.ActivityCacheModel;
import com.melvitra.kcwc.mvp.model.ActivityReleaseModel;
import com.melvitra.kcwc.mvp.model.PublishEssayResult;

public interface PublishSelfDriveView extends WrapView {

    void showPublishSuccess();

    void showPublishSuccess(PublishEssayResult publishEssayResult);

    void showPublishFail(String msg);

    void getCacheSuccess(ActivityCacheModel activityCacheModel);

    void getCacheFail(String msg);

    /**
     * Passes the ActivityReleaseModel together with a boolean sharedWeixin flag that the caller
     * supplies.
     */
    void showCreateCahceSuccess(ActivityReleaseModel activityReleaseModel,boolean sharedWeixin);

    void showCreateCahceFail(String msg);

    void showEditFail(String msg);

    void showEditSuccess();

    /**
     * The two booleans are positional, with isShared before fromThirdParty, so arguments passed in
     * swapped order still compile.
     */
    void showEditSuccess(PublishEssayResult publishEssayResult, boolean isShared, boolean fromThirdParty);



}
