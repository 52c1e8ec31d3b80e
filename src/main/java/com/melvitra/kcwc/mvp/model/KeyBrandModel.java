/*
 * Brand entry for an indexed list, with a selected field and Java serialization support.
 */
package com.melvitra.kcwc.mvp.model;

import com.mcxtzhang.indexlib.IndexBar.bean.BaseIndexPinyinBean;

import java.io.Serializable;

public class KeyBrandModel extends BaseIndexPinyinBean implements Serializable {

    public int brand_id;
    public String brand_name;
    public String vehicle_type;
    public String brand_logo;
    public String letter;
    public boolean selected;

    /**
     * Index text comes from letter rather than brand_name, so grouping follows that field.
     */
    @Override
    public String getTarget() {
        return letter;
    }
}
