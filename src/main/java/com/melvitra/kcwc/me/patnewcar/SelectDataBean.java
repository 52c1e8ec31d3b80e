/*
 * Jackson-mapped params response for a filter screen. It holds the brand data, option lists for
 * uploader, reviewer and status, and the current selections. Unknown JSON fields are ignored.
 * SelectItem shows its name in ChoosePopWindow.
 */
package com.melvitra.kcwc.me.patnewcar;

import android.support.annotation.Keep;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.melvitra.kcwc.view.window.ChoosePopWindow;

import java.util.ArrayList;

@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
public class SelectDataBean {
    public SelectBrandModel brand;
    public ArrayList<SelectItem> post_user;
    public ArrayList<SelectItem> review_user;
    public ArrayList<SelectItem> status;
    /**
     * A single item, unlike the other selections, which are lists.
     */
    public SelectItem select_post_user;
    public ArrayList<SelectItem> select_review_user;
    public ArrayList<SelectItem> select_status;


    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class SelectItem implements ChoosePopWindow.PopItem {

        public int id;
        public String name;

        @Override
        public String getShowText() {
            // The pop window shows only the name; id is the value kept with it.
            return name;
        }

    }
}
