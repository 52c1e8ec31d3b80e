package com.melvitra.kcwc.util;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

/**
 * 类说明：列表工具<br>
 */
public class ListUtils {
    /** 分隔符 */
    public static final String SEPARATOR = ",";

    /**
     * Static helpers only; the constructor throws so even reflective instantiation fails.
     */
    private ListUtils() {
        throw new AssertionError();
    }

    /**
     * 计算集合的长度
     *
     * @param list 集合对象
     * @param <V> 该集合的数据类型
     * @return 长度(如果该对象为null，返回0)值
     */
    public static <V> int sizeOf(List<V> list) {
        return list == null ? 0 : list.size();
    }

    /**
     * 判断一个集合对象是否为null或者空的
     * 
     * @param list 集合对象
     * @param <V> 该集合的数据类型
     * @return 如果该对象为null或者长度为0,返回值为true,否者为false
     */
    public static <V> boolean isListEmpty(List<V> list) {
        boolean ret = false;
        if (list == null || list.size() == 0) {
            ret = true;
        }
        return ret;
    }

    /**
     * 判断一个集合对象是否为null或者空的
     *
     * @param collection 集合对象
     * @return 如果该对象为null或者长度为0,返回值为true,否者为false
     */
    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    /**
     * Compares two array lists whether or not the content is the same<br>
     * 
     * @param a1 array1
     * @param a2 array2
     * @param <V> 该集合的数据类型
     * @return return true if the element is the same and
     *         the length is the same, otherwise return false
     */
    public static <V> boolean isSameContent(ArrayList<V> a1, ArrayList<V> a2) {
        // Two null lists count as equal. Otherwise sizes must match and elements must be equal
        // pairwise in the same order.
        boolean ret = true;
        if (a1 == null) {
            if (a2 != null) {
                ret = false;
            }
        } else {
            if (a2 == null) {
                ret = false;
            } else {
                if (a1.size() != a2.size()) {
                    ret = false;
                } else {
                    for (int i = 0; i < a1.size(); ++i) {
                        if (!ObjectUtils.equalsNullSafe(a1.get(i), a2.get(i))) {
                            ret = false;
                            break;
                        }
                    }
                }
            }
        }
        return ret;
    }

    /**
     * 把列表中的所有String项用逗号连接起来<br>
     * 
     * @param stringList 列表
     * @return 合并后的String
     */
    public static String joinWithComma(List<String> stringList) {
        return join(stringList, SEPARATOR);
    }

    /**
     * Join all string item in the list with the given char<br>
     * 
     * @param stringList list of string
     * @param sep separator
     * @return joined result string
     */
    public static String join(List<String> stringList, char sep) {
        // Wraps the char in a one-character String and delegates.
        return join(stringList, (new String(new char[] {sep})));
    }

    /**
     * Join all string item in the list<br>
     * 
     * @param stringList list of string
     * @param sep seperator string
     * @return joined result string
     */
    public static String join(List<String> stringList, String sep) {
        // A null list gives an empty string instead of an exception.
        if (stringList == null) {
            return "";
        }
        return TextUtils.join(sep, stringList);
    }

    /**
     * Add item if it is not contained in the target list<br>
     * 
     * @param source source item
     * @param target target list
     * @param <V> 该集合的数据类型
     * @return true if the item is added successfully<br>
     *         false if the item is already contained in the target list
     */
    public static <V> boolean addIfAbsent(List<V> source, V target) {
        // The list is the first parameter and the item the second. A null list returns false
        // without adding.
        boolean ret = false;
        if (source != null && !source.contains(target)) {
            ret = source.add(target);
        }
        return ret;
    }

    /**
     * Add items in the given list at the end of target list if there is no duplicate one.<br>
     * 
     * @param source source items
     * @param target target list
     * @param <V> 该集合的数据类型
     * @return count of items added
     */
    public static <V> int addAllIfAbsent(List<V> source, List<V> target) {
        int ret = 0;
        // Duplicates inside target are added only once, because each contains check sees items
        // added earlier in the loop. The result is the growth of source: [a,b] plus [b,c,c] adds
        // 1.
        if (source != null && !isListEmpty(target)) {
            int origCnt = source.size();
            for (V item : target) {
                if (!source.contains(item)) {
                    source.add(item);
                }
            }
            ret = source.size() - origCnt;
        }
        return ret;
    }

    /**
     * 删除集合中重复的值<br>
     * 
     * @param list 集合对象
     * @param <V> 该集合的数据类型
     * @return 删除的个数
     */
    public static <V> int removeDuplicates(List<V> list) {
        // Keeps the first occurrence of each value and removes later ones in place, comparing
        // every pair, so the cost is quadratic. The list must support remove, and an element used
        // as the left side must be non-null because equals is called on it.
        int ret = 0;
        if (!isListEmpty(list)) {
            int origCnt = list.size();
            int outCnt = list.size();
            for (int from = 0; from < outCnt; ++from) {
                for (int to = from + 1; to < outCnt; ++to) {
                    if (list.get(from).equals(list.get(to))) {
                        list.remove(to);
                        outCnt = list.size();
                        // After a removal the next element has shifted into index to, so to steps
                        // back to recheck that slot.
                        --to;
                    }
                }
            }
            ret = origCnt - list.size();
        }
        return ret;
    }

    /**
     * 将一个对象加入到一个集合中，要求该集合和该对象都不能是null<br>
     * 
     * @param list 集合对象
     * @param obj 对象
     * @param <V> 该集合的数据类型
     * @return 操作是否成功
     */
    public static <V> boolean addNonNull(List<V> list, V obj) {
        boolean ret = false;
        if (list != null && obj != null) {
            ret = list.add(obj);
        }
        return ret;
    }


    /**
     * 通过 ArrayUtils.findPrevious 查找目标元素在列表中的相邻元素<br>
     *
     * @param <V> of parameter types
     * @param list List to search
     * @param target Element to search in the list
     * @return 查找结果，list 为 null 时返回 null
     */
    public static <V> V findInList(List<V> list, V target) {
        V ret = null;
        if (list != null) {
            ret = (V) ArrayUtils.findPrevious(list.toArray(), target, true);
        }
        return ret;
    }

    /**
     * 通过 ArrayUtils.findNext 查找目标元素在列表中的相邻元素<br>
     *
     * @param <V> of parameter types
     * @param list List of element to find nearest one
     * @param target Element to search in the list
     * @return 查找结果，list 为 null 时返回 null
     */
    public static <V> V findNearestInList(List<V> list, V target) {
        V ret = null;
        if (list != null) {
            ret = (V) ArrayUtils.findNext(list.toArray(), target, true);
        }
        return ret;
    }

    /**
     * 把列表倒序返回<br>
     * 
     * @param inList input list
     * @param <V> 该集合的数据类型
     * @return reversed list(an new allocated list)
     */
    public static <V> List<V> reversedCopy(List<V> inList) {
        // A null or empty input is returned as the same instance; only non-empty input yields a
        // fresh list.
        if (isListEmpty(inList)) {
            return inList;
        }

        List<V> outList = new ArrayList<V>(inList.size());
        for (int i = inList.size() - 1; i >= 0; --i) {
            V item = inList.get(i);
            outList.add(item);
        }
        return outList;
    }

    /**
     * 查看Map集合是否为空<br>
     * 
     * @param map 集合对象
     * @return 是否空的集合
     */
    public static boolean isMapEmpty(Map<?, ?> map) {
        return map == null || map.isEmpty();
    }

    /**
     * A size of 3 gives [null, null, null]; zero or negative gives an empty list.
     */
    public static <T>ArrayList<T> createNullList(int size){
        ArrayList<T>	list	=new ArrayList<>();
        for (int i=0;i<size;i++){
            list.add(null);
        }
        return   list;
    }
}
