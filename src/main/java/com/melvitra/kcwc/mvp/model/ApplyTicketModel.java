/*
 * Maps a counted list of ticket applicants with mobile, nickname and car brand, series and model.
 */
package com.melvitra.kcwc.mvp.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ApplyTicketModel {
    public int count;

    public List<User> list;

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class User {
        public int id;
        @JsonProperty("user_mobile")
        public String mobile;
        /**
         * nickname, brand, series and car start as empty strings, so a missing key leaves ""
         * rather than null, while mobile stays null.
         */
        @JsonProperty("user_nickname")
        public String nickname = "";
        public String brand = "";
        public String series = "";
        public String car = "";
    }
}
