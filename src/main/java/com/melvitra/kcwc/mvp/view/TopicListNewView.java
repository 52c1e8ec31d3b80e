/*
 * Screen callbacks: a TopicListModel for the list and, through a separate call, a TopicTypeModel
 * list for the title area.
 */
package com.melvitra.kcwc.mvp.view;

import com.melvitra.kcwc.mvp.model.TopicListModel;
import com.melvitra.kcwc.mvp.model.TopicTypeModel;
import java.util.List;

public interface TopicListNewView extends WrapView {
    void showTopicList(TopicListModel data);

    void showTopicTile(List<TopicTypeModel> data);
}
