/*
 * Home list view contract that also receives a list of square topics.
 */
package com.melvitra.kcwc.home.view;

import com.melvitra.kcwc.mvp.model.HomeSquareModel;

import java.util.ArrayList;

public interface TopicListView extends HomeListView{
    void showTopics(ArrayList<HomeSquareModel.Topic> topics);
}
