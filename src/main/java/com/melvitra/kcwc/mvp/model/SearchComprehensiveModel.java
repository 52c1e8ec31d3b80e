/*
 * Jackson model for a combined search response with twitter, topic and user sections. As an
 * ISearchResult, it exposes only the twitter section's items through getList. Topic and user
 * entries are reached through their public fields.
 */
package com.melvitra.kcwc.mvp.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.melvitra.kcwc.seek.model.ISearchResult;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class SearchComprehensiveModel implements ISearchResult {
    public Twitter twitter;
    public List<Thread> topic;
    public List<User> user;

    /**
     * Returns null both when the twitter object is missing and when its list is missing, so
     * callers must null-check the result before iterating.
     */
    @Override
    public List getList() {
        return twitter != null ? twitter.list : null;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class User {
        public int id;
        public String nickname;
        public String avatar;
        public int sex;
        public String index;
        public String type;
        public int thread_num;
        public int fans_num;
        public int follow_num;
        public int vip_type;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Thread {
        public int id;
        public String title;
        public String cover;
        public int fans_num;
        public int twitter_num;
        public String intro;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Twitter {
        /**
         * These items are the only ones getList hands to ISearchResult callers. Total is a
         * separate count read from JSON, not computed from this list.
         */
        public List<HomeListItem> list;
        public int total;
    }
}
