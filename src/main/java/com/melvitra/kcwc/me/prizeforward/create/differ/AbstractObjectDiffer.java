/*
 * Shared base for differs that report which properties of two objects differ. Subclasses build
 * candidate FieldInfo entries and pass each through isIgnored, which drops names outside the
 * include list or inside the exclude list and entries whose two values compare equal under
 * deepEqual. Values of boxed simple types and String skip the property walk: isAtomic picks them
 * out and diffAtomic compares them with equals. isEquivalent treats an empty or null diff result
 * as equal.
 */
package com.melvitra.kcwc.me.prizeforward.create.differ;

import android.os.Build;

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

/**
 * 负责比较的抽象类
 */
public abstract class AbstractObjectDiffer implements ObjectDiffer {

    /**
     * 比较类型黑白名单
     */
    private final List<String> includeKeys;
    /**
     * Both lists are matched against FieldInfo names. An empty or null include list admits every
     * name, and exclusion wins over inclusion because it is checked first.
     */
    private final List<String> excludeKeys;

    public AbstractObjectDiffer() {
        this.includeKeys = Collections.emptyList();
        this.excludeKeys = Collections.emptyList();
    }

    public AbstractObjectDiffer(List<String> includeKeys, List<String> excludeKeys) {
        // The lists are kept by reference, and null is allowed for either because the include and
        // exclude checks test for null.
        this.includeKeys = includeKeys;
        this.excludeKeys = excludeKeys;
    }

    /**
     * 获取被比较Object的简单类型列表
     */
    private static final List<Class<?>> simpleTypes = Arrays.asList(Byte.class, Short.class, Integer.class,
            Long.class, Float.class, Double.class, Character.class, Boolean.class, String.class);

    /**
     * 比较两个Object的所有字段(包括Atomic)是否相等, 如果相等返回true
     */
    @Override
    public boolean isEquivalent(Object lhs, Object rhs) {
        List<FieldInfo> list = diff(lhs, rhs);
        return list == null || list.isEmpty();
    }

    /**
     * 判断是否中断比较
     */
    protected boolean isIgnored(FieldInfo fieldInfo) {
        // 如果在排除关键字中, 则中断比较
        if (this.isExcluded(fieldInfo)) {
            // Returning true drops the entry from the diff. An entry is kept only when its name
            // passes both lists and its values differ under deepEqual.
            return true;
        }

        // 如果不在包含关键字中, 则中断比较
        if (!this.isIncluded(fieldInfo)) {
            return true;
        }

        // 可以不被比较得Field
        if (this.excludeKeys != null && !this.excludeKeys.isEmpty() && this.excludeKeys.contains(fieldInfo.getName())) {
            return true;
        }

        // 执行相等性比较, 如果相等, 则中断比较
        return this.deepEqual(fieldInfo.getFirstVal(), fieldInfo.getSecondVal());
    }

    /**
     * 是否包含在包含项中
     */
    protected boolean isIncluded(FieldInfo fieldInfo) {
        // For example, with includeKeys [title] a field named url is ignored, while with an empty
        // list both names are kept.
        return (this.includeKeys == null || this.includeKeys.isEmpty()) || this.includeKeys.contains(fieldInfo.getName());
    }

    /**
     * 是否包含在排除项中
     */
    protected boolean isExcluded(FieldInfo fieldInfo) {
        return this.excludeKeys != null && !this.excludeKeys.isEmpty() && this.excludeKeys.contains(fieldInfo.getName());
    }

    /**
     * 比较两个Object的原子性, 如果相等则返回空列表, 否则返回包含原子Field的列表
     */
    List<FieldInfo> diffAtomic(Object lhs, Object rhs) {
        boolean eq;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Null-safe: two nulls are equal, so the getClass call below is reached only when at
            // least one side is non-null.
            eq = Objects.equals(lhs, rhs);
        } else {
            eq = (lhs != null && rhs != null) ? lhs.equals(rhs) : lhs == null && rhs == null;
        }
        if (eq) {
            return Collections.emptyList();
        } else {
            // The entry takes the simple class name of the non-null side. For example, comparing 1
            // with 2 yields name Integer, type Integer.class, and values 1 and 2.
            Class<?> clazz = (lhs == null ? rhs : lhs).getClass();
            FieldInfo fi = new FieldInfo(clazz.getSimpleName(), clazz, lhs, rhs);
            return Collections.singletonList(fi);
        }
    }

    /**
     * 判断使用原子/简单方式比较
     */
    boolean isAtomic(Object lhs, Object rhs) {
        // Only the non-null side's exact runtime class is checked, so at least one argument must
        // be non-null. isAtomic(5, bean) is true because lhs is an Integer.
        final Class<?> clazz = (lhs == null ? rhs : lhs).getClass();
        return clazz.isPrimitive() || simpleTypes.contains(clazz);
    }

    /**
     * 适用于集合及数组等对象的深度比较<br/>
     * <p/>
     * 对象的类型不同且不同时是集合,则不相等<br/>
     * 两个集合的对象类型和内容都相等,则相等<br/>
     * 不是集合的对象要求类型和内容都相等<br/>
     */
    private boolean deepEqual(Object obj1, Object obj2) {
        // Collections are compared in element order after toArray, so [a, b] and [b, a] differ,
        // while a list and a set with the same iteration order compare equal.
        if (obj1 instanceof Collection && obj2 instanceof Collection) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                Object[] a1 = ((Collection) obj1).toArray();
                Object[] a2 = ((Collection) obj2).toArray();
                return Objects.deepEquals(a1, a2);
            } else {
                // Below KitKat, two collections count as equal only when they are the same
                // instance.
                if (obj1 == obj2) {
                    return true;
                } else if ((obj1 != null) && (obj2 != null)) {
                    return false;
                } else {
                    return false;
                }
            }
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // deepEquals also compares arrays element by element, including nested arrays, so two
            // distinct int[]{1, 2} values are equal.
            return Objects.deepEquals(obj1, obj2);
        } else {
            if (obj1 == obj2) {
                return true;
            }
            if ((obj1 != null) && (obj2 != null)) {
                // Wrapping each value in a one-element array lets Arrays.deepEquals apply the same
                // element-wise array comparison.
                return Arrays.deepEquals(new Object[]{obj1}, new Object[]{obj2});
            } else {
                return false;
            }
        }
    }

}
