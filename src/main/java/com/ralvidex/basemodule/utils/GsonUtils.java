package com.ralvidex.basemodule.utils;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * JSON through one shared Gson.
 */
public class GsonUtils {

    private static final Gson GSON = new Gson();

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }

    /**
     * The parsed object, or null when the text is empty or not valid JSON for cls.
     */
    public static <T> T fromJson(String json, Class<T> cls) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return GSON.fromJson(json, cls);
        } catch (JsonParseException e) {
            return null;
        }
    }

    /**
     * A JSON array as a mutable ArrayList; an empty list when the text is empty or invalid.
     */
    public static <T> List<T> fromJsonList(String json, Class<T> cls) {
        ArrayList<T> list = new ArrayList<>();
        if (TextUtils.isEmpty(json)) {
            return list;
        }
        try {
            List<T> parsed = GSON.fromJson(json, TypeToken.getParameterized(List.class, cls).getType());
            if (parsed != null) {
                list.addAll(parsed);
            }
        } catch (JsonParseException | IllegalStateException e) {
            // Invalid JSON gives the empty list.
        }
        return list;
    }
}
