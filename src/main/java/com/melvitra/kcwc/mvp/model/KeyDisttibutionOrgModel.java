/*
 * Holds a store entry for an index-bar list: it extends the library's pinyin bean, and the two
 * overrides tell that base class to convert each entry's name to pinyin and sort and group by it.
 */
package com.melvitra.kcwc.mvp.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.mcxtzhang.indexlib.IndexBar.bean.BaseIndexPinyinBean;

import java.io.Serializable;

/**
 * 功能 ：门店列表
 */

@JsonIgnoreProperties(ignoreUnknown = true)
public class KeyDisttibutionOrgModel extends BaseIndexPinyinBean implements Serializable {
    public int id;
    public String name;
    public String letter;
    public boolean selected;
    public int  is_choose;
    public  String address;


    /**
     * The name is the text the base class indexes; a null name is passed to it unchanged.
     */
    @Override
    public String getTarget() {
        return name;
    }

    @Override
    public boolean isNeedToPinyin() {
        return true;
    }



}
