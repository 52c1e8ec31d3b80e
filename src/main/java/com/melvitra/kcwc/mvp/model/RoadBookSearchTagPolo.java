/*
 * Jackson-bound tag with id, pid and title that plugs into RoadBookSearchPopwindow as a SearchItem
 * and shows its title; a null title is passed through unchanged.
 */
package com.melvitra.kcwc.mvp.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.melvitra.kcwc.view.RoadBookSearchPopwindow;

@JsonIgnoreProperties(ignoreUnknown = true)
public class RoadBookSearchTagPolo implements RoadBookSearchPopwindow.SearchItem {
    public int id;
    public int pid;
    public String title;

    @Override
    public String getShowString() {
        return title;
    }
}
