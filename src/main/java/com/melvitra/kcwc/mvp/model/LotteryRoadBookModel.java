/*
 * Binds a counted list of road-book entries, each with an author uid and nickname, title, cover,
 * position and creation time. The entries are Serializable, but the wrapper is not.
 */
package com.melvitra.kcwc.mvp.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class LotteryRoadBookModel {

    public int count;
    public List<ListBean> list;

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class ListBean implements Serializable{

        public int uid;
        public int position;
        public int id;
        public String title;
        public String cover;
        public String nickname;
        public String create_time;
    }
}
