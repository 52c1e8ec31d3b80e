/*
 * Diffs two objects field by field, using reflection on the declared fields of the non-null side's
 * class. This covers private and static fields but not inherited ones. It keeps the entries that
 * isIgnored does not drop.
 */
package com.melvitra.kcwc.me.prizeforward.create.differ;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

/**
 * 实现字段的比较
 */
public class FieldDiffer extends AbstractObjectDiffer {
    public FieldDiffer() {
        super();
    }

    public FieldDiffer(List<String> includeKeys, List<String> excludeKeys) {
        super(includeKeys, excludeKeys);
    }

    /**
     * 比较两个Object的属性
     */
    @Override
    public List<FieldInfo> diff(Object lhs, Object rhs) {
        // This covers the same instance and two nulls, so isAtomic always sees a non-null side.
        if (lhs == rhs) {
            return Collections.emptyList();
        }
        if (isAtomic(lhs, rhs)) {
            return diffAtomic(lhs, rhs);
        }
        final Class<?> clazz = (lhs == null ? rhs : lhs).getClass();
        List<FieldInfo> diffList = new LinkedList<>();
        for (Field field : clazz.getDeclaredFields()) {
            String fieldName = field.getName();
            try {
                // setAccessible is needed to read private fields. Only IllegalAccessException is
                // wrapped; other reflection exceptions propagate as thrown.
                field.setAccessible(true);
                Object firstVal = (lhs == null ? null : field.get(lhs));
                Object secondVal = (rhs == null ? null : field.get(rhs));
                Class<?> typeClazz = field.getType();
                FieldInfo fi = new FieldInfo(fieldName, typeClazz, firstVal, secondVal);
                if (!this.isIgnored(fi)) {
                    diffList.add(fi);
                }
            } catch (IllegalAccessException e) {
                throw new IllegalStateException("获取属性进行比对发生异常: " + fieldName, e);
            }
        }
        return diffList;
    }
}
