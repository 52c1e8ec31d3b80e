/*
 * Represents a salesperson in an alphabetical index list, and always asks the index base class to
 * convert its display name to pinyin.
 */
package com.melvitra.kcwc.mvp.model;

import android.text.TextUtils;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.mcxtzhang.indexlib.IndexBar.bean.BaseIndexPinyinBean;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class AskPriceSalersModel extends BaseIndexPinyinBean implements Serializable {
    public int id;
    public String nickname;
    public String tel;
    public String real_name;
    public String avatar;
    public boolean selected;

    @Override
    public boolean isNeedToPinyin() {
        return true;
    }

    /**
     * Returns real_name unless it is null or empty, and nickname otherwise; real_name "" with
     * nickname "abc" yields "abc".
     */
    @Override
    public String getTarget() {
        return TextUtils.isEmpty(real_name) ? nickname : real_name;
    }
}
