/*
 * Jackson-decoded list response: the book with id, title, creator and cover, plus one
 * ApplydetailBean per application in apply_lists; unknown JSON properties are skipped.
 */
package com.melvitra.kcwc.friend.carplay.roadbook.mvp;

import android.support.annotation.Keep;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
public class RoadApplyBean {

    public BookBean book;
    public List<ApplydetailBean> apply_lists;


    @Keep
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class BookBean {

        public int id;
        public String title;
        public int create_by;
        public String cover;
    }


}
