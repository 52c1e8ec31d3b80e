/*
 * Screen callbacks for a topic update. Both outcomes echo back the url, the intro and the cover
 * flag.
 */
package com.melvitra.kcwc.mvp.view;

import com.melvitra.kcwc.mvp.model.BaseArryBean;

public interface UpdateTopicView extends WrapView {
    void updateTopicFail(String response, String url, String intro, boolean cover);

    void updateTopicSuccess(BaseArryBean response, String url, String intro, boolean isCover);
}
