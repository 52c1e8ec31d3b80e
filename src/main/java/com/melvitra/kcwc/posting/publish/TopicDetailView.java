/*
 * Callbacks that show a loaded topic's details or an error message.
 */
package com.melvitra.kcwc.posting.publish;

import com.melvitra.kcwc.mvp.model.TopicDetailModel;
import com.melvitra.kcwc.mvp.view.WrapView;

public interface TopicDetailView extends WrapView {
    /**
     * 显示话题详情
     */
    void showTopicDetail(TopicDetailModel topic);

    /**
     * 展示错误
     */
    void showError(String msg);
}
