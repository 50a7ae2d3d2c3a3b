/*
 * Parses a JSON string into the given type with a new Gson on each call; taking a Type allows
 * generic targets.
 */
package com.lansatec.utils;

import com.google.gson.Gson;

import java.lang.reflect.Type;

public class GsonUtil {

    public static <T> T jsonToBean(String json, Type type) {
        return new Gson().fromJson(json, type);
    }
}
