/*
 * Paged response holding counters, a long last_time, a follow list of users and a feed list of
 * HomeListItem entries, all bound by Jackson with unknown keys ignored.
 */
package com.melvitra.kcwc.mvp.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.ArrayList;

@JsonIgnoreProperties(ignoreUnknown = true)
public class HomeFellowModel {

    public int  page;
    public int  size;
    public int  count;
    public int  follow_num;
    public int  new_twitter_num;
    public int  follow_more;
    public long last_time;

    public ArrayList<HomeUserInfo> follow;
    public ArrayList<HomeListItem> feed;
}
