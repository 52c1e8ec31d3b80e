/*
 * Converts between JSON strings and Java objects through one shared Jackson ObjectMapper. Each
 * method creates the mapper on first use and then reuses it. Any exception is printed and turned
 * into a null result, so callers cannot tell a parse or write failure from a null value.
 */
package com.melvitra.kcwc.util;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;

/**
 * Json转换相关工具类
 */
public class JsonUtils {

    /**
     * Shared by all three methods; assigning it from outside replaces the mapper they use.
     */
    public static ObjectMapper mapper;

    public static <T> T fromJson(String jsonStr, Class<T> valueType) {
        if (mapper == null) {
            mapper = new ObjectMapper();
        }

        try {
            return mapper.readValue(jsonStr, valueType);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * The TypeReference form keeps generic type arguments, such as List<Foo>, that a plain Class
     * cannot carry.
     */
    public static <T> T fromJson(String json, TypeReference<T> typeReference) {
        if (mapper == null) {
            mapper = new ObjectMapper();
        }

        try {
            return mapper.readValue(json, typeReference);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    public static String toJson(Object object) {
        if (mapper == null) {
            mapper = new ObjectMapper();
        }

        try {
            return mapper.writeValueAsString(object);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }
}
