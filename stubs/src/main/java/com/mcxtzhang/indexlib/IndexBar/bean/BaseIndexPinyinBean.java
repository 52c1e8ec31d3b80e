// Stand-in for SuspensionIndexBar's IndexBar.bean.BaseIndexPinyinBean: an indexed item whose tag comes from
// the pinyin of getTarget().
package com.mcxtzhang.indexlib.IndexBar.bean;

public abstract class BaseIndexPinyinBean extends BaseIndexBean {
    private String baseIndexPinyin;

    public String getBaseIndexPinyin() {
        return baseIndexPinyin;
    }

    public BaseIndexPinyinBean setBaseIndexPinyin(String baseIndexPinyin) {
        this.baseIndexPinyin = baseIndexPinyin;
        return this;
    }

    /** Whether getTarget() is converted to pinyin; items that return false keep their own tag. */
    public boolean isNeedToPinyin() {
        return true;
    }

    /** The text the index is built from, e.g. a name. */
    public abstract String getTarget();
}
