/*
 * Static JSON helpers built on one shared Gson instance.
 */
package com.talmevan.baselib.utils;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

/**
 * Gson 转换
 */
public class GsonUtil {

    private static final Gson gson = new Gson();

    public static String GsonString(Object object) {
        return gson.toJson(object);
    }

    public static <T> T GsonToBean(String gsonString, Class<T> cls) {
        return gson.fromJson(gsonString, cls);
    }

    public static <T> List<T> parseString2List(String json, Class<T> cls) {
        List<T> list = new ArrayList<>();
        // An empty string returns an empty list, while a null string fails on isEmpty.
        if (json.isEmpty()) {
            return list;
        }
        // Elements are parsed one at a time with the class token, because List<T> cannot be read
        // as a whole when T is erased. Input that is not a JSON array throws.
        for (JsonElement element : JsonParser.parseString(json).getAsJsonArray()) {
            list.add(gson.fromJson(element, cls));
        }
        return list;
    }
}
