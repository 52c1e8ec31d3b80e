package com.melvitra.kcwc.util;

/**
 * 类说明：对象工具<br>
 */
public class ObjectUtils {
    /**
     * Static helpers only; instantiating throws.
     */
    private ObjectUtils() {
        throw new AssertionError();
    }

    /**
     * Verifies if 2 objects are the same or equal,<br>
     * If the 2 objects are NULL then equals<br>
     * 
     * @param obj1 Object 1
     * @param obj2 Object 2
     * @return Returns true if the objects are equals
     *         or both are NULL<br>
     */
    public static boolean equalsNullSafe(Object obj1, Object obj2) {
        boolean ret = false;
        // Reference equality also covers both being null, so the obj1 == null branch below only
        // sees a non-null obj2 and yields false.
        if (obj1 == obj2) {
            ret = true;
        } else {
            if (obj1 == null) {
                ret = (obj2 == null);
            } else {
                ret = obj1.equals(obj2);
            }
        }

        return ret;
    }

    /**
     * Returns a string representation of <i>obj</i>, or "" if the object is
     * null. The string representation is determined via {@link Object#toString
     * Object#toString} just as it is in string concatenation.
     */
    public static String toStringSafe(Object obj) {
        if (obj == null) {
            return "";
        }

        // A String comes back as the same instance without calling toString.
        if (obj instanceof String) {
            return (String)obj;
        }

        return obj.toString();
    }

    /**
     * Turns an array of primitive longs into an array of Longs objects.
     */
    public static Long[] toLongObjects(final long[] array) {
        final Long[] result = new Long[array.length];
        for (int i = 0; i < array.length; i++) {
            result[i] = Long.valueOf(array[i]);
        }
        return result;
    }

    /**
     * Turns an array of Longs objects into an array of primitive longs.
     */
    public static long[] toPrimitiveLongs(final Long[] array) {
        // A null array or a null element throws NullPointerException; missing entries get no
        // default value.
        final long[] result = new long[array.length];
        for (int i = 0; i < array.length; i++) {
            result[i] = array[i].longValue();
        }
        return result;
    }

    /**
     * Turns an array of primitive integers into an array of Integers objects.
     */
    public static Integer[] toIntegerObjects(final int[] array) {
        final Integer[] result = new Integer[array.length];
        for (int i = 0; i < array.length; i++) {
            result[i] = array[i];
        }
        return result;
    }

    /**
     * Turns an array of Integers objects into an array of primitive integers.
     */
    public static int[] toPrimitiveInts(final Integer[] array) {
        // A null array or a null element throws NullPointerException during unboxing.
        final int[] result = new int[array.length];
        for (int i = 0; i < array.length; i++) {
            result[i] = array[i].intValue();
        }
        return result;
    }

    /**
     * Compare 2 objects with null safe
     * 
     * @param obj1 Object 1
     * @param obj2 Object 2
     * @return -1/0/1 if object1 less/equals/bigger than object2
     */
    public static <V> int compareNullSafe(V obj1, V obj2) {
        // Null sorts before any non-null value. A non-null obj1 must implement Comparable or
        // ClassCastException is thrown, and its compareTo result is returned as is, not clamped to
        // -1/0/1.
        int ret = obj1 == null ? (obj2 == null ? 0 : -1) : (obj2 == null ? 1
                : ((Comparable<V>)obj1).compareTo(obj2));
        return ret;
    }
}
