/*
 * Callback that receives the TopicDetailModel of a topic the user picks.
 */
package com.melvitra.kcwc.posting.refactor;

import com.melvitra.kcwc.mvp.model.TopicDetailModel;

public interface TopicSelectListener {
         void onTopicSelected(TopicDetailModel model);
    }
