/*
 * Activity scene type that can be listed in a DropDownGrid. getShowString hands the grid only the
 * title, so short_title and the three logos play no part in the label text.
 */
package com.melvitra.kcwc.mvp.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.melvitra.kcwc.view.DropDownGrid;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ActivityEventsTypeModel  implements DropDownGrid.ShowItem, Serializable{
    public int id;
    public String title;
    public String short_title;
    public String logo;
    public String select_logo;
    public String big_logo;
    //是否roadbook
    public int roadbookLogo;


    /**
     * Returns the title as is, so a null title gives a null label.
     */
    @Override
    public String getShowString() {
        return title;
    }

}
