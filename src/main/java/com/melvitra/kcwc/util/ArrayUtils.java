/*
 * Static helpers for arrays and lists: null-or-empty checks, finding the item before or after a
 * value with optional wrap-around, mapping image address lists through ImageUrlUtil, and copying
 * lists. findPrevious and findNext search linearly for the first match via
 * ObjectUtils.equalsNullSafe and then step one place. The primitive overloads reject empty arrays,
 * box them through ObjectUtils and reuse the generic versions.
 */
package com.melvitra.kcwc.util;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 数组相关的工具类
 *
 */
public class ArrayUtils {
    /**
     * Blocks instantiation, even through reflection, so only the static methods are used.
     */
    private ArrayUtils() {
        throw new AssertionError();
    }

    /**
     * Null and zero-length arrays both count as empty.
     */
    public static <V> boolean isEmpty(V[] array) {
        return array == null || array.length == 0;
    }

    /**
     * 该方法会根据下列情况返回结果：
     * <ol>
     * <li>当数组为空时，返回defaultValue</li>
     * <li>当在数组中找到该项且该项不是首项时，返回它的前一项</li>
     * <li>当在数组中沒有找到该项，或者该项为首项并且参数wrap为false时，返回defaultValue</li>
     * <li>当该项为首项并且参数wrap为true时，返回最后一项</li>
     * </ol>
     *
     * @param array        目标数组
     * @param value        目标项
     * @param defaultValue 默认值
     * @param wrap         当查找项为首项时，是否返回最后一项，true返回最后一项，false返回defaultValue
     */
    public static <V> V findPrevious(V[] array, V value, V defaultValue, boolean wrap) {
        if (isEmpty(array)) {
            return defaultValue;
        }
        // -1 means no match; the loop stops at the first match, so in {a, b, a} the value a is
        // found at index 0.
        int foundIntrex = -1;
        for (int i = 0; i < array.length; i++) {
            if (ObjectUtils.equalsNullSafe(value, array[i])) {
                foundIntrex = i;
                break;
            }
        }
        if (foundIntrex == -1) {
            return defaultValue;
        }
        if (foundIntrex == 0) {
            return wrap ? array[array.length - 1] : defaultValue;
        }

        return array[foundIntrex - 1];
    }

    /**
     * Mirror of findPrevious: in {a, b, c}, b gives c, and c gives a when wrap is true or
     * defaultValue when it is false.
     */
    public static <V> V findNext(V[] array, V value, V defaultValue, boolean wrap) {
        if (isEmpty(array)) {
            return defaultValue;
        }
        int foundIntrex = -1;
        for (int i = 0; i < array.length; i++) {
            if (ObjectUtils.equalsNullSafe(value, array[i])) {
                foundIntrex = i;
                break;
            }
        }
        if (foundIntrex == -1) {
            return defaultValue;
        }
        if (foundIntrex == array.length - 1) {
            return wrap ? array[0] : defaultValue;
        }

        return array[foundIntrex + 1];
    }


    /**
     * With a null default, a missing value and a null neighbour both return null.
     */
    public static <V> V findPrevious(V[] array, V value, boolean wrap) {
        return findPrevious(array, value, null, wrap);
    }

    public static <V> V findNext(V[] array, V value, boolean wrap) {
        return findNext(array, value, null, wrap);
    }

    /**
     * Unlike the generic version, an empty array throws rather than returning defaultValue; the
     * boxed result is unboxed on return.
     */
    public static long findPrevious(long[] array, long value, long defaultValue, boolean wrap) {
        if (array.length == 0) {
            throw new IllegalArgumentException("The length of source array must be greater than 0.");
        }
        return findPrevious(ObjectUtils.toLongObjects(array), value, defaultValue, wrap);
    }

    public static long findNext(long[] array, long value, long defaultValue, boolean wrap) {
        if (array.length == 0) {
            throw new IllegalArgumentException("The length of source array must be greater than 0.");
        }
        return findNext(ObjectUtils.toLongObjects(array), value, defaultValue, wrap);
    }

    /**
     * Same contract as the long overload, for int arrays.
     */
    public static int findPrevious(int[] array, int value, int defaultValue, boolean wrap) {
        if (array.length == 0) {
            throw new IllegalArgumentException("The length of source array must be greater than 0.");
        }
        return findPrevious(ObjectUtils.toIntegerObjects(array), value, defaultValue, wrap);
    }

    public static int findNext(int[] array, int value, int defaultValue, boolean wrap) {
        if (array.length == 0) {
            throw new IllegalArgumentException("The length of source array must be greater than 0.");
        }
        return findNext(ObjectUtils.toIntegerObjects(array), value, defaultValue, wrap);
    }

    /**
     * 将每个图片地址按750x1334转换
     */
    public static ArrayList toResizedList(List<String> origin) {
        // Keeps input order, one converted address per input; a null list throws at the loop.
        ArrayList<String> resizedList = new ArrayList<>();
        for (String url : origin) {
            resizedList.add(ImageUrlUtil.resizeUrl(url, 750, 1334));
        }
        return resizedList;
    }
    
    /**
     * 将每个图片地址转换后放入新列表
     */
    public static ArrayList toWrappedList(List<String> origin) {
        ArrayList<String> resizedList = new ArrayList<>();
        for (String url : origin) {
            resizedList.add(ImageUrlUtil.convertUrl(url));
        }
        return resizedList;
    }
    
    /**
     * Array counterpart of toWrappedList that keeps order; a null array throws at the loop.
     */
    public static ArrayList toWrappedArrayList(String[] origin) {
        ArrayList<String> resizedList = new ArrayList<>();
        for (String url : origin) {
            resizedList.add(ImageUrlUtil.convertUrl(url));
        }
        return resizedList;
    }

    /**
     * Copies in order and keeps null elements; a null array throws at the loop.
     */
    public static <T> ArrayList<T> toArrayList(T[] arr) {
        ArrayList<T> list = new ArrayList<>();
        for (T t : arr) {
            list.add(t);
        }
        return list;
    }

    /**
     * Copies a list into a new ArrayList; a null list throws, as for arrays.
     */
    public static <T> ArrayList<T> toArrayList(List<T> src) {
        return new ArrayList<>(src);
    }

    /**
     * The list and its elements must be Serializable or writeObject throws an IOException; the
     * result holds fresh element copies, objects shared within the list stay shared in the copy,
     * and the cast is unchecked.
     */
    public static <T> List<T> deepCopy(List<T> src) throws IOException, ClassNotFoundException {
        ByteArrayOutputStream byteOut = new ByteArrayOutputStream();
        ObjectOutputStream out = new ObjectOutputStream(byteOut);
        out.writeObject(src);
        ByteArrayInputStream byteIn = new ByteArrayInputStream(byteOut.toByteArray());
        ObjectInputStream in = new ObjectInputStream(byteIn);
        @SuppressWarnings("unchecked")
        List<T> dest = (List<T>) in.readObject();
        return dest;
    }
}
