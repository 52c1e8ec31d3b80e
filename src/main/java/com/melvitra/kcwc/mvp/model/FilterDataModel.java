/*
 * Groups a filter screen's choices. The poster, reviewer and status lists are renamed keys of
 * id/name pairs, and brandList binds by its own name.
 */
package com.melvitra.kcwc.mvp.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

public class FilterDataModel {

    @JsonProperty("post_user")
    public List<Status> postUserList;

    @JsonProperty("review_user")
    public List<Status> reviewUserList;

    @JsonProperty("status")
    public List<Status> statusList;

    public List<FilterBrandModel> brandList;

    /**
     * A second brand model nested here, whose factory_list fills FactoryListBean entries.
     */
    public static class FilterBrandModel {
        public int auth;
        public StoreExhibitionBean.Event event;

        @JsonProperty("factory_list")
        public List<FactoryListBean> factoryList;
    }


    public static class Status {
        public int id;
        public String name;
    }
}
