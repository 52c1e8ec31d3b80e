/*
 * Screen callbacks for a topic page: its TopicCommonDetailModel, a generic failure, the results of
 * applying as host, and the success of following or unfollowing.
 */
package com.melvitra.kcwc.mvp.view;

import com.melvitra.kcwc.mvp.model.TopicCommonDetailModel;

public interface TopicCommonDetailView extends WrapView {
    void applyHostFail(String msg);

    void applyHostSuccess();

    void attentionSuccess();

    void cancelAttentionSuccess();

    void showFail(String msg);

    void showTopicDetail(TopicCommonDetailModel topicDetail);
}
