/*
 * Defines a host that attaches the topic view and accepts a TopicSelectListener.
 */
package com.melvitra.kcwc.posting.refactor;

import android.view.View;

/**
 * 操作组协调
 */

public interface ToolbarHost {
     void attachView(View topicView);
     void setTopicListener(TopicSelectListener topicListener);
}
