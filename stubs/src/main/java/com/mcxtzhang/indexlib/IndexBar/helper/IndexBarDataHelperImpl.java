// Stand-in for SuspensionIndexBar's IndexBar.helper.IndexBarDataHelperImpl: pinyin through ICU's Han-Latin
// transliterator (where the platform has it), the first letter A-Z as tag or "#", sorted by pinyin with "#" last.
package com.mcxtzhang.indexlib.IndexBar.helper;

import com.mcxtzhang.indexlib.IndexBar.bean.BaseIndexPinyinBean;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * Unlike the library, which converts with its own pinyin table, this stub converts each non-ASCII
 * character through the platform's ICU transliterator. Where that class is missing or fails, the
 * character is kept as it is, so an item whose target starts with such a character gets the tag
 * "#".
 */
public class IndexBarDataHelperImpl implements IIndexBarDataHelper {
    private static Object transliterator;

    static String toPinyin(String text) {
        if (text == null) return "";
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c < 0x80) {
                out.append(Character.toUpperCase(c));
            } else {
                out.append(charToPinyin(String.valueOf(c)));
            }
        }
        return out.toString();
    }

    private static String charToPinyin(String c) {
        try {
            if (transliterator == null) {
                transliterator = android.icu.text.Transliterator.getInstance("Han-Latin; Latin-ASCII");
            }
            String latin = ((android.icu.text.Transliterator) transliterator).transliterate(c);
            return latin.trim().toUpperCase(Locale.ROOT);
        } catch (Throwable e) {
            return c;
        }
    }

    @Override
    public IIndexBarDataHelper convert(List<? extends BaseIndexPinyinBean> data) {
        if (data == null) return this;
        for (BaseIndexPinyinBean bean : data) {
            if (bean.isNeedToPinyin()) {
                bean.setBaseIndexPinyin(toPinyin(bean.getTarget()));
            }
        }
        return this;
    }

    @Override
    public IIndexBarDataHelper fillInexTag(List<? extends BaseIndexPinyinBean> data) {
        if (data == null) return this;
        for (BaseIndexPinyinBean bean : data) {
            if (!bean.isNeedToPinyin()) continue;
            String pinyin = bean.getBaseIndexPinyin();
            String tag = pinyin == null || pinyin.isEmpty() ? "#" : pinyin.substring(0, 1);
            bean.setBaseIndexTag(tag.matches("[A-Z]") ? tag : "#");
        }
        return this;
    }

    @Override
    public IIndexBarDataHelper sortSourceDatas(List<? extends BaseIndexPinyinBean> data) {
        if (data == null || data.isEmpty()) return this;
        convert(data);
        fillInexTag(data);
        Collections.sort(data, new Comparator<BaseIndexPinyinBean>() {
            @Override
            public int compare(BaseIndexPinyinBean l, BaseIndexPinyinBean r) {
                if (!l.isNeedToPinyin() || !r.isNeedToPinyin()) return 0;
                boolean lh = "#".equals(l.getBaseIndexTag()), rh = "#".equals(r.getBaseIndexTag());
                if (lh != rh) return lh ? 1 : -1;
                String lp = l.getBaseIndexPinyin() == null ? "" : l.getBaseIndexPinyin();
                String rp = r.getBaseIndexPinyin() == null ? "" : r.getBaseIndexPinyin();
                return lp.compareTo(rp);
            }
        });
        return this;
    }

    @Override
    public IIndexBarDataHelper getSortedIndexDatas(List<? extends BaseIndexPinyinBean> sourceDatas, List<String> indexDatas) {
        if (sourceDatas == null) return this;
        for (BaseIndexPinyinBean bean : sourceDatas) {
            String tag = bean.getBaseIndexTag();
            if (tag != null && !indexDatas.contains(tag)) indexDatas.add(tag);
        }
        return this;
    }
}
