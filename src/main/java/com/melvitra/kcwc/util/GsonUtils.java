/*
 * Thin static wrappers over Gson: each call builds a new default Gson, then turns an object into
 * JSON or parses JSON into the given Type or TypeToken.
 */
package com.melvitra.kcwc.util;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

/**
 * Gson 利用工具类
 *
 */

public final class GsonUtils {
    public static <T>String toJson2(T date){
        Gson gson = new Gson();
        String ret = gson.toJson(date);
        return ret;
    }
    public static  <T> T fromJson2(String serializedContents, Type type) {
        Gson gson = new Gson();
        return gson.fromJson(serializedContents,type);

    }

    /**
     * The TypeToken carries generic arguments, such as List<Foo>, that a plain Class loses.
     */
    public static  <T> T fromJsonByToken(String t, TypeToken<T> token) {
        Gson gson = new Gson();
        return gson.fromJson(t,token.getType());
    }
}
