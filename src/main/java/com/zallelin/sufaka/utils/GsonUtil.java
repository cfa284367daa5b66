/*
 * Thin wrappers around one shared Gson instance that convert JSON text into an object of a given
 * class, and an object back into JSON.
 */
package com.zallelin.sufaka.utils;

import com.google.gson.Gson;

public class GsonUtil {
    private static Gson gson = new Gson();

    public static <T> T parseJsonWithGson(String jsonData, Class<T> type) {
        return gson.fromJson(jsonData, type);
    }

    public static String Object2String(Object object) {
        return gson.toJson(object);
    }
}
