/*
 * Value holder for one compared property: its name, its declared type, and the values read from
 * the first and second object. Differs return lists of these, and equality and hashing cover all
 * four parts.
 */
package com.melvitra.kcwc.me.prizeforward.create.differ;

import java.util.Objects;

/**
 * 定义类示例的属性
 */
public class FieldInfo {

    /**
     * 字段名
     */
    private String name;
    /**
     * 字段的类型
     */
    private Class<?> type;
    /**
     * 第一个值
     */
    private Object firstVal;
    /**
     * 第二个值
     */
    private Object secondVal;

    public FieldInfo() {
    }

    public FieldInfo(String name, Class<?> type, Object firstVal, Object secondVal) {
        this.name = name;
        this.type = type;
        this.firstVal = firstVal;
        this.secondVal = secondVal;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Class<?> getType() {
        return this.type;
    }

    public void setType(Class<?> type) {
        this.type = type;
    }

    public Object getFirstVal() {
        return this.firstVal;
    }

    public void setFirstVal(Object firstVal) {
        this.firstVal = firstVal;
    }

    public Object getSecondVal() {
        return this.secondVal;
    }

    public void setSecondVal(Object secondVal) {
        this.secondVal = secondVal;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (obj == null || this.getClass() != obj.getClass()) {
            return false;
        }

        FieldInfo that = (FieldInfo) obj;
        // Values are compared with Objects.equals, so two distinct arrays with equal contents make
        // the entries unequal.
        if (Objects.equals(this.name, that.name) && Objects.equals(this.type, that.type)
                && Objects.equals(this.firstVal, that.firstVal) && Objects.equals(this.secondVal, that.secondVal)) {
            return true;
        }

        return false;
    }

    @Override
    public int hashCode() {
        // Every part can be changed through a setter, so changing one after storing the entry in a
        // hash-based collection leaves it filed under its old hash.
        return Objects.hash(this.name, this.type, this.firstVal, this.secondVal);
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("FieldInfo{");
        // The output looks like FieldInfo{fieldName='title', fieldType=class java.lang.String,
        // firstVal=a, secondVal=b}.
        sb.append("fieldName='").append(this.name).append('\'');
        sb.append(", fieldType=").append(this.type);
        sb.append(", firstVal=").append(this.firstVal);
        sb.append(", secondVal=").append(this.secondVal);
        sb.append('}');
        return sb.toString();
    }
}
