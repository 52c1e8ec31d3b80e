package com.melvitra.kcwc.me.honorroll.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * The rules of the honour rolls (HonerService.agreement): the text shown on the ranking
 * description page.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class RankingAboutModel {

    public List list;

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class List {
        public String title;
        public String content;
    }
}
