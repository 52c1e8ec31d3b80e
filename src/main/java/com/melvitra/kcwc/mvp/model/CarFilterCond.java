/*
 * Filter option read by Jackson that DropDownGrid can show through getShowString.
 */
package com.melvitra.kcwc.mvp.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.melvitra.kcwc.util.HtmlFontUtil;
import com.melvitra.kcwc.view.DropDownGrid;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class CarFilterCond implements DropDownGrid.ShowItem, Serializable{

    public int id;
    public String name;
    public String tag_name; //标签名称
    public String desc;

    /**
     * Picks the display text in order desc, then tag_name, then name, skipping any that
     * HtmlFontUtil counts as blank; if all three are blank it shows the range, so min 10 and max
     * 20 give 10-20.
     */
    @Override
    public String getShowString() {
        if (!HtmlFontUtil.isBlankText(desc)) {
            return desc;
        }
        if (!HtmlFontUtil.isBlankText(tag_name)) {
            return tag_name;
        }
        if (!HtmlFontUtil.isBlankText(name)) {
            return name;
        }

        return min + "-" + max;
    }

    public int key;
    public int min;
    public int max;
    public int wheel_num;

    public boolean isSelected;
}
