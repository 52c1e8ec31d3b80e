/*
 * Pairs a category string with a list of TopicCarFriendModel.ActivityModel user entries.
 */
package com.melvitra.kcwc.mvp.model;

import java.util.List;

public class TopicCarFriendCommonModel {


    /**
     * category
     */
   public String category;

    /**
     * 普通用户
     */
    public List<TopicCarFriendModel.ActivityModel> activityModel;


}
