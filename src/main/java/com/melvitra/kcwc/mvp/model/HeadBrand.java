package com.melvitra.kcwc.mvp.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.mcxtzhang.indexlib.IndexBar.bean.BaseIndexPinyinBean;

import java.util.List;

/**
 * One row of the brand grid: the brands under one header (the hot brands or one letter); the index
 * bar jumps to the row by its letter.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class HeadBrand extends BaseIndexPinyinBean {
    public List<Brand> brandlist;
    /**
     * The header shown above the row.
     */
    public String title;
    public String letter;

    public HeadBrand() {
    }

    public HeadBrand(List<Brand> brandlist, String title, String letter) {
        this.brandlist = brandlist;
        this.title = title;
        this.letter = letter;
        setBaseIndexTag(letter);
    }

    public List<Brand> getBrandlist() {
        return brandlist;
    }

    @Override
    public String getTarget() {
        return letter;
    }

    @Override
    public boolean isNeedToPinyin() {
        return false;
    }

    @Override
    public String getSuspensionTag() {
        return title;
    }
}
