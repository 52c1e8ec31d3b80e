package com.melvitra.kcwc.me.prizeforward.create.differ;

import java.util.List;

/**
 * 基本对象比较接口
 */
public interface ObjectDiffer {

    /**
     * 比较两个Object的, 不相同的属性列表
     */
    List<FieldInfo> diff(Object lhs, Object rhs);

    /**
     * 比较两个Object的所有字段(包括Atomic)是否相等, 如果相等返回true
     */
    boolean isEquivalent(Object lhs, Object rhs);
}
