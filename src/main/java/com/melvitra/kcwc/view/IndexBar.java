/*
 * Keeps the library's index bar widget but replaces its data helper with one that sorts items by a
 * custom rule. Every constructor leads into the three-argument one, so each instance gets this
 * helper. Sorting first runs the inherited convert and fillInexTag steps, then orders the list in
 * place. The order is null items, then items with a null pinyin, then items needing pinyin sorted
 * by pinyin, then items not needing pinyin, and items tagged "#" last of all.
 */
package com.melvitra.kcwc.view;

import android.content.Context;
import android.util.AttributeSet;

import com.mcxtzhang.indexlib.IndexBar.bean.BaseIndexPinyinBean;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class IndexBar extends com.mcxtzhang.indexlib.IndexBar.widget.IndexBar {


    public IndexBar(Context context) {
        this(context, null);
    }

    public IndexBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IndexBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // This replaces the inherited data handler. A null or empty list returns immediately
        // without calling convert, fillInexTag or sorting; otherwise the list is sorted in place.
        setDataHelper(new com.mcxtzhang.indexlib.IndexBar.helper.IndexBarDataHelperImpl() {
            @Override
            public com.mcxtzhang.indexlib.IndexBar.helper.IIndexBarDataHelper sortSourceDatas(List<? extends BaseIndexPinyinBean> sourceDatas) {
                if (sourceDatas != null && !sourceDatas.isEmpty()) {
                    // Both steps run before the sort, whose comparator reads each item's pinyin,
                    // tag and isNeedToPinyin.
                    convert(sourceDatas);
                    fillInexTag(sourceDatas);

                    // 重写比较器，按自定义的顺序排序
                    Collections.sort(sourceDatas, new Comparator() {
                        @Override
                        public int compare(Object lhs, Object rhs) {
                            return compareBeans((BaseIndexPinyinBean) lhs, (BaseIndexPinyinBean) rhs);
                        }

                        public int compareBeans(BaseIndexPinyinBean lhs, BaseIndexPinyinBean rhs) {

                            if (lhs == null && rhs == null) {
                                return 0;
                            }
                            if (lhs == null) {
                                return -1;
                            }

                            if (rhs == null) {
                                return 1;
                            }

                            if (lhs.getBaseIndexPinyin() == null && rhs.getBaseIndexPinyin() == null) {
                                return 0;
                            }
                            if (lhs.getBaseIndexPinyin() == null) {
                                return -1;
                            }

                            if (rhs.getBaseIndexPinyin() == null) {
                                return 1;
                            }

                            // Example: items with pinyins "ZHANG" and "LI" plus one tagged "#" end
                            // up as "LI", "ZHANG", then the "#" item.
                            if (lhs.getBaseIndexTag().equals("#") && rhs.getBaseIndexTag().equals("#")) {
                                return 0;
                            }

                            if (lhs.getBaseIndexTag().equals("#")) {
                                return 1;
                            }

                            if (rhs.getBaseIndexTag().equals("#")) {
                                return -1;
                            }

                            // Two items that both skip pinyin compare equal and so keep their
                            // input order.
                            if (!lhs.isNeedToPinyin() && !rhs.isNeedToPinyin()) {
                                return 0;
                            }

                            if (!lhs.isNeedToPinyin()) {
                                return 1;
                            }

                            if (!rhs.isNeedToPinyin()) {
                                return -1;
                            }

                            // This is a plain String.compareTo by UTF-16 character code, so case
                            // matters: "Anhui" sorts before "anhui".
                            return lhs.getBaseIndexPinyin().compareTo(rhs.getBaseIndexPinyin());
                        }
                    });

                    // Returns the helper so calls can be chained.
                    return this;
                }
                return this;
            }
        });
    }
}
