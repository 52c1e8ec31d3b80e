/*
 * Diffs two objects through their public no-argument getters and boolean is-methods rather than
 * through their fields. diff collects the accessors of the non-null side's class and invokes each
 * one on both objects, where a null side yields null values. It keeps the FieldInfo entries that
 * the base class's isIgnored does not drop. Each property name is the accessor name with its
 * prefix removed and its first letter lowercased.
 */
package com.melvitra.kcwc.me.prizeforward.create.differ;

import java.lang.reflect.Method;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * 实现Bean方式比较
 */
public class BeanDiffer extends AbstractObjectDiffer {

    private static final String IS_PREFIX = "is";
    private static final String GET_PREFIX = "get";
    /**
     * replaceFirst strips only the leading prefix here, since it is applied only to names already
     * known to start with get.
     */
    private static final String GET_OR_IS_REGEX = "get|is";
    private static final String GET_CLASS = "getClass";

    public BeanDiffer() {
        super();
    }

    public BeanDiffer(List<String> includeKeys, List<String> excludeKeys) {
        super(includeKeys, excludeKeys);
    }

    /**
     * 比较两个Object的属性
     */
    @Override
    public List<FieldInfo> diff(Object lhs, Object rhs) {
        // Two nulls are equal, and returning here also keeps isAtomic from being reached with no
        // class to inspect.
        if (lhs == null && rhs == null) {
            return Collections.emptyList();
        }

        // 执行原子比较:通过equals比较, 如果相等返回空列表
        if (isAtomic(lhs, rhs)) {
            return diffAtomic(lhs, rhs);
        }

        List<FieldInfo> diffList = new LinkedList<>();
        final Class<?> clazz = (lhs == null ? rhs : lhs).getClass();
        Map<String, Method> methodList = collectProperties(clazz);
        for (Map.Entry<String, Method> entry : methodList.entrySet()) {
            final String fieldName = entry.getKey();
            final Method method = entry.getValue();
            Object firstVal = null;
            Object secondVal = null;
            try {
                // Method.invoke fails when rhs is not an instance of the accessor's class. That
                // failure, or any exception thrown by the getter itself, is wrapped below together
                // with the property name.
                firstVal = (lhs == null ? null : method.invoke(lhs));
                secondVal = (rhs == null ? null : method.invoke(rhs));
                // The recorded type is the getter's declared return type, not the runtime class of
                // the values.
                FieldInfo fi = new FieldInfo(fieldName, method.getReturnType(), firstVal, secondVal);
                // 执行字段比较
                if (!isIgnored(fi)) {
                    diffList.add(fi);
                }
            } catch (Exception e) {
                throw new IllegalStateException("获取属性进行比对发生异常: " + fieldName, e);
            }
        }
        return diffList;
    }

    /**
     * 收集Get开头/Is开头的方法
     */
    private Map<String, Method> collectProperties(Class<?> clazz) {
        Map<String, Method> methodList = new LinkedHashMap<>(8);
        // getMethods returns public methods, including inherited ones. The map keeps them in the
        // order returned, which the JVM does not specify.
        Method[] methods = clazz.getMethods();
        for (Method method : methods) {
            if (method.getParameterTypes().length > 0) {
                continue;
            }
            // Only a boolean or Boolean return type qualifies for the is prefix. An is-method with
            // another return type falls through and, since it does not start with get, is skipped.
            if (((method.getReturnType() == Boolean.class) || (method.getReturnType() == boolean.class))
                    && method.getName().startsWith(IS_PREFIX)) {
                // If both isX and getX exist, they map to the same key x, and whichever is seen
                // later replaces the earlier one.
                methodList.put(decapitalize(method.getName().substring(2)), method);
                continue;
            }
            // getClass is excluded because otherwise every object would report a class property.
            if (method.getName().startsWith(GET_PREFIX) && !GET_CLASS.equals(method.getName())) {
                methodList.put(decapitalize(method.getName().replaceFirst(GET_OR_IS_REGEX, "")), method);
            }
        }
        return methodList;
    }

    /**
     * 首字母转小写, 其余部分保持不变
     */
    private String decapitalize(String name) {
        // Null or empty names are returned unchanged.
        if (name == null || name.length() == 0) {
            return name;
        }
        // The first code point is lowercased as a whole, so a supplementary character is handled
        // correctly. For example, Url_MD5 becomes url_MD5 and URL becomes uRL.
        int codePoint = name.codePointAt(0);
        int newCodePoint = Character.toLowerCase(codePoint);
        if (codePoint == newCodePoint) { // already lower case
            return name;
        }
        int nameLength = name.length();
        // The array is sized by char length, which is never below the code point count, and
        // outOffset records how many slots are filled.
        int[] newCodePoints = new int[nameLength];
        int outOffset = 0;
        newCodePoints[outOffset++] = newCodePoint;
        for (int i = Character.charCount(codePoint); i < nameLength; ) {
            int nextCodePoint = name.codePointAt(i);
            newCodePoints[outOffset++] = nextCodePoint;
            i += Character.charCount(nextCodePoint);
        }
        return new String(newCodePoints, 0, outOffset);
    }
}
