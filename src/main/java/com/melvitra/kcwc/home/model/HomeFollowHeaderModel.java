/*
 * Plain data holder for a follow header: activity and community counts, their unread message
 * counts, and one hot activity entry.
 */
package com.melvitra.kcwc.home.model;

import com.melvitra.kcwc.mvp.model.HomePageBean;

public class HomeFollowHeaderModel {

    public int                                     activityCount;

    public int                                     communityCount;

    public HomePageBean.HotActivityNew             hotActivity;    // 热门活动

    public int                                     activityMsgCount;
    public int                                     communityMsgCount;

}
