/*
 * Screen callbacks: success carries the response and a position, failure only a string.
 */
package com.melvitra.kcwc.mvp.view;

import com.melvitra.kcwc.mvp.model.BaseArryBean;

public interface TopicTopView extends WrapView {
    void topicTopFail(String response);

    void topicTopSuccess(BaseArryBean response, int pos);
}
