/*
 * City record bound from JSON, with unknown keys skipped, that also feeds an indexed list and
 * supports Java serialization.
 */
package com.melvitra.kcwc.mvp.model;

import android.support.annotation.Keep;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.mcxtzhang.indexlib.IndexBar.bean.BaseIndexPinyinBean;

import java.io.Serializable;

@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
public class KeyCityModel extends BaseIndexPinyinBean implements Serializable {

    public String name;//城市名称
    public int id;//城市id
    public String alias;//城市别名
    public String adcode;//区域代码
    public String namecode;
    public String padcode;
    public boolean selected;
    public String link_url;//链接

    /**
     * Index text comes from namecode, not name, so a city is placed by that code.
     */
    @Override
    public String getTarget() {
        return namecode;
    }

}
