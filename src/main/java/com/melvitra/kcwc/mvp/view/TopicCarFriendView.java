/*
 * One callback that hands the screen a TopicCarFriendModel to display.
 */
package com.melvitra.kcwc.mvp.view;

import com.melvitra.kcwc.mvp.model.TopicCarFriendModel;

public interface TopicCarFriendView extends WrapView {
    void showTopicCarFriend(TopicCarFriendModel model);
}
