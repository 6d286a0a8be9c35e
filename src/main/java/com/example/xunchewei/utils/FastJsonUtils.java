/*
 * Delegates JSON parsing and serialization to fastjson's JSON class; the TypeReference overload
 * keeps generic types such as List<Foo> that a plain Class cannot express.
 */
package com.example.xunchewei.utils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;

public class FastJsonUtils {

    public static <T> T parseObject(String json, Class<T> clazz) {
        return JSON.parseObject(json, clazz);
    }

    public static <T> T parseObject(String json, TypeReference<T> type) {
        return JSON.parseObject(json, type);
    }

    public static String toJSONString(Object object) {
        return JSON.toJSONString(object);
    }
}
