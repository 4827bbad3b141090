/*
 * Thin static wrappers over Gson that create a new instance per call. One serializes any object to
 * JSON, and two identical methods parse a JSON array into a List.
 */
package com.cc.aiways.utils;

import com.google.gson.Gson;

import java.util.Arrays;
import java.util.List;

public class GsonUtils {

    /**
     * 将对象转换为jsonString
     *
     * @return Gson jsonString
     */
    public static String ToString(Object object) {
        Gson gson = new Gson();
        return gson.toJson(object);
    }

    public static <T> List<T> jsonStringConvertToList(String jsonString, Class<T[]> clazz) {
        Gson gson = new Gson();
        T[] list = gson.fromJson(jsonString, clazz);
        // Arrays.asList wraps the parsed array, so the list is fixed-size and add or remove throw
        // UnsupportedOperationException. A null input makes fromJson return null, and asList then
        // throws NullPointerException.
        return Arrays.asList(list);
    }

    /**
     * 把JsonString转换成List
     * @param jsonString
     */
    public static <T> List<T> jsonStringConvertToList2(String jsonString, Class<T[]> clazz){
        Gson gson = new Gson();
        T[] list = gson.fromJson(jsonString, clazz);
        return Arrays.asList(list);
    }

}
