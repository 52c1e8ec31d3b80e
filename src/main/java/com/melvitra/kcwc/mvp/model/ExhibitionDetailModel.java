/*
 * Holds what getExhibitionDetail returns for one exhibition: image lists, the places with their
 * brands, the Exhibition itself, and the menu entries shown on its page.
 */
package com.melvitra.kcwc.mvp.model;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.melvitra.kcwc.see.exhibition.detail.views.MenuHolder;

import java.util.ArrayList;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ExhibitionDetailModel {
    /**
     * pink_imgs fills pinkImgs, while coverlist keeps its own name.
     */
    @JsonProperty("pink_imgs")
    public ArrayList<String> pinkImgs;
    public ArrayList<String> coverlist;
    @JsonProperty("exhibit_placelist")
    public ArrayList<ExhibitPlace> exhibitPlacelist;
    public Exhibition exhibition;
    public List<MenuItem> menuList;

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class MenuItem {

        /**
         * The icon and tap action of this menu entry, filled on the device.
         */
        @JsonIgnore
        public MenuHolder.MenuEntry bean;
        public int id;
        public String title;
        public String url;
    }
}
